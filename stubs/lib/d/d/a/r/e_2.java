// Stand-in for Glide's Executors under their obfuscated name.
package d.d.a.r;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = Executors.mainThreadExecutor();
}
