/*
 * Reads and writes a Parcel as a run of numbered fields, each led by a header of two ints: the
 * field's total size and its id. Writing goes through setOutputField, which back-patches the
 * previous field's size through closeField and records each header start in positionLookup.
 * Reading goes through readField, which hops from header to header using nextRead until end.
 * createSubParcel gives a nested instance the same Parcel and the three caches.
 */
package c.v;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class b_2 extends a {
    /**
     * Exclusive limit for readField; a header is only read while nextRead is below it.
     */
    public final int end;
    /**
     * Position of the next header to read; starts at offset and advances by each header's size.
     */
    public int nextRead;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Id of the field being written; -1 means none is open, so closeField does nothing.
     */
    public int currentField = -1;
    /**
     * Id from the last header read; -1 until readField reads one.
     */
    public int readFieldId = -1;
    public final int offset;
    /**
     * Maps a written field id to the position of its header; writing the same id again overwrites
     * the earlier entry.
     */
    public final SparseIntArray positionLookup = new SparseIntArray();

    public b_2(Parcel parcel) {
        // Covers the Parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = start;
        this.end = end;
        this.nextRead = this.offset;
        this.prefix = prefix;
    }

    // Writes the size of the currently open field into its header.
    @Override
    public void closeField() {
        // The size written includes the 8-byte header, e.g. a header at 100 followed by one int
        // ends at 112, so 12 is written at 100 and the position goes back to 112.
        if (this.currentField >= 0) {
            int fieldStart = this.positionLookup.get(this.currentField);
            int fieldEnd = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(fieldEnd - fieldStart);
            this.parcel.setDataPosition(fieldEnd);
        }
    }

    @Override
    public a createSubParcel() {
        // nextRead equal to offset means no header has been read yet, as when writing, so the
        // child takes this instance's end; otherwise it ends at the next unread header.
        int end = this.nextRead;
        if (end == this.offset) {
            end = this.end;
        }
        // The child starts at the Parcel's current position and indents the prefix by two spaces.
        return new b_2(this.parcel, this.parcel.dataPosition(), end, this.prefix + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true; writeBoolean writes only 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        // A length of -1, which writeByteArray writes for null, yields null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips field headers until the requested id is reached or passed.
    @Override
    public boolean readField(int fieldId) {
        while (this.nextRead < this.end) {
            // Checked before reading another header, so asking again for the field just found
            // returns true without moving the Parcel.
            int current = this.readFieldId;
            if (current == fieldId) {
                return true;
            }
            // The scan stops without moving once the current id's decimal text sorts after the
            // requested id's.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Leaves the Parcel just past the header, at the field's payload; nextRead then points
            // at the following header, e.g. 112 plus size 12 gives 124.
            this.parcel.setDataPosition(this.nextRead);
            int size = this.parcel.readInt();
            this.readFieldId = this.parcel.readInt();
            this.nextRead = size + this.nextRead;
        }
        // Covers the header read on the last pass, whose id the loop did not get to check.
        return this.readFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The Parcelable's class is resolved with the class loader that loaded b_2.
        return this.parcel.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void setOutputField(int fieldId) {
        // Back-patches the previous field's size before this field's header is written.
        this.closeField();
        this.currentField = fieldId;
        this.positionLookup.put(this.currentField, this.parcel.dataPosition());
        // Placeholder size, replaced by closeField once the field's payload has been written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(this.currentField);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }
}
