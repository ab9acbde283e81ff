/*
 * Hands the dependency graph the view supplied to the constructor, as ContactDetailContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ContactDetailContract.View.
 */
@Module
public class ContactDetailModule {
    ContactDetailContract.View view;

    public ContactDetailModule(ContactDetailContract.View view) {
        // Null is stored unchecked here; the factory's get throws when the view is read.
        this.view = view;
    }

    @Provides
    ContactDetailContract.View provideContactDetailContractView(){
        return view;
    }
}
