/*
 * Activity-scoped Dagger component that injects AddOrderContractActivity, combining
 * AddOrderContractModule's bindings with those exported by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddOrderContractActivity;
import com.pelsafen.zbj.activity.module.AddOrderContractModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = AddOrderContractModule.class)
public interface AddOrderContractComponent {
    void inject(AddOrderContractActivity activity);
}
