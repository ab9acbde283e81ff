/*
 * Stores the view given at construction and provides it to Dagger as OrderDetailContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.OrderDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as OrderDetailContract.View.
 */
@Module
public class OrderDetailModule {
    OrderDetailContract.View view;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.View provideOrderDetailContractView(){
        // Hands back the stored instance each time; a null is caught by the factory's get.
        return view;
    }
}
