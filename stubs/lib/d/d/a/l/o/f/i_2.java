// Stand-in for Glide's GifOptions under their obfuscated name.
package d.d.a.l.o.f;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class i_2 {
    /** Whether GIFs show only their first frame. */
    public static final Option<Boolean> b = GifOptions.DISABLE_ANIMATION;
}
