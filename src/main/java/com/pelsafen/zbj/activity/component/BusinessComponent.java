/*
 * Activity-scoped Dagger component that injects BusinessActivity, combining BusinessModule's
 * bindings with those exported by the ApplicationComponent it depends on.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.module.BusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = BusinessModule.class)
public interface BusinessComponent {
    void inject(BusinessActivity activity);
}
