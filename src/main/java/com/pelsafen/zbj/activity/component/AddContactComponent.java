/*
 * Activity-scoped Dagger component that fills AddContactActivity's injected members using
 * AddContactModule together with bindings from its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddContactActivity;
import com.pelsafen.zbj.activity.module.AddContactModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = AddContactModule.class)
public interface AddContactComponent {
    void inject(AddContactActivity activity);
}
