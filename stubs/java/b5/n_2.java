package b5;

import android.os.Parcel;

/** Stand-in for a parcelable Play services request (empty). */
public class n_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
