package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.ReceiveMoneySchemeActivity;
import com.pelsafen.zbj.activity.module.ReceiveMoneySchemeModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph for ReceiveMoneySchemeActivity; needs an ApplicationComponent for shared bindings and
 * ReceiveMoneySchemeModule for screen ones.
 */
@ActivityScoped
@Component(dependencies = ApplicationComponent.class, modules = ReceiveMoneySchemeModule.class)
public interface ReceiveMoneySchemeComponent {
    void inject(ReceiveMoneySchemeActivity activity);
}
