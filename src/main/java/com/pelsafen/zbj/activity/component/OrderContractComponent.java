package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.activity.module.OrderContractModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for OrderContractActivity; needs an ApplicationComponent for shared bindings and
 * OrderContractModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = OrderContractModule.class)
public interface OrderContractComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(OrderContractActivity activity);
}
