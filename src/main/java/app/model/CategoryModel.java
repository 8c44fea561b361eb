/*
 * Carries a home section across a Parcel. writeToParcel writes the title, then the type, then the
 * cards as a typed list, and CREATOR reads them back in that same order, rebuilding each card
 * through CategoryItem.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A home section: its title, its style key (type, one of CategoryEntry's styles) and its cards.
 */
public class CategoryModel implements Parcelable {
    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order: swapping the two readString calls would
            // put the title into type and the style key into title.
            return new CategoryModel(in.readString(), in.readString(), in.createTypedArrayList(CategoryItem.CREATOR));
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public String title;
    public String type;
    public ArrayList<CategoryItem> items;

    public CategoryModel(String title, String type, ArrayList<CategoryItem> items) {
        this.title = title;
        this.type = type;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(type);
        // A null items list is written as a null typed list, and createTypedArrayList reads it
        // back as null.
        out.writeTypedList(items);
    }
}
