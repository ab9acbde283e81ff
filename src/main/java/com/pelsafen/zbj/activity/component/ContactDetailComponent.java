/*
 * Activity-scoped Dagger component that injects ContactDetailActivity, drawing bindings from
 * ContactDetailModule and from the ApplicationComponent it depends on.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ContactDetailActivity;
import com.pelsafen.zbj.activity.module.ContactDetailModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = ContactDetailModule.class)
public interface ContactDetailComponent {
    void inject(ContactDetailActivity activity);
}
