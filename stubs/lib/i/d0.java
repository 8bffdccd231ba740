// Stand-in for Retrofit 2's Retrofit under its obfuscated name: builds the real one from the
// client, base URL, factories and callback executor it is given.
package i;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class d0 {
    public final Retrofit retrofit;
    /** Whether the service methods are checked before their first call. */
    public final boolean validateEagerly;

    public d0(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
              List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .callbackExecutor(callbackExecutor);
        converterFactories.forEach(builder::addConverterFactory);
        callAdapterFactories.forEach(builder::addCallAdapterFactory);
        // validateEagerly is only stored and never given to the builder, so the wrapped Retrofit
        // never checks service methods eagerly.
        retrofit = builder.build();
        this.validateEagerly = validateEagerly;
    }

    /** Reads and checks one service method's annotations, as the real Retrofit does on its first call. */
    public void loadServiceMethod(Method method) {
        try {
            Method load = Retrofit.class.getDeclaredMethod("loadServiceMethod", Method.class);
            load.setAccessible(true);
            load.invoke(retrofit, method);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
