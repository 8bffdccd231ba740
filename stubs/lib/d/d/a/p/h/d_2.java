// Stand-in for Glide's ViewTarget under its obfuscated name: holds the real target.
package d.d.a.p.h;

import com.bumptech.glide.request.target.Target;

public abstract class d_2 {
    public final Target target;

    d_2(Target target) {
        this.target = target;
    }
}
