/*
 * Activity-scoped Dagger component that injects BindingPhoneActivity from BindingPhoneModule's
 * bindings plus those provided by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BindingPhoneActivity;
import com.pelsafen.zbj.activity.module.BindingPhoneModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = BindingPhoneModule.class)
public interface BindingPhoneComponent {
    void inject(BindingPhoneActivity activity);
}
