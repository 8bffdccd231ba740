// Stand-in for OkHttp 3's HttpUrl and its builder under their obfuscated names: they hold the real URL.
package f;

import java.util.List;

import okhttp3.HttpUrl;

public final class s {
    public final HttpUrl url;
    /** The path segments; the last is "" when the path ends in '/'. */
    public final List<String> f_4;

    s(HttpUrl url) {
        this.url = url;
        this.f_4 = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a {
        private HttpUrl url;

        /** Parses url, relative to base when there is one; throws IllegalArgumentException when it is no URL. */
        public a c(s base, String url) {
            this.url = base == null ? HttpUrl.get(url) : base.url.resolve(url);
            return this;
        }

        public s a() {
            return new s(url);
        }
    }
}
