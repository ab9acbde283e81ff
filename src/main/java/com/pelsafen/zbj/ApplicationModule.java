/*
 * Dagger module that holds the Context given at construction and supplies that same object
 * whenever the graph needs a Context.
 */
package com.pelsafen.zbj;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application Context to the graph.
 */
@Module
public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
