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
    public static final int TRANSFORMATION = 2048;

    public RequestOptions options = new RequestOptions();
    /** Flags: TRANSFORMATION while a transformation is set. */
    public int fields;
    /** Whether a transformation may be added. */
    public boolean isTransformationAllowed = true;
    /** Whether the transformation only scales the image to its view. */
    public boolean isScaleOnlyOrNoTransform;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy that can be changed without changing these options. */
    public T clone() {
        try {
            a<T> copy = (a<T>) super.clone();
            copy.options = options.clone();
            return (T) copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Downsamples with the strategy and applies the transformation. */
    public T transform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return update(options.downsample(strategy).transform(transformation));
    }

    /** Downsamples with the strategy and applies the transformation where the image can take it. */
    public T optionalTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        return update(options.downsample(strategy).optionalTransform(transformation));
    }

    public T placeholder(int placeholderId) {
        return update(options.placeholder(placeholderId));
    }

    public T error(int errorId) {
        return update(options.error(errorId));
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return update(options.diskCacheStrategy(strategy));
    }

    public T priority(Priority priority) {
        return update(options.priority(priority));
    }

    public <Y> T set(Option<Y> option, Y value) {
        return update(options.set(option, value));
    }

    /** No transformation at all. */
    public T dontTransform() {
        return update(options.dontTransform());
    }

    /** These options with the other's on top. */
    public T apply(a<?> other) {
        return update(options.apply(other.options));
    }

    private T update(RequestOptions next) {
        options = next;
        fields = next.isTransformationSet() ? fields | TRANSFORMATION : fields & ~TRANSFORMATION;
        // isScaleOnlyOrNoTransform is never updated in this stub and stays false, while Glide sets
        // it true in dontTransform and false in transform.
        isTransformationAllowed = next.isTransformationAllowed();
        return (T) this;
    }
}
