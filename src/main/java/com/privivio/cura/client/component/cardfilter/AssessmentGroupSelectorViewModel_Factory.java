/*
 * Builds AssessmentGroupSelectorViewModel instances for Dagger. get() first calls the six-argument
 * constructor through newInstance, then sets nine further members through
 * DialogViewModel2_MembersInjector. It pulls a value from each stored provider every time, so each
 * call yields a new, fully injected instance. The two create overloads differ only in the provider
 * type they accept, and the javax.inject one wraps its arguments into Dagger providers.
 */
package com.privivio.cura.client.component.cardfilter;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentFloatingSideMenuService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AssessmentGroupSelectorViewModel_Factory implements Factory<AssessmentGroupSelectorViewModel> {
  /**
   * Fields hold providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Holds a Provider whose get() yields the DeviceConfigurationProvider passed to the constructor.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * Supplies the side menu service whose entries the view model filters by card code.
   */
  private final Provider<AssessmentFloatingSideMenuService> assessmentFloatingSideMenuServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * A second AsyncExecutor provider, used only for member injection; whether it returns the same
   * object as asyncExecutorProvider depends on the bindings behind it.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Same arrangement as asyncExecutorProvider2: it feeds only injectDialogService, not the
   * constructor.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * This provider and the ones following it, up to mergeServiceProvider, are read only in get(),
   * for member injection after construction.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Parameters are positional and several share a type. Swapping asyncExecutorProvider with
   * asyncExecutorProvider2, or dialogServiceProvider with dialogServiceProvider2, still compiles
   * but changes which provider serves the constructor and which serves the injected member.
   */
  public AssessmentGroupSelectorViewModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraBus> curaBusProvider,
      Provider<AssessmentFloatingSideMenuService> assessmentFloatingSideMenuServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Fields are assigned with no null checks, so a null provider only shows up when get() calls
    // it.
    this.dialogServiceProvider = dialogServiceProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.assessmentFloatingSideMenuServiceProvider = assessmentFloatingSideMenuServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public AssessmentGroupSelectorViewModel get() {
    // Construction comes first, so any code the constructor chain runs cannot yet see the nine
    // members set below.
    AssessmentGroupSelectorViewModel instance = newInstance(dialogServiceProvider.get(), deviceConfigurationProvider.get(), asyncExecutorProvider.get(), curaBusProvider.get(), assessmentFloatingSideMenuServiceProvider.get(), userContextProvider.get());
    // Each line pulls a value from its provider at this moment, so a provider that builds new
    // objects gives each instance its own.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // After this last injection the instance is returned with all fifteen provided values in
    // place: six from the constructor and nine injected.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each argument is wrapped with Providers.asDaggerProvider
   * before reaching the constructor, in the same positional order.
   */
  public static AssessmentGroupSelectorViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AssessmentFloatingSideMenuService> assessmentFloatingSideMenuServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The wrapping happens once here, not on each get().
    return new AssessmentGroupSelectorViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(assessmentFloatingSideMenuServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger providers: arguments are passed straight through with no wrapping.
   */
  public static AssessmentGroupSelectorViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraBus> curaBusProvider,
      Provider<AssessmentFloatingSideMenuService> assessmentFloatingSideMenuServiceProvider,
      Provider<UserContext> userContextProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new AssessmentGroupSelectorViewModel_Factory(dialogServiceProvider, deviceConfigurationProvider, asyncExecutorProvider, curaBusProvider, assessmentFloatingSideMenuServiceProvider, userContextProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * This only calls the constructor, so an instance made here lacks the nine members that get() or
   * the members injector add afterwards.
   */
  public static AssessmentGroupSelectorViewModel newInstance(DialogService dialogService,
      DeviceConfigurationProvider deviceConfigurationProvider, AsyncExecutor asyncExecutor,
      CuraBus curaBus,
      AssessmentFloatingSideMenuService assessmentFloatingSideMenuService, UserContext userContext) {
    // Argument order matches the AssessmentGroupSelectorViewModel constructor, which passes
    // deviceConfigurationProvider before dialogService to its superclass.
    return new AssessmentGroupSelectorViewModel(dialogService, deviceConfigurationProvider, asyncExecutor, curaBus, assessmentFloatingSideMenuService, userContext);
  }
}
