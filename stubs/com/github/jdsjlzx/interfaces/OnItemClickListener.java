package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for LRecyclerViewAdapter's (com.github.jdsjlzx) item click callback; position excludes headers. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
