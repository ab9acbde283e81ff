package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.TaskActivity;
import com.pelsafen.zbj.activity.module.TaskModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for TaskActivity; needs an ApplicationComponent for shared bindings and
 * TaskModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = TaskModule.class)
public interface TaskComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, not per
     * injection.
     */
    void inject(TaskActivity activity);
}
