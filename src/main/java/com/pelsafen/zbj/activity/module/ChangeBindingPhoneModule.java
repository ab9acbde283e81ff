/*
 * Provides the dependency graph with the single view passed to the constructor, typed as
 * ChangeBindingPhoneContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ChangeBindingPhoneContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ChangeBindingPhoneContract.View.
 */
@Module
public class ChangeBindingPhoneModule {
    ChangeBindingPhoneContract.View view;

    public ChangeBindingPhoneModule(ChangeBindingPhoneContract.View view) {
        // Null is not rejected at this point; the matching factory's get throws once the view is
        // actually requested.
        this.view = view;
    }

    @Provides
    ChangeBindingPhoneContract.View provideChangeBindingPhoneContractView(){
        return view;
    }
}
