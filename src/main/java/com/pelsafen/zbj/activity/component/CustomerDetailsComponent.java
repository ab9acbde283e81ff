/*
 * Activity-scoped Dagger component that injects CustomerDetailsActivity using
 * CustomerDetailsModule together with bindings exported by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.module.CustomerDetailsModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = CustomerDetailsModule.class)
public interface CustomerDetailsComponent {
    void inject(CustomerDetailsActivity activity);
}
