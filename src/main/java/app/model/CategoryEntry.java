package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the home list: the section view type and its CategoryModel. The styles pair the
 * "type" key of a stored section with the view type that draws it.
 */
public class CategoryEntry implements MultiItemEntity {
    /**
     * Each view type is distinct, and the adapter draws a row by this value.
     */
    public static final int CATEGORY_FOR_YOU_TOP = 1;
    public static final int CATEGORY_FOR_YOU_BOTTOM = 2;
    public static final int CATEGORY_FEATURE = 3;
    public static final int CATEGORY_ANIME = 4;
    public static final int CATEGORY_CHART = 5;
    public static final int CATEGORY_FOOTER = 6;

    /**
     * Each key is the string held in CategoryModel.type, and each key pairs with exactly one view
     * type.
     */
    public static final Style FIRST_STYLE = new Style("for_you_top", CATEGORY_FOR_YOU_TOP);
    public static final Style SECOND_STYLE = new Style("for_you_bottom", CATEGORY_FOR_YOU_BOTTOM);
    public static final Style THIRD_STYLE = new Style("feature", CATEGORY_FEATURE);
    public static final Style FOURTH_STYLE = new Style("anime", CATEGORY_ANIME);
    public static final Style FIFTH_STYLE = new Style("chart", CATEGORY_CHART);
    public static final Style SIXTH_STYLE = new Style("footer", CATEGORY_FOOTER);

    public final int viewType;
    public final Object model;

    public CategoryEntry(int viewType, Object model) {
        this.viewType = viewType;
        this.model = model;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public static final class Style {
        public final String key;
        public final int viewType;

        /**
         * Package-private, so Styles can only be made inside app.model.
         */
        Style(String key, int viewType) {
            this.key = key;
            this.viewType = viewType;
        }
    }
}
