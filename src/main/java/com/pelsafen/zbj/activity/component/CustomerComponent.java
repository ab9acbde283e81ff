/*
 * Activity-scoped Dagger component that injects CustomerActivity, resolving its members from
 * CustomerModule and from the ApplicationComponent supplied at build time.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.module.CustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = CustomerModule.class)
public interface CustomerComponent {
    void inject(CustomerActivity activity);
}
