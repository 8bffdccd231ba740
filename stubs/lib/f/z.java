// Stand-in for OkHttp 3's Request and its builder under their obfuscated names: they hold the real ones.
package f;

import okhttp3.Request;

public final class z {
    public final Request request;

    public z(Request request) {
        this.request = request;
    }

    /** Builds a copy of a request with more headers. */
    public static final class a {
        private final Request.Builder builder;
        public final Headers c;

        public a(z request) {
            builder = request.request.newBuilder();
            c = new Headers(builder);
        }

        public z a() {
            return new z(builder.build());
        }
    }

    /** The headers of a request being built. */
    public static final class Headers {
        private final Request.Builder builder;

        Headers(Request.Builder builder) {
            this.builder = builder;
        }

        public void a(String name, String value) {
            builder.addHeader(name, value);
        }
    }
}
