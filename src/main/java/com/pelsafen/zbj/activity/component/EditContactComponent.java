/*
 * Activity-scoped Dagger component that injects EditContactActivity, combining EditContactModule's
 * bindings with those exported by its required ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditContactActivity;
import com.pelsafen.zbj.activity.module.EditContactModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = EditContactModule.class)
public interface EditContactComponent {
    void inject(EditContactActivity activity);
}
