package com.callalia.customeview.zqdialog.impl;

/**
 * Called with the item picked in a list dialog and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int index);
}
