/*
 * Dagger members injector that fills five dependency fields of an OverviewViewModel after the view
 * model is built. The constructor only stores five providers, and the two create overloads build
 * the injector from either Dagger or javax.inject providers. Each injectMembers call asks every
 * provider for a value at that moment and hands it to a static injectX helper. Each helper assigns
 * one field of the instance directly. Calling injectMembers again overwrites all five fields with
 * whatever the providers return then.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewViewModel_MembersInjector<TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> implements MembersInjector<OverviewViewModel<TSaveState, TNavigationParameter>> {
  // Providers are stored rather than the values themselves, so the dependencies are only obtained
  // when injectMembers runs.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Only stores the providers; nothing is checked here, and a null provider would fail later, at
  // its get call inside injectMembers.
  public OverviewViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  // Factory for callers that already hold Dagger providers; it returns a new injector on every
  // call.
  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> MembersInjector<OverviewViewModel<TSaveState, TNavigationParameter>> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<ViewModelStorage> viewModelStorageProvider) {
    return new OverviewViewModel_MembersInjector<TSaveState, TNavigationParameter>(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  // Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
  // both factories end in the same constructor and the same injection path.
  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> MembersInjector<OverviewViewModel<TSaveState, TNavigationParameter>> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new OverviewViewModel_MembersInjector<TSaveState, TNavigationParameter>(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(OverviewViewModel<TSaveState, TNavigationParameter> instance) {
    injectAsyncExecutor(instance, asyncExecutorProvider.get());
    injectDialogService(instance, dialogServiceProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectCuraLogger(instance, curaLoggerProvider.get());
    injectViewModelStorage(instance, viewModelStorageProvider.get());
  }

  // Static helper that assigns the field with no check, so a null argument leaves the field null.
  // The four helpers below follow the same pattern, each for one field.
  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> void injectAsyncExecutor(
      OverviewViewModel<TSaveState, TNavigationParameter> instance, AsyncExecutor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }

  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> void injectDialogService(
      OverviewViewModel<TSaveState, TNavigationParameter> instance, DialogService dialogService) {
    instance.dialogService = dialogService;
  }

  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> void injectResourceManager(
      OverviewViewModel<TSaveState, TNavigationParameter> instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> void injectCuraLogger(
      OverviewViewModel<TSaveState, TNavigationParameter> instance, CuraLogger curaLogger) {
    instance.curaLogger = curaLogger;
  }

  public static <TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> void injectViewModelStorage(
      OverviewViewModel<TSaveState, TNavigationParameter> instance,
      ViewModelStorage viewModelStorage) {
    instance.viewModelStorage = viewModelStorage;
  }
}
