/*
 * Activity-scoped Dagger component that injects EditOrderContractActivity, resolving its members
 * through EditOrderContractModule and bindings exposed by the ApplicationComponent it requires
 * when built.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditOrderContractActivity;
import com.pelsafen.zbj.activity.module.EditOrderContractModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = EditOrderContractModule.class)
public interface EditOrderContractComponent {
    void inject(EditOrderContractActivity activity);
}
