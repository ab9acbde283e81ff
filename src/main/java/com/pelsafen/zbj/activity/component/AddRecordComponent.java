/*
 * Activity-scoped Dagger component that injects AddRecordActivity, drawing bindings from
 * AddRecordModule and from the ApplicationComponent supplied when it is built.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddRecordActivity;
import com.pelsafen.zbj.activity.module.AddRecordModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = AddRecordModule.class)
public interface AddRecordComponent {
    void inject(AddRecordActivity activity);
}
