/*
 * Activity-scoped Dagger component that injects AddTaskActivity using AddTaskModule plus bindings
 * exposed by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.module.AddTaskModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = AddTaskModule.class)
public interface AddTaskComponent {
    void inject(AddTaskActivity activity);
}
