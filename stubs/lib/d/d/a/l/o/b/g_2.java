// Stand-in for Glide's CenterCrop transformation (centre-crop) under its obfuscated name.
package d.d.a.l.o.b;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class g_2 extends CenterCrop {
}
