package app.model;

/** A settings item: its icon, its title and what it does (1 rate the app, 2 share the app). */
public final class SettingItemModel {
    /**
     * All fields are final, so an item's icon, title and action never change.
     */
    public final int iconRes;
    public final String title;
    public final int type;

    public SettingItemModel(int iconRes, String title, int type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }
}
