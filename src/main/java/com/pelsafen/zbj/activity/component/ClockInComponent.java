/*
 * Activity-scoped Dagger component that injects ClockInActivity using ClockInModule plus bindings
 * provided by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ClockInActivity;
import com.pelsafen.zbj.activity.module.ClockInModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ClockInModule.class)
public interface ClockInComponent {
    void inject(ClockInActivity activity);
}
