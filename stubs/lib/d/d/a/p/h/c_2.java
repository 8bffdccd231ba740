// Stand-in for Glide's DrawableImageViewTarget under its obfuscated name.
package d.d.a.p.h;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class c_2 extends d_2 {
    public c_2(ImageView view) {
        super(new DrawableImageViewTarget(view));
    }
}
