package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportSimpleDetailActivity;
import com.pelsafen.zbj.activity.module.ReportSimpleDetailModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReportSimpleDetailActivity; needs an ApplicationComponent for shared bindings and
 * ReportSimpleDetailModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReportSimpleDetailModule.class)
public interface ReportSimpleDetailComponent {
    void inject(ReportSimpleDetailActivity activity);
}
