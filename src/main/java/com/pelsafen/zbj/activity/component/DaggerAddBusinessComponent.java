/*
 * Builds the presenter for AddBusinessActivity and sets it into the activity. A caller gets a
 * Builder from builder(), supplies an AddBusinessModule and an ApplicationComponent, then calls
 * build, which runs initialize once. initialize chains the providers: the application's Context
 * and the module's view feed the presenter factory, and the member injector reads the cached
 * presenter each time inject is called.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddBusinessActivity;
import com.pelsafen.zbj.activity.AddBusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddBusinessModule;
import com.pelsafen.zbj.activity.module.AddBusinessModule_ProvideAddBusinessContractViewFactory;
import com.pelsafen.zbj.contract.AddBusinessContract;
import com.pelsafen.zbj.presenter.AddBusinessPresenter;
import com.pelsafen.zbj.presenter.AddBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddBusinessComponent: one cached AddBusinessPresenter per component,
 * injected into AddBusinessActivity.
 */
public final class DaggerAddBusinessComponent implements AddBusinessComponent {
  private Provider<Context> getContextProvider;
  private Provider<AddBusinessContract.View> provideAddBusinessContractViewProvider;
  /**
   * Wrapped in DoubleCheck, so the first get creates the presenter and each later get returns that
   * same object; repeated inject calls therefore share one presenter.
   */
  private Provider<AddBusinessPresenter> addBusinessPresenterProvider;
  private MembersInjector<AddBusinessActivity> addBusinessActivityMembersInjector;

  private DaggerAddBusinessComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order because each create call receives the field values as they
   * are at that moment. Moving the presenter step above the context or view step would hand its
   * factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Asked anew on every get rather than stored here; a null Context becomes a
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAddBusinessContractViewProvider =
        AddBusinessModule_ProvideAddBusinessContractViewFactory.create(builder.addBusinessModule);

    this.addBusinessPresenterProvider =
        DoubleCheck.provider(
            AddBusinessPresenter_Factory.create(
                getContextProvider, provideAddBusinessContractViewProvider));

    this.addBusinessActivityMembersInjector =
        AddBusinessActivity_MembersInjector.create(addBusinessPresenterProvider);
  }

  @Override
  public void inject(AddBusinessActivity activity) {
    addBusinessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddBusinessModule addBusinessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddBusinessComponent build() {
      // The module is checked first, so when neither value was set the exception names the module.
      if (addBusinessModule == null) {
        throw new IllegalStateException(AddBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddBusinessComponent(this);
    }

    public Builder addBusinessModule(AddBusinessModule addBusinessModule) {
      // A null module fails here at once with a NullPointerException instead of surfacing later in
      // build.
      this.addBusinessModule = Preconditions.checkNotNull(addBusinessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
