// Stand-in for Retrofit 2's Platform under its obfuscated name, as on Android: callbacks run on the
// main thread. The real Retrofit adds its platform's default factories itself when it is built
// (i.d0), so none are listed here.
package i;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class y {
    public static final y PLATFORM = new y();

    /** The callback executor: the main thread. */
    public Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public List<CallAdapter.Factory> defaultCallAdapterFactories(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List<Converter.Factory> defaultConverterFactories() {
        return Collections.emptyList();
    }

    public int defaultConverterFactoriesSize() {
        return defaultConverterFactories().size();
    }

    public boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }
}
