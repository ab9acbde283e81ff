/*
 * Builds the provider chain that TaskDetailActivity is injected from: a context read from the
 * ApplicationComponent, a view from the TaskDetailModule, and a presenter made from both. The
 * chain is assembled once in initialize, and every inject call reuses it. Builder.build has to see
 * both inputs set, or it throws before any provider exists. Because the presenter provider caches,
 * all activities injected by one component instance get the same TaskDetailPresenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.TaskDetailActivity;
import com.pelsafen.zbj.activity.TaskDetailActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.TaskDetailModule;
import com.pelsafen.zbj.activity.module.TaskDetailModule_ProvideTaskDetailContractViewFactory;
import com.pelsafen.zbj.contract.TaskDetailContract;
import com.pelsafen.zbj.presenter.TaskDetailPresenter;
import com.pelsafen.zbj.presenter.TaskDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of TaskDetailComponent: one cached TaskDetailPresenter per component,
 * injected into TaskDetailActivity.
 */
public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private Provider<Context> getContextProvider;
  private Provider<TaskDetailContract.View> provideTaskDetailContractViewProvider;
  private Provider<TaskDetailPresenter> taskDetailPresenterProvider;
  private MembersInjector<TaskDetailActivity> taskDetailActivityMembersInjector;

  private DaggerTaskDetailComponent(Builder builder) {
    // Only enforced with assertions on; build, the sole caller, always passes a Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copied at initialize time, so the provider keeps the parent component that was set
          // when build ran.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null context from the parent component throws NullPointerException here on each
            // get, with this message, before it can reach the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideTaskDetailContractViewProvider =
        TaskDetailModule_ProvideTaskDetailContractViewFactory.create(builder.taskDetailModule);

    // The factory alone would make a new presenter per get; DoubleCheck creates it on the first
    // get and returns that one afterwards.
    this.taskDetailPresenterProvider =
        DoubleCheck.provider(
            TaskDetailPresenter_Factory.create(
                getContextProvider, provideTaskDetailContractViewProvider));

    this.taskDetailActivityMembersInjector =
        TaskDetailActivity_MembersInjector.create(taskDetailPresenterProvider);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    // Each call uses the same injector and therefore the same cached presenter.
    taskDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailModule taskDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TaskDetailComponent build() {
      // Fails fast with IllegalStateException naming the unset class, checking the module first
      // and then the parent component.
      if (taskDetailModule == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskDetailComponent(this);
    }

    public Builder taskDetailModule(TaskDetailModule taskDetailModule) {
      // Rejects null immediately; a later call overwrites the module kept here.
      this.taskDetailModule = Preconditions.checkNotNull(taskDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
