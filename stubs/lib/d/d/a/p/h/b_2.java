// Stand-in for Glide's BitmapImageViewTarget under its obfuscated name.
package d.d.a.p.h;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class b_2 extends d_2 {
    public b_2(ImageView view) {
        super(new BitmapImageViewTarget(view));
    }
}
