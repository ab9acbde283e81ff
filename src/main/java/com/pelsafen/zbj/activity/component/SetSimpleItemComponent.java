package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SetSimpleItemActivity;
import com.pelsafen.zbj.activity.module.SetSimpleItemModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for SetSimpleItemActivity; needs an ApplicationComponent for shared bindings and
 * SetSimpleItemModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = SetSimpleItemModule.class)
public interface SetSimpleItemComponent {
    void inject(SetSimpleItemActivity activity);
}
