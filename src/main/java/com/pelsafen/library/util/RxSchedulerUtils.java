package com.pelsafen.library.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scheduler transformers for the Retrofit observables.
 */
public final class RxSchedulerUtils {

    private RxSchedulerUtils() {
    }

    /**
     * Subscribes on the IO scheduler and delivers on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> normalSchedulersTransformer() {
        // Use through compose. observeOn affects only what follows, so operators added after
        // compose run on the main thread.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
