/*
 * Keeps the view object given to the constructor and returns that same object whenever the
 * component needs a SetSimpleItemContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.SetSimpleItemContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as SetSimpleItemContract.View.
 */
@Module
public class SetSimpleItemModule {
    SetSimpleItemContract.View view;

    public SetSimpleItemModule(SetSimpleItemContract.View view) {
        this.view = view;
    }

    /**
     * This method has no null check; the generated factory applies one in get().
     */
    @Provides
    SetSimpleItemContract.View provideSetSimpleItemContractView(){
        return view;
    }
}
