package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SharerDetailsActivity;
import com.pelsafen.zbj.activity.module.SharerDetailsModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for SharerDetailsActivity; needs an ApplicationComponent for shared bindings and
 * SharerDetailsModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = SharerDetailsModule.class)
public interface SharerDetailsComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(SharerDetailsActivity activity);
}
