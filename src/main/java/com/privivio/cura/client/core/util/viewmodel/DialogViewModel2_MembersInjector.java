/*
 * Fills the service fields of a DialogViewModel2 from nine providers, one provider per field.
 * Either static create method builds the injector. The second one accepts javax.inject providers
 * and wraps each with Providers.asDaggerProvider, so both paths reach the same constructor and the
 * same Dagger Provider fields. injectMembers calls get() on every provider once per instance and
 * passes the result to a matching static inject method, which writes the field directly. Those
 * static methods can also be called on their own. Because fields are assigned directly, the target
 * fields must be visible to this package.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.io.Serializable;

@SuppressWarnings("unchecked")
public final class DialogViewModel2_MembersInjector<TCuraModel extends Serializable> implements MembersInjector<DialogViewModel2<TCuraModel>> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks again. Whether
   * two view models share one AsyncExecutor depends on how the provider was bound, not on this
   * class.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and resolves nothing here, so a provider that cannot supply its
   * service fails later, inside injectMembers, not at construction.
   */
  public DialogViewModel2_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Arguments are stored without null checks; a null provider only fails with a
    // NullPointerException when injectMembers calls get() on it.
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * The caller picks the type argument, so one call site can make an injector for any
   * DialogViewModel2 whose model type is Serializable.
   */
  public static <TCuraModel extends Serializable> MembersInjector<DialogViewModel2<TCuraModel>> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {  
      return new DialogViewModel2_MembersInjector<TCuraModel>(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Adapts javax.inject.Provider arguments, so callers using the standard injection interface get
   * the same kind of injector as the first create method.
   */
  public static <TCuraModel extends Serializable> MembersInjector<DialogViewModel2<TCuraModel>> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {  
      return new DialogViewModel2_MembersInjector<TCuraModel>(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Assigns in field declaration order, from asyncExecutor to mergeService. If a provider's get()
   * throws, the fields after it keep their old values, so the instance may be left partly filled.
   * Nothing is called on the instance after the last assignment, so setup that needs these
   * services must be started by the caller afterwards.
   */
  @Override
  public void injectMembers(DialogViewModel2<TCuraModel> instance) {
    injectAsyncExecutor(instance, asyncExecutorProvider.get());
    injectDialogService(instance, dialogServiceProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectTimestampService(instance, timestampServiceProvider.get());
    injectViewModelStorage(instance, viewModelStorageProvider.get());
    injectCuraLogger(instance, curaLoggerProvider.get());
    injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    injectMergeService(instance, mergeServiceProvider.get());
  }

  /**
   * Overwrites the field with no null check, so passing null clears it, and calling it again
   * replaces an earlier service.
   */
  public static <TCuraModel extends Serializable> void injectAsyncExecutor(
      DialogViewModel2<TCuraModel> instance, AsyncExecutor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }

  /**
   * Each setter below has the same shape as injectAsyncExecutor: one direct field write on the
   * given instance, with nothing returned.
   */
  public static <TCuraModel extends Serializable> void injectDialogService(
      DialogViewModel2<TCuraModel> instance, DialogService dialogService) {
    instance.dialogService = dialogService;
  }

  public static <TCuraModel extends Serializable> void injectNavigationService(
      DialogViewModel2<TCuraModel> instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static <TCuraModel extends Serializable> void injectResourceManager(
      DialogViewModel2<TCuraModel> instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static <TCuraModel extends Serializable> void injectTimestampService(
      DialogViewModel2<TCuraModel> instance, TimestampService timestampService) {
    instance.timestampService = timestampService;
  }

  public static <TCuraModel extends Serializable> void injectViewModelStorage(
      DialogViewModel2<TCuraModel> instance, ViewModelStorage viewModelStorage) {
    instance.viewModelStorage = viewModelStorage;
  }

  public static <TCuraModel extends Serializable> void injectCuraLogger(
      DialogViewModel2<TCuraModel> instance, CuraLogger curaLogger) {
    instance.curaLogger = curaLogger;
  }

  public static <TCuraModel extends Serializable> void injectFhirServiceWrapper(
      DialogViewModel2<TCuraModel> instance, FhirServiceWrapper fhirServiceWrapper) {
    instance.fhirServiceWrapper = fhirServiceWrapper;
  }

  public static <TCuraModel extends Serializable> void injectMergeService(
      DialogViewModel2<TCuraModel> instance, CuraMergeService mergeService) {
    instance.mergeService = mergeService;
  }
}
