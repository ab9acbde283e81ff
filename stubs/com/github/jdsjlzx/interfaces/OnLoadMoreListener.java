package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView's (com.github.jdsjlzx) load-more callback, fired at the list's end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
