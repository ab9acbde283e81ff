package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.activity.module.TaskDetailModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for TaskDetailActivity; needs an ApplicationComponent for shared bindings and
 * TaskDetailModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = TaskDetailModule.class)
public interface TaskDetailComponent {
    void inject(TaskDetailActivity activity);
}
