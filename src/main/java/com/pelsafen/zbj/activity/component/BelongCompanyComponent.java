/*
 * Activity-scoped Dagger component that injects BelongCompanyActivity, resolving members from
 * BelongCompanyModule and from the ApplicationComponent it requires at build time.
 */
package com.pelsafen.zbj.activity.component;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.BelongCompanyActivity;
import com.pelsafen.zbj.activity.module.BelongCompanyModule;
import com.pelsafen.zbj.util.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = ApplicationComponent.class,modules = BelongCompanyModule.class)
public interface BelongCompanyComponent {
    void inject(BelongCompanyActivity activity);
}
