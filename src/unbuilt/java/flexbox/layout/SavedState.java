package flexbox.layout;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import crypto.StringDecoder;

public final class SavedState implements Parcelable {
    /**
     * The creator must read the two ints in the order writeToParcel writes them, or position and
     * offset swap.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(23);
    public int anchorOffset;
    public int anchorPosition;

    /**
     * No file descriptors are written, so this is 0.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-505070973913153L));
        sb.append(this.anchorPosition).append(StringDecoder.decode(-505191232997441L));
        return sb.append(this.anchorOffset).append('}').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
