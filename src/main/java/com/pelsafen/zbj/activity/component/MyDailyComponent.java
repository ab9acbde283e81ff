package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MyDailyActivity;
import com.pelsafen.zbj.activity.module.MyDailyModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for MyDailyActivity; needs an ApplicationComponent for shared bindings and
 * MyDailyModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = MyDailyModule.class)
public interface MyDailyComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, so build one
     * per activity.
     */
    void inject(MyDailyActivity activity);
}
