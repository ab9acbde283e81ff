package com.pelsafen.library.view;

/**
 * Base of every MVP view; the presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {

    /**
     * T is the presenter type this view talks to.
     */
    void setPresenter(T presenter);
}
