package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PublicCustomerActivity;
import com.pelsafen.zbj.activity.module.PublicCustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for PublicCustomerActivity; needs an ApplicationComponent for shared bindings and
 * PublicCustomerModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = PublicCustomerModule.class)
public interface PublicCustomerComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(PublicCustomerActivity activity);
}
