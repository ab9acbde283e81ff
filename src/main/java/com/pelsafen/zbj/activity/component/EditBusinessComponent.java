/*
 * Activity-scoped Dagger component that injects EditBusinessActivity using EditBusinessModule
 * together with bindings from the ApplicationComponent it depends on.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditBusinessActivity;
import com.pelsafen.zbj.activity.module.EditBusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = EditBusinessModule.class)
public interface EditBusinessComponent {
    void inject(EditBusinessActivity activity);
}
