package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportTaskActivity;
import com.pelsafen.zbj.activity.module.ReportTaskModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReportTaskActivity; needs an ApplicationComponent for shared bindings and
 * ReportTaskModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReportTaskModule.class)
public interface ReportTaskComponent {
    void inject(ReportTaskActivity activity);
}
