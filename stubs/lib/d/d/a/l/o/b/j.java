// Stand-in for Glide's DownsampleStrategy under its obfuscated name: holds the real strategy.
package d.d.a.l.o.b;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class j {
    public static final j a = new j(DownsampleStrategy.FIT_CENTER);
    public static final j b = new j(DownsampleStrategy.CENTER_OUTSIDE);
    public static final j c = new j(DownsampleStrategy.CENTER_INSIDE);

    public final DownsampleStrategy strategy;

    private j(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
