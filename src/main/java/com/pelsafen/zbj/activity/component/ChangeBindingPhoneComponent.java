/*
 * Activity-scoped Dagger component that injects ChangeBindingPhoneActivity, combining
 * ChangeBindingPhoneModule's bindings with those exported by the ApplicationComponent it requires
 * at build time.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ChangeBindingPhoneActivity;
import com.pelsafen.zbj.activity.module.ChangeBindingPhoneModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = ChangeBindingPhoneModule.class)
public interface ChangeBindingPhoneComponent {
    void inject(ChangeBindingPhoneActivity activity);
}
