// Stand-in for androidx.collection.ArrayMap under its obfuscated name.
package c.e;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
}
