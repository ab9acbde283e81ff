package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.WinBusinessActivity;
import com.pelsafen.zbj.activity.module.WinBusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for WinBusinessActivity; needs an ApplicationComponent for shared bindings and
 * WinBusinessModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = WinBusinessModule.class)
public interface WinBusinessComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(WinBusinessActivity activity);
}
