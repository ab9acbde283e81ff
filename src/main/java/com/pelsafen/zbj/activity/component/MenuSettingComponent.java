package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MenuSettingActivity;
import com.pelsafen.zbj.activity.module.MenuSettingModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for MenuSettingActivity; needs an ApplicationComponent for shared bindings and
 * MenuSettingModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = MenuSettingModule.class)
public interface MenuSettingComponent {
    void inject(MenuSettingActivity activity);
}
