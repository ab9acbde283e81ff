/*
 * Wires TaskActivity's dependencies by building a chain of providers once, at construction, and
 * reusing it for every inject call. The context comes from the ApplicationComponent given to the
 * Builder and the view from the TaskModule, and both feed the presenter factory. Builder.build
 * demands both inputs before the constructor runs initialize, so no provider is ever built from a
 * null module or parent component.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.TaskActivity;
import com.pelsafen.zbj.activity.TaskActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.TaskModule;
import com.pelsafen.zbj.activity.module.TaskModule_ProvideTaskContractViewFactory;
import com.pelsafen.zbj.contract.TaskContract;
import com.pelsafen.zbj.presenter.TaskPresenter;
import com.pelsafen.zbj.presenter.TaskPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of TaskComponent: one cached TaskPresenter per component,
 * injected into TaskActivity.
 */
public final class DaggerTaskComponent implements TaskComponent {
  private Provider<Context> getContextProvider;
  private Provider<TaskContract.View> provideTaskContractViewProvider;
  private Provider<TaskPresenter> taskPresenterProvider;
  private MembersInjector<TaskActivity> taskActivityMembersInjector;

  private DaggerTaskComponent(Builder builder) {
    // Checked only when assertions are enabled; the private constructor is reached only through
    // build, which passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // The parent component is read from the Builder once, so setting a different one on the
          // Builder after build does not change this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Every get asks the parent component again; a null context throws
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideTaskContractViewProvider =
        TaskModule_ProvideTaskContractViewFactory.create(builder.taskModule);

    // DoubleCheck keeps the first TaskPresenter it creates, so repeated inject calls on this
    // component share one presenter, while a second component makes its own.
    this.taskPresenterProvider =
        DoubleCheck.provider(
            TaskPresenter_Factory.create(
                getContextProvider, provideTaskContractViewProvider));

    this.taskActivityMembersInjector =
        TaskActivity_MembersInjector.create(taskPresenterProvider);
  }

  @Override
  public void inject(TaskActivity activity) {
    // Delegates to the members injector built in initialize, which draws the presenter from the
    // cached provider.
    taskActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskModule taskModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TaskComponent build() {
      // Both checks run before the constructor, so a missing input fails here with
      // IllegalStateException naming its class rather than later inside a provider.
      if (taskModule == null) {
        throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskComponent(this);
    }

    public Builder taskModule(TaskModule taskModule) {
      // Null is rejected when set; calling the setter again replaces the earlier module.
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
