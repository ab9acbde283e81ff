/*
 * Holds the view supplied at construction and returns that exact instance each time Dagger needs
 * the view type.
 */
package com.pelsafen.zbj.activity.module;

import com.pelsafen.zbj.contract.PersonalInformationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the screen's view as PersonalInformationContract.View.
 */
@Module
public class PersonalInformationModule {
    /**
     * Left unchecked here; a null only fails once the factory's get() runs.
     */
    PersonalInformationContract.View view;

    public PersonalInformationModule(PersonalInformationContract.View view) {
        this.view = view;
    }

    @Provides
    PersonalInformationContract.View providePersonalInformationContractView(){
        return view;
    }
}
