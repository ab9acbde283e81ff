package com.pelsafen.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapter for rows with a swipe menu: the row layout comes from getLayoutId and is bound in
 * onBindItemHolder; subclasses hold their own list and give getItemCount.
 */
public abstract class SwipeMenuListAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Protected so subclasses can reach resources while binding rows.
     */
    protected Context mContext;
    private final LayoutInflater mInflater;

    public SwipeMenuListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are kept.
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // The position is passed unchanged; subclasses index their own list with it.
        onBindItemHolder(holder, position);
    }
}
