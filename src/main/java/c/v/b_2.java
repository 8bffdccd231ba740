package c.v;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class b_2 extends a {
    public final int g;
    public int j;
    public final Parcel e;
    public final String h;
    public int i = -1;
    public int k = -1;
    public final int f;
    public final SparseIntArray d_4 = new SparseIntArray();

    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> firstMethodMap, ArrayMap<String, Method> secondMethodMap, ArrayMap<String, Class> classMap) {
        super(firstMethodMap, secondMethodMap, classMap);
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = this.f;
        this.h = prefix;
    }

    // Writes the size of the currently open field into its header.
    @Override
    public void a() {
        if (this.i >= 0) {
            int end;
            int fieldStart = this.d_4.get(this.i);
            int restore = end = this.e.dataPosition();
            this.e.setDataPosition(fieldStart);
            this.e.writeInt(end - fieldStart);
            this.e.setDataPosition(restore);
        }
    }

    @Override
    public a b() {
        Parcel parcel = this.e;
        int position = parcel.dataPosition();
        int end = this.j;
        if (end == this.f) {
            end = this.g;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.h);
        stringBuilder.append("  ");
        return new b_2(parcel, position, end, stringBuilder.toString(), this.a_3, this.b, this.c);
    }

    @Override
    public boolean f() {
        return this.e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int length = this.e.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    // Skips field headers until the requested id is reached or passed.
    @Override
    public boolean i(int fieldId) {
        while (this.j < this.g) {
            int current = this.k;
            if (current == fieldId) {
                return true;
            }
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.e.setDataPosition(this.j);
            int size = this.e.readInt();
            this.k = this.e.readInt();
            this.j = size + this.j;
        }
        return this.k == fieldId;
    }

    @Override
    public int j() {
        return this.e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.e.readString();
    }

    @Override
    public void q(boolean value) {
        this.e.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] bytes) {
        if (bytes != null) {
            this.e.writeInt(bytes.length);
            this.e.writeByteArray(bytes);
            return;
        }
        this.e.writeInt(-1);
    }

    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.e, 0);
    }

    @Override
    public void p(int fieldId) {
        this.a();
        this.i = fieldId;
        this.d_4.put(this.i, this.e.dataPosition());
        this.e.writeInt(0);
        this.e.writeInt(this.i);
    }

    @Override
    public void t(int value) {
        this.e.writeInt(value);
    }

    @Override
    public void u(Parcelable parcelable) {
        this.e.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String value) {
        this.e.writeString(value);
    }
}
