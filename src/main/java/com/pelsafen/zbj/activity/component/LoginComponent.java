/*
 * Activity-scoped Dagger component that injects LoginActivity, combining LoginModule's bindings
 * with those exported by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.module.LoginModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
