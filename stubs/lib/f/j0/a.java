// Stand-in for OkHttp 3's HttpLoggingInterceptor under its obfuscated name: logs through the real one.
package f.j0;

import f.d0;
import f.i0.g.f_2;
import f.t;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements t {
    public a_2 a_3 = a_2.NONE;

    /** How much is logged. */
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    @Override
    public d0 a(t.a chain) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(a_3.name()));
        try {
            return new d0(logging.intercept(((f_2) chain).b));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
