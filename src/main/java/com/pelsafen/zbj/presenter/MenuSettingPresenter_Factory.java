/*
 * Creates MenuSettingPresenter instances for injection from providers for the context and the
 * view. Every get() reads both providers and constructs a fresh presenter. create wraps two
 * providers in a new factory, and newMenuSettingPresenter builds a presenter directly from a
 * context and a view without going through providers.
 */
package com.pelsafen.zbj.presenter;

import android.content.Context;

import com.pelsafen.zbj.contract.MenuSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuSettingPresenter_Factory implements Factory<MenuSettingPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<MenuSettingContract.View> viewProvider;

    public MenuSettingPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<MenuSettingContract.View> viewProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MenuSettingPresenter get() {
        return new MenuSettingPresenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<MenuSettingPresenter> create(
            Provider<Context> contextProvider,
            Provider<MenuSettingContract.View> viewProvider) {
        return new MenuSettingPresenter_Factory(contextProvider, viewProvider);
    }

    public static MenuSettingPresenter newMenuSettingPresenter(Context context, MenuSettingContract.View menuSettingView) {
        return new MenuSettingPresenter(context, menuSettingView);
    }
}
