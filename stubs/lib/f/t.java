// Stand-in for OkHttp 3's Interceptor under its obfuscated name; f.w hands each one to the real client.
package f;

public interface t {
    d0 a(a chain);

    /** The chain an interceptor is handed (f.i0.g.f_2). */
    interface a {
    }
}
