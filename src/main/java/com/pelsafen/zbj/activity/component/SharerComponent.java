package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.module.SharerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for SharerActivity; needs an ApplicationComponent for shared bindings and
 * SharerModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = SharerModule.class)
public interface SharerComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, so build one
     * per activity.
     */
    void inject(SharerActivity activity);
}
