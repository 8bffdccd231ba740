// Stand-in for Glide's DiskCacheStrategy constants under their obfuscated name.
package d.d.a.l.m;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    /** Caches both the original and the transformed image. */
    public static final DiskCacheStrategy a_3 = DiskCacheStrategy.ALL;
}
