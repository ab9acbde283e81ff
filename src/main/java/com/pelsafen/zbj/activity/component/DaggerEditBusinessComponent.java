/*
 * Puts an EditBusinessPresenter into EditBusinessActivity. The Builder takes an EditBusinessModule
 * and an ApplicationComponent, and build() insists on both. initialize turns them into context and
 * view providers that feed a cached presenter provider, and then the injector used by inject.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.EditBusinessActivity;
import com.pelsafen.zbj.activity.EditBusinessActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.EditBusinessModule;
import com.pelsafen.zbj.activity.module.EditBusinessModule_ProvideEditBusinessContractViewFactory;
import com.pelsafen.zbj.contract.EditBusinessContract;
import com.pelsafen.zbj.presenter.EditBusinessPresenter;
import com.pelsafen.zbj.presenter.EditBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of EditBusinessComponent: one cached EditBusinessPresenter per component,
 * injected into EditBusinessActivity.
 */
public final class DaggerEditBusinessComponent implements EditBusinessComponent {
  private Provider<Context> getContextProvider;
  private Provider<EditBusinessContract.View> provideEditBusinessContractViewProvider;
  /**
   * Holds the DoubleCheck-wrapped provider, so the first request creates the presenter and later
   * ones reuse it.
   */
  private Provider<EditBusinessPresenter> editBusinessPresenterProvider;
  private MembersInjector<EditBusinessActivity> editBusinessActivityMembersInjector;

  private DaggerEditBusinessComponent(Builder builder) {
    // Evaluated only under enabled assertions; build() always passes a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: the presenter factory and the injector each keep provider fields that must
   * already be assigned, or they would hold null.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Fixed at initialize time; changing the Builder's application component afterwards
          // leaves this reference unchanged.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideEditBusinessContractViewProvider =
        EditBusinessModule_ProvideEditBusinessContractViewFactory.create(builder.editBusinessModule);

    // Nothing is constructed yet; the presenter is first built when the injector requests it
    // during inject.
    this.editBusinessPresenterProvider =
        DoubleCheck.provider(
            EditBusinessPresenter_Factory.create(
                getContextProvider, provideEditBusinessContractViewProvider));

    this.editBusinessActivityMembersInjector =
        EditBusinessActivity_MembersInjector.create(editBusinessPresenterProvider);
  }

  @Override
  public void inject(EditBusinessActivity activity) {
    editBusinessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditBusinessModule editBusinessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * With only editBusinessModule(...) called, this throws IllegalStateException naming
     * ApplicationComponent.
     */
    public EditBusinessComponent build() {
      if (editBusinessModule == null) {
        throw new IllegalStateException(EditBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Repeated build() calls return separate components, each caching its own presenter.
      return new DaggerEditBusinessComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException, so build() sees null only if this was
     * never called.
     */
    public Builder editBusinessModule(EditBusinessModule editBusinessModule) {
      this.editBusinessModule = Preconditions.checkNotNull(editBusinessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
