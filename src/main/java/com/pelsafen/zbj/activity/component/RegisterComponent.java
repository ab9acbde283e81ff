package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.RegisterActivity;
import com.pelsafen.zbj.activity.module.RegisterModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for RegisterActivity; needs an ApplicationComponent for shared bindings and
 * RegisterModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, so build one
     * per activity.
     */
    void inject(RegisterActivity activity);
}
