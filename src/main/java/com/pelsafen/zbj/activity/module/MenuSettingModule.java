/*
 * Keeps the view passed to its constructor and binds it for Dagger as MenuSettingContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.MenuSettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as MenuSettingContract.View.
 */
@Module
public class MenuSettingModule {
    MenuSettingContract.View view;

    public MenuSettingModule(MenuSettingContract.View view) {
        this.view = view;
    }

    @Provides
    MenuSettingContract.View provideMenuSettingContractView(){
        // Hands out the same stored reference each time; a null view causes an exception in the
        // factory's get.
        return view;
    }
}
