package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.RegisterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as RegisterContract.View.
 */
@Module
public class RegisterModule {
    RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view unchanged; a null view makes the factory's get() throw.
     */
    @Provides
    RegisterContract.View provideRegisterContractView(){
        return view;
    }
}
