/*
 * Activity-scoped Dagger component that injects AddCustomerActivity, resolving its members from
 * AddCustomerModule and from the ApplicationComponent it depends on.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddCustomerActivity;
import com.pelsafen.zbj.activity.module.AddCustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = AddCustomerModule.class)
public interface AddCustomerComponent {
    void inject(AddCustomerActivity activity);
}
