/*
 * Provides SearchActivity with a SearchPresenter made from the application context and a view from
 * a SearchModule. The Builder needs both the module and an ApplicationComponent, and build throws
 * if either is unset. initialize chains context provider, view provider, memoized presenter
 * provider and members injector so that each depends only on ones already assigned. inject only
 * delegates, so one component creates at most one presenter.
 */
package com.pelsafen.zbj.activity.component;

import android.content.Context;

import com.pelsafen.zbj.ApplicationComponent;
import com.pelsafen.zbj.activity.SearchActivity;
import com.pelsafen.zbj.activity.SearchActivity_MembersInjector;
import com.pelsafen.zbj.activity.module.SearchModule;
import com.pelsafen.zbj.activity.module.SearchModule_ProvideSearchContractViewFactory;
import com.pelsafen.zbj.contract.SearchContract;
import com.pelsafen.zbj.presenter.SearchPresenter;
import com.pelsafen.zbj.presenter.SearchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style implementation of SearchComponent: one cached SearchPresenter per component,
 * injected into SearchActivity.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private Provider<Context> getContextProvider;
  private Provider<SearchContract.View> provideSearchContractViewProvider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    // Only build calls this constructor, passing itself, so the assert, active only when
    // assertions are enabled, cannot fail in the code shown.
    assert builder != null;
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
            // Reached only when the presenter is first built, so a null context fails inside
            // inject with NullPointerException.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSearchContractViewProvider =
        SearchModule_ProvideSearchContractViewFactory.create(builder.searchModule);

    // DoubleCheck caches the presenter: a second inject returns the first instance without calling
    // getContext again.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                getContextProvider, provideSearchContractViewProvider));

    // Needs the presenter provider already assigned, so it stays last.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SearchComponent build() {
      // The module is checked before the component, and each failure is an IllegalStateException
      // naming the missing type.
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
