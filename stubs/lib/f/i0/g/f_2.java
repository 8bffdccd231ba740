// Stand-in for OkHttp 3's interceptor chain under its obfuscated name: holds the real chain.
package f.i0.g;

import f.d0;
import f.t;
import f.z;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;

public final class f_2 implements t.a {
    /** The request so far. */
    public final z f;
    /** The real chain, which hands a request on to the next interceptor. */
    public final Interceptor.Chain b;
    public final Call c;
    /** The connection, null before one is made. */
    public final Connection d_4;

    public f_2(Interceptor.Chain chain) {
        f = new z(chain.request());
        b = chain;
        c = chain.call();
        d_4 = chain.connection();
    }

    /** Hands the request on along the chain. A failure is unchecked here; f.w gives it back to OkHttp. */
    public d0 b(z request, Interceptor.Chain chain, Call call, Connection connection) {
        try {
            return new d0(chain.proceed(request.request));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
