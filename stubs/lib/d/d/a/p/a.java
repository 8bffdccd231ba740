// Stand-in for Glide's BaseRequestOptions under its obfuscated name: each option goes to the real
// RequestOptions it holds.
package d.d.a.p;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unchecked")
public abstract class a<T extends a<T>> implements Cloneable {
    private static final int TRANSFORMATION = 2048;

    public RequestOptions options = new RequestOptions();
    /** Flags: TRANSFORMATION while a transformation is set. */
    public int e;
    /** Whether a transformation may be added. */
    public boolean r = true;
    /** Whether the transformation only scales the image to its view. */
    public boolean C;

    public static boolean g(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy that can be changed without changing these options. */
    public T b_5() {
        try {
            a<T> copy = (a<T>) super.clone();
            copy.options = options.clone();
            return (T) copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Downsamples with the strategy and applies the transformation. */
    public T r(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return set(options.downsample(strategy).transform(transformation));
    }

    /** Downsamples with the strategy and applies the transformation where the image can take it. */
    public T i(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return set(options.downsample(strategy).optionalTransform(transformation));
    }

    public T k(int placeholderId) {
        return set(options.placeholder(placeholderId));
    }

    public T f(int errorId) {
        return set(options.error(errorId));
    }

    public T d(DiskCacheStrategy strategy) {
        return set(options.diskCacheStrategy(strategy));
    }

    public T l(Priority priority) {
        return set(options.priority(priority));
    }

    public <Y> T n(Option<Y> option, Y value) {
        return set(options.set(option, value));
    }

    /** No transformation at all. */
    public T e() {
        return set(options.dontTransform());
    }

    /** These options with the other's on top. */
    public T a(a<?> other) {
        return set(options.apply(other.options));
    }

    private T set(RequestOptions next) {
        options = next;
        e = next.isTransformationSet() ? e | TRANSFORMATION : e & ~TRANSFORMATION;
        r = next.isTransformationAllowed();
        return (T) this;
    }
}
