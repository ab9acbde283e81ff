package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PerformanceTargetSettingActivity;
import com.pelsafen.zbj.activity.module.PerformanceTargetSettingModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for PerformanceTargetSettingActivity; needs an ApplicationComponent for shared bindings and
 * PerformanceTargetSettingModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = PerformanceTargetSettingModule.class)
public interface PerformanceTargetSettingComponent {
    void inject(PerformanceTargetSettingActivity activity);
}
