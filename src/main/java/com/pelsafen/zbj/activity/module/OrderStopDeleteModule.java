/*
 * Keeps the view given to its constructor and returns that same instance on each Dagger request.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderStopDeleteContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as OrderStopDeleteContract.View.
 */
@Module
public class OrderStopDeleteModule {
    /**
     * Never null-checked here; a null only fails later, in the factory's get().
     */
    OrderStopDeleteContract.View view;

    public OrderStopDeleteModule(OrderStopDeleteContract.View view) {
        this.view = view;
    }

    @Provides
    OrderStopDeleteContract.View provideOrderStopDeleteContractView(){
        return view;
    }
}
