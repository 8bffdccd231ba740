// Stand-in for Glide under its obfuscated name: holds the real Glide.
package d.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class b_2 {
    public final Glide glide;

    b_2(Glide glide) {
        this.glide = glide;
    }

    /** The request manager for a context. */
    public static h_2 with(Context context) {
        return new h_2(new b_2(Glide.get(context)), context, Glide.with(context));
    }
}
