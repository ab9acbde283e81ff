package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PersonalInformationActivity;
import com.pelsafen.zbj.activity.module.PersonalInformationModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for PersonalInformationActivity; needs an ApplicationComponent for shared bindings and
 * PersonalInformationModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = PersonalInformationModule.class)
public interface PersonalInformationComponent {
    void inject(PersonalInformationActivity activity);
}
