// Stand-in for androidx's VersionedParcel under its obfuscated name: the abstract base that c.v.b_2
// writes fields to and reads them from.
package c.v;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a {
    /** Caches of the read and write methods and of the parcelizer classes, shared with child parcels. */
    public final ArrayMap<String, Method> a_3;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        this.a_3 = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A child parcel that reads on from the current position. */
    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to the field with this id; false when there is none. */
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts the field with this id. */
    public abstract void p(int fieldId);

    public abstract void q(boolean value);

    public abstract void r(byte[] bytes);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
