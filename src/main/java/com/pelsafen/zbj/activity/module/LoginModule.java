package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as LoginContract.View.
 */
@Module
public class LoginModule {
    LoginContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideLoginContractView(){
        return view;
    }
}
