package com.pelsafen.zbj;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph; the activity components depend on it for the Context.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    /**
     * Exposed so the components that depend on this one can inject the Context.
     */
    Context getContext();
}
