/*
 * Stand-in for Android-pickers' OnItemPickListener (cn.addapp.pickers.listeners), which no registry
 * here serves: called with the item that was picked.
 */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
