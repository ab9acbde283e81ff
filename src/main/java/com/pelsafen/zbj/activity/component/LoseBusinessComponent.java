/*
 * Activity-scoped Dagger component that injects LoseBusinessActivity, drawing bindings from
 * LoseBusinessModule and from the ApplicationComponent it depends on.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.LoseBusinessActivity;
import com.pelsafen.zbj.activity.module.LoseBusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = LoseBusinessModule.class)
public interface LoseBusinessComponent {
    void inject(LoseBusinessActivity activity);
}
