package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReportCustomerActivity;
import com.pelsafen.zbj.activity.module.ReportCustomerModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReportCustomerActivity; needs an ApplicationComponent for shared bindings and
 * ReportCustomerModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReportCustomerModule.class)
public interface ReportCustomerComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(ReportCustomerActivity activity);
}
