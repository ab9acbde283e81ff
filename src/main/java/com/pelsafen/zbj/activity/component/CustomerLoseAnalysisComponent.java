/*
 * Activity-scoped Dagger component that injects CustomerLoseAnalysisActivity, combining
 * CustomerLoseAnalysisModule's bindings with those exposed by the ApplicationComponent it requires
 * when built.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.CustomerLoseAnalysisActivity;
import com.pelsafen.zbj.activity.module.CustomerLoseAnalysisModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = CustomerLoseAnalysisModule.class)
public interface CustomerLoseAnalysisComponent {
    void inject(CustomerLoseAnalysisActivity activity);
}
