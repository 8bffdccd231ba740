// Stand-in for Glide's CenterInside transformation (centre-inside) under its obfuscated name.
package d.d.a.l.o.b;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class h_2 extends CenterInside {
}
