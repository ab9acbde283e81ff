/*
 * Declares the activity-scoped Dagger component for MainActivity, combining four modules with
 * ApplicationComponent; DaggerMainComponent implements it, and its builder requires all four
 * modules and the application component before it will build.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.activity.module.BusinessAssistantModule;
import com.pelsafen.zbj.activity.module.ContactsModule;
import com.pelsafen.zbj.activity.module.HomePageModule;
import com.pelsafen.zbj.activity.module.MeModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules ={
        HomePageModule.class, MeModule.class, BusinessAssistantModule.class, ContactsModule.class })
public interface MainComponent {
    void inject(MainActivity activity);
}
