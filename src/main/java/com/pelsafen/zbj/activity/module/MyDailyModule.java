package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MyDailyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as MyDailyContract.View.
 */
@Module
public class MyDailyModule {
    MyDailyContract.View view;

    /**
     * A null view is accepted here and only rejected by the factory's get().
     */
    public MyDailyModule(MyDailyContract.View view) {
        this.view = view;
    }

    @Provides
    MyDailyContract.View provideMyDailyContractView(){
        return view;
    }
}
