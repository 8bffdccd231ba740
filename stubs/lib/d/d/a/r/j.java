// Stand-in for Glide's Util under its obfuscated name.
package d.d.a.r;

import com.bumptech.glide.util.Util;

public final class j {
    /** Throws unless called on the main thread. */
    public static void a() {
        Util.assertMainThread();
    }
}
