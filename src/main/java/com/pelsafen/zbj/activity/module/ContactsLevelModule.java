/*
 * Supplies the injector with the view given at construction, typed as ContactsLevelContract.View.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactsLevelContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ContactsLevelContract.View.
 */
@Module
public class ContactsLevelModule {
    ContactsLevelContract.View view;

    public ContactsLevelModule(ContactsLevelContract.View view) {
        // A null argument is accepted here; the matching factory's get rejects it later.
        this.view = view;
    }

    @Provides
    ContactsLevelContract.View provideContactsLevelContractView(){
        return view;
    }
}
