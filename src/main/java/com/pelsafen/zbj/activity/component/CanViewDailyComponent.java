/*
 * Activity-scoped Dagger component that injects CanViewDailyActivity using CanViewDailyModule
 * together with bindings from its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CanViewDailyActivity;
import com.pelsafen.zbj.activity.module.CanViewDailyModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = CanViewDailyModule.class)
public interface CanViewDailyComponent {

    void inject(CanViewDailyActivity activity);
}
