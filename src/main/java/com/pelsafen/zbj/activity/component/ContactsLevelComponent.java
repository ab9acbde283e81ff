/*
 * Activity-scoped Dagger component that injects ContactsLevelManageActivity, combining
 * ContactsLevelModule's bindings with those exposed by its required ApplicationComponent
 * dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ContactsLevelManageActivity;
import com.pelsafen.zbj.activity.module.ContactsLevelModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = ContactsLevelModule.class)
public interface ContactsLevelComponent {

    void inject(ContactsLevelManageActivity activity);
}
