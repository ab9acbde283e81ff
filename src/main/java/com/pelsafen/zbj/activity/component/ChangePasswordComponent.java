/*
 * Activity-scoped Dagger component that injects ChangePasswordActivity, resolving members from
 * ChangePasswordModule and from bindings exposed by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.module.ChangePasswordModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = ChangePasswordModule.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}
