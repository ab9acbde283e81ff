/*
 * Activity-scoped Dagger component that injects BusinessStageActivity, resolving its members
 * through BusinessStageModule and the ApplicationComponent supplied when it is built.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessStageActivity;
import com.pelsafen.zbj.activity.module.BusinessStageModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = BusinessStageModule.class)
public interface BusinessStageComponent {
    void inject(BusinessStageActivity activity);
}
