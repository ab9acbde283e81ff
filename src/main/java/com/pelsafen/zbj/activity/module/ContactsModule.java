package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.ContactsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as ContactsContract.View.
 */
@Module
public class ContactsModule {
    ContactsContract.View view;

    public ContactsModule(ContactsContract.View view) {
        this.view = view;
    }

    /**
     * The factory calls this method by name, so a rename must be matched there.
     */
    @Provides
    ContactsContract.View provideAddressListContractView(){
        return view;
    }
}
