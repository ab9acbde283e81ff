/*
 * Callback that builds the view for one card, given its data and index.
 */
package com.pelsafen.zbj.view.widget.cardslideview;

import android.content.Context;
import android.view.View;

public interface CardHandler<T> {
    View onBind(Context context, T data, int index);
}
