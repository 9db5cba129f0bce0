/*
 * Builds TrustViewModel instances in two phases: get first reads one value from each of nine
 * constructor providers and builds the object through newInstance, then reads five more providers
 * and writes those values into the new object through OverviewViewModel_MembersInjector.
 * Construction must come before member injection, because the injector calls need an existing
 * instance. The two create overloads differ only in the provider type they accept: the
 * javax.inject one wraps each argument with Providers.asDaggerProvider, and the dagger one passes
 * its arguments straight through.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TrustService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrustViewModel_Factory implements Factory<TrustViewModel> {
  /**
   * The nine providers from here through trustServiceProvider feed the TrustViewModel constructor,
   * in the same order as the newInstance parameters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<TrustService> trustServiceProvider;

  /**
   * The members-prefixed providers and viewModelStorageProvider feed only the injection step after
   * construction. AsyncExecutor, DialogService, ResourceManager and CuraLogger each have two
   * providers, one for the constructor and one for injection, and each is read separately. Whether
   * the two reads of a type return the same object depends on the providers passed in.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<DialogService> membersDialogServiceProvider;

  private final Provider<ResourceManager> membersResourceManagerProvider;

  private final Provider<CuraLogger> membersCuraLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is built until get is
   * called.
   */
  public TrustViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<TrustService> trustServiceProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.trustServiceProvider = trustServiceProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.membersDialogServiceProvider = membersDialogServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.membersCuraLoggerProvider = membersCuraLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public TrustViewModel get() {
    // Every call to get reads every provider again and constructs a new TrustViewModel, so this
    // factory never caches an instance itself.
    TrustViewModel instance = newInstance(asyncExecutorProvider.get(), curaLoggerProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), practitionerServiceProvider.get(), trustServiceProvider.get());
    // These five calls run after construction and set values on the finished object. Because they
    // take the TrustViewModel directly, TrustViewModel must be assignable to the type that
    // OverviewViewModel_MembersInjector accepts.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, membersCuraLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Adapts javax.inject providers by wrapping each one with Providers.asDaggerProvider, then
   * delegates to the constructor with the arguments in the same order.
   */
  public static TrustViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<TrustService> trustServiceProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<DialogService> membersDialogServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<CuraLogger> membersCuraLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TrustViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(trustServiceProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(membersDialogServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(membersCuraLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes dagger providers that need no wrapping and passes them to the constructor unchanged.
   */
  public static TrustViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<TrustService> trustServiceProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> membersCuraLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TrustViewModel_Factory(asyncExecutorProvider, curaLoggerProvider, dialogServiceProvider, resourceManagerProvider, navigationServiceProvider, citizenContextProvider, userContextProvider, practitionerServiceProvider, trustServiceProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersResourceManagerProvider, membersCuraLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Only runs the constructor. A TrustViewModel built here without get has none of the five
   * injected members set until something performs the injection step.
   */
  public static TrustViewModel newInstance(AsyncExecutor asyncExecutor, CuraLogger curaLogger,
      DialogService dialogService, ResourceManager resourceManager,
      NavigationService navigationService, CitizenContext citizenContext, UserContext userContext,
      PractitionerService practitionerService, TrustService trustService) {
    return new TrustViewModel(asyncExecutor, curaLogger, dialogService, resourceManager, navigationService, citizenContext, userContext, practitionerService, trustService);
  }
}
