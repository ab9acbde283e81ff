/*
 * Wires AddTaskActivity to its presenter. The Builder gathers an AddTaskModule and an
 * ApplicationComponent, and build constructs the component only when both are present. initialize
 * turns those two inputs into providers, caches the presenter built from them, and keeps an
 * injector that inject uses to set the presenter into each activity.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.AddTaskActivity;
import com.pelsafen.zbj.activity.AddTaskActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.AddTaskModule;
import com.pelsafen.zbj.activity.module.AddTaskModule_ProvideAddTaskContractViewFactory;
import com.pelsafen.zbj.contract.AddTaskContract;
import com.pelsafen.zbj.presenter.AddTaskPresenter;
import com.pelsafen.zbj.presenter.AddTaskPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of AddTaskComponent: one cached AddTaskPresenter per component,
 * injected into AddTaskActivity.
 */
public final class DaggerAddTaskComponent implements AddTaskComponent {
  private Provider<Context> getContextProvider;
  private Provider<AddTaskContract.View> provideAddTaskContractViewProvider;
  /**
   * Holds a DoubleCheck around the presenter factory: the first get builds the presenter, every
   * later get returns it unchanged.
   */
  private Provider<AddTaskPresenter> addTaskPresenterProvider;
  private MembersInjector<AddTaskActivity> addTaskActivityMembersInjector;

  private DaggerAddTaskComponent(Builder builder) {
    assert builder != null;
    // All providers are created here, before build returns, but no presenter is built until the
    // first inject or get.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Checked on each call: a null Context turns into a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAddTaskContractViewProvider =
        AddTaskModule_ProvideAddTaskContractViewFactory.create(builder.addTaskModule);

    // Needs both earlier providers already assigned, since the factory receives them now; caching
    // means one presenter per component.
    this.addTaskPresenterProvider =
        DoubleCheck.provider(
            AddTaskPresenter_Factory.create(
                getContextProvider, provideAddTaskContractViewProvider));

    this.addTaskActivityMembersInjector =
        AddTaskActivity_MembersInjector.create(addTaskPresenterProvider);
  }

  @Override
  public void inject(AddTaskActivity activity) {
    addTaskActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddTaskModule addTaskModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddTaskComponent build() {
      // The module is checked before the application component, so with both missing only the
      // module is reported.
      if (addTaskModule == null) {
        throw new IllegalStateException(AddTaskModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddTaskComponent(this);
    }

    public Builder addTaskModule(AddTaskModule addTaskModule) {
      this.addTaskModule = Preconditions.checkNotNull(addTaskModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException immediately; repeated calls overwrite the
      // earlier value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
