/*
 * Keeps the view given to its constructor and binds it for Dagger as EditCustomerContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.EditCustomerContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as EditCustomerContract.View.
 */
@Module
public class EditCustomerModule {
    EditCustomerContract.View view;

    public EditCustomerModule(EditCustomerContract.View view) {
        this.view = view;
    }

    @Provides
    EditCustomerContract.View provideEditCustomerContractView(){
        // Hands out the one stored instance; if it is null, the factory's get throws rather than
        // injecting it.
        return view;
    }
}
