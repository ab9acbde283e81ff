package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultBriefingListActivity;
import com.pelsafen.zbj.activity.module.ResultBriefingListModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ResultBriefingListActivity; needs an ApplicationComponent for shared bindings and
 * ResultBriefingListModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ResultBriefingListModule.class)
public interface ResultBriefingListComponent {
    void inject(ResultBriefingListActivity activity);
}
