package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SimpleContactActivity;
import com.pelsafen.zbj.activity.module.SimpleContactModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for SimpleContactActivity; needs an ApplicationComponent for shared bindings and
 * SimpleContactModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = SimpleContactModule.class)
public interface SimpleContactComponent {
    void inject(SimpleContactActivity activity);
}
