package app.menu;

/**
 * What a track or playlist popup menu does with its items: share (miShare), add to a playlist
 * (miAddTo), delete (miDelete). Screens that hide Delete need not handle it; closing the menu
 * calls cancel.
 */
public interface ShareActions {
    void share();

    void addToPlaylist();

    default void delete() {
    }

    /**
     * This runs whenever the menu closes, so it must not undo a chosen action.
     */
    default void cancel() {
    }
}
