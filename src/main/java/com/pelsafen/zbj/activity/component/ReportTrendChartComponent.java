package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportTrendChartActivity;
import com.pelsafen.zbj.activity.module.ReportTrendChartModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReportTrendChartActivity; needs an ApplicationComponent for shared bindings and
 * ReportTrendChartModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReportTrendChartModule.class)
public interface ReportTrendChartComponent {
    void inject(ReportTrendChartActivity activity);
}
