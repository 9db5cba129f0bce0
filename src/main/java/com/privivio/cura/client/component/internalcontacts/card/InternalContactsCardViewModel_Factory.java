/*
 * Creates InternalContactsCardViewModel instances for Dagger in two steps: it calls the
 * constructor with eleven dependencies, then sets four fields declared on
 * AbstractContextCardViewModel. Each provider is stored at construction and asked for a value on
 * every get, so one factory can produce many separate view models. The two static create overloads
 * build a factory from either javax.inject or dagger.internal providers. newInstance is the
 * constructor-only step that get relies on.
 */
package com.privivio.cura.client.component.internalcontacts.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.internalcontacts.InternalContactsContactPointFormatter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InternalContactsCardViewModel_Factory implements Factory<InternalContactsCardViewModel> {
  /**
   * Providers for the constructor's eleven parameters, listed in constructor order.
   */
  private final Provider<CuraBus> curaBusProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<DialogService> dialogServiceProvider;
  private final Provider<CitizenContext> citizenContextProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;
  private final Provider<PractitionerService> practitionerServiceProvider;
  private final Provider<NavigationService> navigationServiceProvider;
  private final Provider<ValueSetService> valueSetServiceProvider;
  private final Provider<UserContext> userContextProvider;
  private final Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider;
  /**
   * Providers for base-class fields that are set after construction rather than passed to the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  /**
   * A second AsyncExecutor provider, used only in the field injection step. Whether it yields the
   * same instance as asyncExecutorProvider depends on the binding, not on this class.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public InternalContactsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.internalContactsContactPointFormatterProvider = internalContactsContactPointFormatterProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public InternalContactsCardViewModel get() {
    // Each call asks every constructor provider once and builds a new view model. The constructor
    // runs to completion, including registering its create action, before any field below is set.
    InternalContactsCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            citizenInternalContactServiceProvider.get(),
            practitionerServiceProvider.get(),
            navigationServiceProvider.get(),
            valueSetServiceProvider.get(),
            userContextProvider.get(),
            internalContactsContactPointFormatterProvider.get());
    // Field injection needs an existing instance, so it has to follow construction. Code in the
    // constructor therefore cannot rely on these four base-class members.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    // Sets the base class's executor field from the second provider. This is separate from the
    // executor the constructor received from the first provider.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // The returned object has both constructor arguments and base-class fields set. newInstance
    // alone gives only the first part.
    return instance;
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider, so the factory stores
   * only dagger.internal.Provider values. The fifteen arguments are positional, and because two of
   * them are AsyncExecutor providers, swapping those two still compiles.
   */
  public static InternalContactsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new InternalContactsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenInternalContactServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(internalContactsContactPointFormatterProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes dagger.internal.Provider values and stores them unchanged, in the same parameter order
   * as the other overload.
   */
  public static InternalContactsCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new InternalContactsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, resourceManagerProvider, citizenInternalContactServiceProvider, practitionerServiceProvider, navigationServiceProvider, valueSetServiceProvider, userContextProvider, internalContactsContactPointFormatterProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor. An instance made here lacks the four base-class fields until get
   * or InternalContactsCardViewModel_MembersInjector sets them.
   */
  public static InternalContactsCardViewModel newInstance(CuraBus bus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      ResourceManager resourceManager,
      CitizenInternalContactService citizenInternalContactService,
      PractitionerService practitionerService, NavigationService navigationService,
      ValueSetService valueSetService, UserContext userContext,
      InternalContactsContactPointFormatter internalContactsContactPointFormatter) {
    // Arguments are passed by position in the constructor's order. If the constructor's same-typed
    // parameters were reordered, this line would still compile but pass them to the wrong places.
    return new InternalContactsCardViewModel(bus, asyncExecutor, dialogService, citizenContext, resourceManager, citizenInternalContactService, practitionerService, navigationService, valueSetService, userContext, internalContactsContactPointFormatter);
  }
}
