/*
 * Supplies SingleVisitCreateNewFABAction instances to Dagger. It keeps one provider per
 * constructor dependency, and each get() asks both providers for a value and passes them to the
 * constructor through newInstance. The two create overloads differ only in provider type: the
 * javax.inject variant wraps each provider with Providers.asDaggerProvider, and both end at the
 * same constructor.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SingleVisitCreateNewFABAction_Factory implements Factory<SingleVisitCreateNewFABAction> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SingleVisitSelectTypeViewModel> singleVisitSelectTypeViewModelProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public SingleVisitCreateNewFABAction_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<SingleVisitSelectTypeViewModel> singleVisitSelectTypeViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.singleVisitSelectTypeViewModelProvider = singleVisitSelectTypeViewModelProvider;
  }

  @Override
  public SingleVisitCreateNewFABAction get() {
    // Builds a new action object on every call; whether the dependencies are shared objects
    // depends on how each provider is scoped.
    return newInstance(resourceManagerProvider.get(), singleVisitSelectTypeViewModelProvider.get());
  }

  public static SingleVisitCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<SingleVisitSelectTypeViewModel> singleVisitSelectTypeViewModelProvider) {
    return new SingleVisitCreateNewFABAction_Factory(
        Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(singleVisitSelectTypeViewModelProvider));
  }

  public static SingleVisitCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SingleVisitSelectTypeViewModel> singleVisitSelectTypeViewModelProvider) {
    return new SingleVisitCreateNewFABAction_Factory(resourceManagerProvider, singleVisitSelectTypeViewModelProvider);
  }

  /**
   * Builds the action from dependencies that are already resolved; get() also goes through here,
   * so construction lives in one place.
   */
  public static SingleVisitCreateNewFABAction newInstance(ResourceManager resourceManager,
      SingleVisitSelectTypeViewModel singleVisitSelectTypeViewModel) {
    return new SingleVisitCreateNewFABAction(resourceManager, singleVisitSelectTypeViewModel);
  }
}
