// Stand-in for OkHttp 3's internal utilities under their obfuscated name.
package f.i0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class c_2 {
    /** Checks a timeout and gives it in ms. */
    public static int c(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
