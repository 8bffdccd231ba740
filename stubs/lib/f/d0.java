// Stand-in for OkHttp 3's Response under its obfuscated name: holds the real response.
package f;

import okhttp3.Response;

public final class d0 {
    public final Response response;

    public d0(Response response) {
        this.response = response;
    }
}
