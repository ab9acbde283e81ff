package com.pelsafen.zbj;

import android.app.Application;

/**
 * The app's Application: keeps the one instance and the application-wide Dagger component.
 */
public class ZbjApplication extends Application {

    private static ZbjApplication instance;

    private ApplicationComponent applicationComponent;

    public static ZbjApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
