/*
 * Creates FunctioningConditionCardViewModel instances for Dagger in two steps: constructor
 * injection, then member injection into the base card class. get pulls all eight constructor
 * dependencies from their providers and builds the instance through newInstance. It then sets four
 * base-class members through AbstractContextCardViewModel_MembersInjector. The two create
 * overloads accept either javax or Dagger providers, and newInstance covers construction alone.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListDataModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The warnings are suppressed for the generic provider types this factory passes around.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctioningConditionCardViewModel_Factory implements Factory<FunctioningConditionCardViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  // Supplies the executor passed to the constructor.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> busProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FunctioningConditionListDataModel> dataModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // A second provider for the same type, used only for member injection. It can yield a different
  // executor than the constructor received.
  private final Provider<AsyncExecutor> asyncExecutorForMembersProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // The constructor only stores the twelve providers. Nothing is resolved until get is called.
  public FunctioningConditionCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FunctioningConditionListDataModel> dataModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorForMembersProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.busProvider = busProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.dataModelProvider = dataModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorForMembersProvider = asyncExecutorForMembersProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public FunctioningConditionCardViewModel get() {
    // Every call asks each provider again and builds a new view model, so one factory can produce
    // many instances.
    FunctioningConditionCardViewModel instance =
        newInstance(
            navigationServiceProvider.get(),
            citizenContextProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            busProvider.get(),
            resourceManagerProvider.get(),
            userContextProvider.get(),
            dataModelProvider.get());
    // The four members are set only after the constructor returns, so they are still unset while
    // the constructor runs.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    // This overwrites the base-class executor member with the members provider's executor, after
    // the constructor has already received one.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorForMembersProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Adapts each javax provider with Providers.asDaggerProvider and delegates to the constructor.
  // Argument order must match the constructor's parameter order exactly.
  public static FunctioningConditionCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FunctioningConditionListDataModel> dataModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorForMembersProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FunctioningConditionCardViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(busProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(dataModelProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorForMembersProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Takes Dagger providers as they are, with no adaptation.
  public static FunctioningConditionCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FunctioningConditionListDataModel> dataModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorForMembersProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FunctioningConditionCardViewModel_Factory(
        navigationServiceProvider,
        citizenContextProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        busProvider,
        resourceManagerProvider,
        userContextProvider,
        dataModelProvider,
        userAuthorizerProvider,
        asyncExecutorForMembersProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  // Runs the constructor alone. A caller using it directly must inject the four base-class members
  // itself, for example with FunctioningConditionCardViewModel_MembersInjector.
  public static FunctioningConditionCardViewModel newInstance(
      NavigationService navigationService,
      CitizenContext context,
      AsyncExecutor executor,
      DialogService dialogService,
      CuraBus bus,
      ResourceManager resourceManager,
      UserContext userContext,
      FunctioningConditionListDataModel dataModel) {
    return new FunctioningConditionCardViewModel(
        navigationService,
        context,
        executor,
        dialogService,
        bus,
        resourceManager,
        userContext,
        dataModel);
  }
}
