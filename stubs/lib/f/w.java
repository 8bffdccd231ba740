// Stand-in for OkHttpClient and its builder under their obfuscated names: builds the real client
// with the interceptors and timeouts set on the builder.
package f;

import f.i0.g.f_2;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class w {
    public final OkHttpClient client;

    public w(b_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.t, TimeUnit.MILLISECONDS);
        for (t interceptor : builder.d) {
            real.addInterceptor(chain -> {
                try {
                    return interceptor.a(new f_2(chain)).response;
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            });
        }
        client = real.build();
    }

    public static final class b_2 {
        public final List<t> d = new ArrayList<>();
        /** Read timeout in ms. */
        public int s = 10_000;
        /** Connect timeout in ms. */
        public int t = 10_000;
    }
}
