/*
 * Activity-scoped Dagger component that injects HeadActivity using HeadModule plus bindings
 * provided by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.HeadActivity;
import com.pelsafen.zbj.activity.module.HeadModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = HeadModule.class)
public interface HeadComponent {
    void inject(HeadActivity activity);
}
