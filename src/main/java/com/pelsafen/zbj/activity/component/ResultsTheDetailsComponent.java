package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultsTheDetailsActivity;
import com.pelsafen.zbj.activity.module.ResultsTheDetailsModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ResultsTheDetailsActivity; needs an ApplicationComponent for shared bindings and
 * ResultsTheDetailsModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ResultsTheDetailsModule.class)
public interface ResultsTheDetailsComponent {
    void inject(ResultsTheDetailsActivity activity);
}
