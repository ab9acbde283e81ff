/*
 * Activity-scoped Dagger component that injects EditCustomerActivity, drawing bindings from
 * EditCustomerModule and from the ApplicationComponent supplied at build time.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditCustomerActivity;
import com.pelsafen.zbj.activity.module.EditCustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = EditCustomerModule.class)
public interface EditCustomerComponent {
    void inject(EditCustomerActivity activity);
}
