/*
 * Parcelable carrier of an id, a path and a progress value. writeToParcel and CREATOR must keep
 * the same order, id, path, progress; swapping two strings would hand a path back as the id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture: one picked (its content address, and how far its upload is, 100 when done), or one uploaded (its id). */
public class PicInfo implements Parcelable {
	/**
	 * Both strings start empty rather than null.
	 */
	public String id = "";
	public String path = "";
	public int progress;

	public PicInfo() {
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.id);
		out.writeString(this.path);
		out.writeInt(this.progress);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			PicInfo pic = new PicInfo();
			pic.id = in.readString();
			pic.path = in.readString();
			pic.progress = in.readInt();
			return pic;
		}

		public Object[] newArray(int size) {
			return new PicInfo[size];
		}
	};
}
