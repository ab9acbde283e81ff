/*
 * The Builder collects the ApplicationModule and build checks that it was given; the constructor
 * then wires a context factory that getContext reads on every call.
 */
package com.pelsafen.zbj;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of ApplicationComponent: hands out the module's Context.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Unscoped, so each getContext goes through the factory to the module, which returns the one
   * Context it holds.
   */
  private Provider<Context> provideContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Calling build without ever setting applicationModule fails here with IllegalStateException
      // naming the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is refused at once with NullPointerException, so build's check only catches a module
      // that was never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
