/*
 * Assembles what MyDailyActivity needs injected from a MyDailyModule and the ApplicationComponent.
 * The Builder is the only way to obtain the component, and build() requires both inputs.
 * initialize() then wires context and view providers into a cached presenter provider feeding a
 * members injector. After that, inject() can be called any number of times, and the same presenter
 * is reused across those calls.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.MyDailyActivity;
import com.pelsafen.zbj.activity.MyDailyActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.MyDailyModule;
import com.pelsafen.zbj.activity.module.MyDailyModule_ProvideMyDailyContractViewFactory;
import com.pelsafen.zbj.contract.MyDailyContract;
import com.pelsafen.zbj.presenter.MyDailyPresenter;
import com.pelsafen.zbj.presenter.MyDailyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of MyDailyComponent: one cached MyDailyPresenter per component,
 * injected into MyDailyActivity.
 */
public final class DaggerMyDailyComponent implements MyDailyComponent {
  private Provider<Context> getContextProvider;
  /**
   * Supplies the MyDailyContract.View from the module given to the Builder. The presenter receives
   * it as its second constructor input.
   */
  private Provider<MyDailyContract.View> provideMyDailyContractViewProvider;
  private Provider<MyDailyPresenter> myDailyPresenterProvider;
  private MembersInjector<MyDailyActivity> myDailyActivityMembersInjector;

  private DaggerMyDailyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component from the constructor, so every provider field is set before inject()
   * can be reached.
   */
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideMyDailyContractViewProvider =
        MyDailyModule_ProvideMyDailyContractViewFactory.create(builder.myDailyModule);

    // The context provider goes first and the view provider second, matching the order the
    // presenter factory takes them. The DoubleCheck wrapper makes the presenter lazy and single
    // per component.
    this.myDailyPresenterProvider =
        DoubleCheck.provider(
            MyDailyPresenter_Factory.create(
                getContextProvider, provideMyDailyContractViewProvider));

    this.myDailyActivityMembersInjector =
        MyDailyActivity_MembersInjector.create(myDailyPresenterProvider);
  }

  @Override
  public void inject(MyDailyActivity activity) {
    // Pulls the presenter from the cached provider and assigns it into the activity, so the
    // activity's presenter is set only after this returns.
    myDailyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    /**
     * Both fields start null, and build() treats a null here as not set.
     */
    private MyDailyModule myDailyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MyDailyComponent build() {
      // With only ApplicationComponent supplied, this branch throws naming MyDailyModule. With
      // only the module supplied, the next branch names ApplicationComponent.
      if (myDailyModule == null) {
        throw new IllegalStateException(MyDailyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDailyComponent(this);
    }

    public Builder myDailyModule(MyDailyModule myDailyModule) {
      this.myDailyModule = Preconditions.checkNotNull(myDailyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The same instance is read by initialize() and kept by the context provider for as long as
      // the component lives.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
