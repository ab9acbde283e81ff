package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity;
import com.pelsafen.zbj.activity.module.NewPublicCustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for NewPublicCustomerActivity; needs an ApplicationComponent for shared bindings and
 * NewPublicCustomerModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = NewPublicCustomerModule.class)
public interface NewPublicCustomerComponent {
    void inject(NewPublicCustomerActivity activity);
}
