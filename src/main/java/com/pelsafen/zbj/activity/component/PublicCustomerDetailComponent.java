package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.PublicCustomerDetailActivity;
import com.pelsafen.zbj.activity.module.PublicCustomerDetailModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for PublicCustomerDetailActivity; needs an ApplicationComponent for shared bindings and
 * PublicCustomerDetailModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = PublicCustomerDetailModule.class)
public interface PublicCustomerDetailComponent {
    void inject(PublicCustomerDetailActivity activity);
}
