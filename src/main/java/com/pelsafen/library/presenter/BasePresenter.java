package com.pelsafen.library.presenter;

/**
 * Base of every presenter: subscribe starts its work, unSubscribe cancels what is still pending.
 */
public interface BasePresenter {

    /**
     * Work started here stays pending until it is delivered or unSubscribe cancels it.
     */
    void subscribe();

    void unSubscribe();
}
