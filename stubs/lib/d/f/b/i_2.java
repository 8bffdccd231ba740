// Stand-in for Gson under its obfuscated name: holds the real Gson.
package d.f.b;

import com.google.gson.Gson;

public final class i_2 {
    public final Gson gson = new Gson();
}
