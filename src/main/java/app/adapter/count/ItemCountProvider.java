/*
 * Lets a caller ask an object for its current number of items.
 */
package app.adapter.count;

public interface ItemCountProvider {
    int getItemCount();
}
