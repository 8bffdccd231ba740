// Stand-in for Glide's RequestBuilder under its obfuscated name: starts the real load with the
// options it is given.
package d.d.a;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.Executor;

public final class g_2 extends d.d.a.p.a<g_2> {
    /** The model: what is loaded, here a URL. */
    public Object model;
    /** Whether a model is set. */
    public boolean isModelSet;
    /** The class of the loaded resource. */
    public final Class transcodeClass;
    private final h_2 manager;

    public g_2(b_2 glide, h_2 manager, Class transcodeClass, Context context) {
        this.manager = manager;
        this.transcodeClass = transcodeClass;
    }

    /**
     * Loads the model into the target. The real RequestBuilder delivers to the target on the main
     * thread, the executor callers pass.
     */
    @SuppressWarnings("unchecked")
    public ViewTarget into(ViewTarget target, RequestListener listener, d.d.a.p.a<?> options, Executor executor) {
        RequestBuilder builder = manager.manager.as(transcodeClass);
        if (isModelSet) {
            builder = builder.load(model);
        }
        // This stub ignores the executor argument, while Glide's RequestBuilder delivers the
        // result through the executor it is given.
        builder.listener(listener).apply(options.options).into(target);
        return target;
    }
}
