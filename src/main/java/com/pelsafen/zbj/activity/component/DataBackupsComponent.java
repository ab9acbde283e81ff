/*
 * Activity-scoped Dagger component that injects DataBackupsActivity, resolving members from
 * DataBackupsModule and from bindings exposed by its ApplicationComponent dependency.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.DataBackupsActivity;
import com.pelsafen.zbj.activity.module.DataBackupsModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = DataBackupsModule.class)
public interface DataBackupsComponent {

    void inject(DataBackupsActivity activity);
}
