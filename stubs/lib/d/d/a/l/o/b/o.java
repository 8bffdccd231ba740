// Stand-in for Glide's FitCenter transformation (fit-centre) under its obfuscated name.
package d.d.a.l.o.b;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class o extends FitCenter {
}
