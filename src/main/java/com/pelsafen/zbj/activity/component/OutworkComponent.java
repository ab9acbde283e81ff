package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OutworkActivity;
import com.pelsafen.zbj.activity.module.OutworkModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for OutworkActivity; needs an ApplicationComponent for shared bindings and
 * OutworkModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = OutworkModule.class)
public interface OutworkComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, so build one
     * per activity.
     */
    void inject(OutworkActivity activity);
}
