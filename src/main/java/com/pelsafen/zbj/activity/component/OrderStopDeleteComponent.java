package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.OrderStopDeleteActivity;
import com.pelsafen.zbj.activity.module.OrderStopDeleteModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for OrderStopDeleteActivity; needs an ApplicationComponent for shared bindings and
 * OrderStopDeleteModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = OrderStopDeleteModule.class)
public interface OrderStopDeleteComponent {
    void inject(OrderStopDeleteActivity activity);
}
