// Stand-in for a screen-transition helper under its obfuscated name: the slide-back animation
// after startActivity.
package c.p;

import android.app.Activity;

public final class b_2 {
    public static void c(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
