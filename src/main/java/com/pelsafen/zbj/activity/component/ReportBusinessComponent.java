package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportBusinessActivity;
import com.pelsafen.zbj.activity.module.ReportBusinessModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReportBusinessActivity; needs an ApplicationComponent for shared bindings and
 * ReportBusinessModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReportBusinessModule.class)
public interface ReportBusinessComponent {
    void inject(ReportBusinessActivity activity);
}
