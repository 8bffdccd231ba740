// Stand-in for Glide's RequestManager under its obfuscated name: holds the real one.
package d.d.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class h_2 {
    public final b_2 glide;
    public final Context context;
    public final RequestManager manager;

    h_2(b_2 glide, Context context, RequestManager manager) {
        this.glide = glide;
        this.context = context;
        this.manager = manager;
    }
}
