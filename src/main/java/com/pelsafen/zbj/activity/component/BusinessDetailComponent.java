/*
 * Activity-scoped Dagger component that injects BusinessDetailActivity, drawing on
 * BusinessDetailModule and on bindings exposed by its required ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.module.BusinessDetailModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = BusinessDetailModule.class)
public interface BusinessDetailComponent {
    void inject(BusinessDetailActivity activity);
}
