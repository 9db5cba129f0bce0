/*
 * Dagger factory for OtherResponsiblePractitionersCardViewModel. It holds one provider per
 * dependency: ten feed the constructor and the last four feed members declared on the context card
 * base class. get() pulls a value from each constructor provider and builds the instance through
 * newInstance. It then sets the four members through AbstractContextCardViewModel_MembersInjector,
 * the same calls the class's own members injector makes. The two create overloads differ only in
 * provider type: javax.inject providers are adapted with Providers.asDaggerProvider, and Dagger
 * providers pass through unchanged.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call builds a new view model. Whether its dependencies are shared with other
 * instances depends on what the providers return, not on this class.
 */
public final class OtherResponsiblePractitionersCardViewModel_Factory implements Factory<OtherResponsiblePractitionersCardViewModel> {
  /**
   * These are providers for the ten constructor arguments, declared in the constructor's parameter
   * order.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  /**
   * These are providers for members that are set after construction rather than passed to the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second AsyncExecutor provider, separate from asyncExecutorProvider. One value goes
   * to the constructor as executor and the other is injected into the base class field. Because
   * each get() is called separately, the two are the same object only if the binding returns the
   * same instance.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order must match both create overloads and the way get() uses the fields. The
   * parameter named userAuthorizerProvider2 fills the field userAuthorizerProvider.
   */
  public OtherResponsiblePractitionersCardViewModel_Factory(Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider, Provider<CitizenService> citizenServiceProvider, Provider<OrganizationService> organizationServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ConceptMapService> conceptMapServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider2, Provider<AsyncExecutor> asyncExecutorProvider2, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public OtherResponsiblePractitionersCardViewModel get() {
    // Constructor arguments are pulled from their providers in parameter order; each get() may
    // return a fresh object or a shared one, depending on the binding.
    OtherResponsiblePractitionersCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), organizationServiceProvider.get(), userContextProvider.get(), practitionerServiceProvider.get(), resourceManagerProvider.get(), conceptMapServiceProvider.get());
    // Member injection runs only after the constructor returns. The constructor, and anything it
    // calls, cannot rely on the user authorizer, the second executor, the help widget or the
    // locked resources service being set yet.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The returned instance has its ten constructor dependencies and all four base class members
    // set.
    return instance;
  }

  /**
   * This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider, so
   * the stored fields are Dagger providers whichever overload is used.
   */
  public static OtherResponsiblePractitionersCardViewModel_Factory create(javax.inject.Provider<CuraBus> curaBusProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<OrganizationService> organizationServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<PractitionerService> practitionerServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ConceptMapService> conceptMapServiceProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2, javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherResponsiblePractitionersCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload takes providers that are already Dagger providers and stores them as given.
   */
  public static OtherResponsiblePractitionersCardViewModel_Factory create(Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider, Provider<CitizenService> citizenServiceProvider, Provider<OrganizationService> organizationServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ConceptMapService> conceptMapServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider2, Provider<AsyncExecutor> asyncExecutorProvider2, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherResponsiblePractitionersCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, citizenServiceProvider, organizationServiceProvider, userContextProvider, practitionerServiceProvider, resourceManagerProvider, conceptMapServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * This calls the constructor only, so an instance made here has none of the four base class
   * members injected. A caller that uses it directly must inject them afterwards, as get() does.
   */
  public static OtherResponsiblePractitionersCardViewModel newInstance(CuraBus bus, AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext, CitizenService citizenService, OrganizationService organizationService, UserContext userContext, PractitionerService practitionerService, ResourceManager resourceManager, ConceptMapService conceptMapService) {
    return new OtherResponsiblePractitionersCardViewModel(bus, executor, dialogService, citizenContext, citizenService, organizationService, userContext, practitionerService, resourceManager, conceptMapService);
  }
}
