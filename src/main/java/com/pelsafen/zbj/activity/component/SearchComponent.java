package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.activity.module.SearchModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for SearchActivity; needs an ApplicationComponent for shared bindings and
 * SearchModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    /**
     * Sets the activity's injected fields; scoped bindings are cached per component, so build one
     * per activity.
     */
    void inject(SearchActivity activity);
}
