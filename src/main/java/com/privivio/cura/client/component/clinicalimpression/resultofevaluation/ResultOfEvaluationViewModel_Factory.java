/*
 * Builds a ResultOfEvaluationViewModel from sixteen providers held as final fields: four go to its
 * constructor and twelve are passed as members afterwards. Each get() call runs the same fixed
 * sequence: construct the view model through newInstance, run nine
 * DialogViewModel2_MembersInjector setters, then three VersionedDialogViewModel_MembersInjector
 * setters, and return the view model. The two static create overloads only differ in the provider
 * type they accept; both end in the same constructor. Callers that use newInstance alone get an
 * object without its twelve members.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResultOfEvaluationViewModel_Factory implements Factory<ResultOfEvaluationViewModel> {
  /**
   * The sixteen provider fields match the constructor parameters one for one and in the same
   * order; get() reads each of them exactly once per call.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This is the second of three independent ResourceManager providers, and the same holds for the
   * two DialogService and two AsyncExecutor providers. Whether they hand out one shared object or
   * separate ones depends on how the bindings are scoped, not on this class.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider3;

  /**
   * This provider and asyncExecutorProvider2 serve only the
   * VersionedDialogViewModel_MembersInjector setters in get(), never the DialogViewModel2 ones.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Only stores the providers and calls get() on none of them, so nothing is resolved until the
   * factory's get() runs. Parameters are positional and several share a type: swapping, say,
   * resourceManagerProvider and resourceManagerProvider3 still compiles but routes each instance
   * to the wrong target.
   */
  public ResultOfEvaluationViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.curaBusProvider = curaBusProvider;
    this.resultOfEvaluationServiceProvider = resultOfEvaluationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  /**
   * Each call creates a fresh view model and pulls one value from every provider, sixteen get()
   * calls in all, so repeated calls never return the same view model object.
   */
  @Override
  public ResultOfEvaluationViewModel get() {
    // Constructor arguments come first, so the twelve injected members below are not yet set while
    // the ResultOfEvaluationViewModel constructor runs.
    ResultOfEvaluationViewModel instance = newInstance(curaBusProvider.get(), resultOfEvaluationServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get());
    // Nine setters for members that the DialogViewModel2 injector handles, fed by the first nine
    // non-constructor providers in field order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The three VersionedDialogViewModel setters run last, after every DialogViewModel2 setter,
    // using the third ResourceManager, the second DialogService and the second AsyncExecutor
    // providers.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments: each of the sixteen is wrapped with
   * Providers.asDaggerProvider so the constructor receives the dagger.internal.Provider type it
   * declares, keeping the same argument order.
   */
  public static ResultOfEvaluationViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new ResultOfEvaluationViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resultOfEvaluationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for arguments that are already dagger.internal.Provider; they are passed to the
   * constructor unchanged and unwrapped.
   */
  public static ResultOfEvaluationViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<ResultOfEvaluationService> resultOfEvaluationServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new ResultOfEvaluationViewModel_Factory(curaBusProvider, resultOfEvaluationServiceProvider, userContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Calls only the four-argument constructor and sets no members. An object made this way needs
   * the matching MembersInjector, or the twelve setters in get(), before it is complete.
   */
  public static ResultOfEvaluationViewModel newInstance(CuraBus curaBus,
      ResultOfEvaluationService resultOfEvaluationService, UserContext userContext,
      ResourceManager resourceManager) {
    return new ResultOfEvaluationViewModel(curaBus, resultOfEvaluationService, userContext, resourceManager);
  }
}
