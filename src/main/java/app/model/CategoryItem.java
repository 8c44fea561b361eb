package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of a home section, or one online playlist of a category: id is the playlist id,
 * artwork a drawable name on the home cards and an image URL in a category's playlist grid.
 */
public class CategoryItem implements Parcelable {
    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            // Reads the strings in the order writeToParcel writes them. Reordering either side
            // swaps fields.
            return new CategoryItem(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    /**
     * Any field may be null, since writeString and readString carry null through.
     */
    public String id;
    public String title;
    public String subtitle;
    public String artwork;

    public CategoryItem(String id, String title, String subtitle, String artwork) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(artwork);
    }
}
