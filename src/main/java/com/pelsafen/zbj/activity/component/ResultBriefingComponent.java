package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ResultBriefingActivity;
import com.pelsafen.zbj.activity.module.ResultBriefingModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ResultBriefingActivity; needs an ApplicationComponent for shared bindings and
 * ResultBriefingModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ResultBriefingModule.class)
public interface ResultBriefingComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are shared only among activities
     * injected by this component.
     */
    void inject(ResultBriefingActivity activity);
}
