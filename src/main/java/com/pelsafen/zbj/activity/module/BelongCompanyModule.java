/*
 * Hands the dependency graph the view supplied to the constructor, exposed as
 * BelongCompanyContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.BelongCompanyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as BelongCompanyContract.View.
 */
@Module
public class BelongCompanyModule {
    BelongCompanyContract.View view;

    public BelongCompanyModule(BelongCompanyContract.View view) {
        // Null is not rejected here; the factory's get throws when the view is eventually
        // requested.
        this.view = view;
    }

    @Provides
    BelongCompanyContract.View provideBelongCompanyContractView(){
        return view;
    }
}
