// Stand-in for Retrofit 2's built-in converters under their obfuscated name. The real Retrofit puts
// its own built-in converters first (i.d0), so this factory declines every type.
package i;

import retrofit2.Converter;

public final class a extends Converter.Factory {
}
