/*
 * Keeps the view supplied at construction and returns that exact instance on each Dagger request
 * for the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ReceiveMoneySchemeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ReceiveMoneySchemeContract.View.
 */
@Module
public class ReceiveMoneySchemeModule {
    /**
     * Left unchecked here; a null is caught only by the factory's get().
     */
    ReceiveMoneySchemeContract.View view;

    public ReceiveMoneySchemeModule(ReceiveMoneySchemeContract.View view) {
        this.view = view;
    }

    @Provides
    ReceiveMoneySchemeContract.View provideReceiveMoneySchemeContractView(){
        return view;
    }
}
