/*
 * Keeps the view passed to its constructor and exposes it to Dagger as OrderContractContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderContractContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as OrderContractContract.View.
 */
@Module
public class OrderContractModule {
    OrderContractContract.View view;

    public OrderContractModule(OrderContractContract.View view) {
        this.view = view;
    }

    @Provides
    OrderContractContract.View provideOrderContractContractView(){
        // Returns the same stored reference on every call; a null view makes the factory's get
        // throw.
        return view;
    }
}
