/*
 * Activity-scoped Dagger component that injects AddBusinessActivity from AddBusinessModule's
 * bindings plus those exposed by the required ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddBusinessActivity;
import com.pelsafen.zbj.activity.module.AddBusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = AddBusinessModule.class)
public interface AddBusinessComponent {
    void inject(AddBusinessActivity activity);
}
