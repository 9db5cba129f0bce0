/*
 * Wires five services into a ContactResponsibleDialogViewModel by passing each provider's current
 * value to the static setters of OverviewViewModel_MembersInjector. One of the two create
 * factories builds the injector from Dagger providers, the other from javax.inject providers. The
 * providers are stored once, and each call to injectMembers asks every provider for a value again.
 */
package com.privivio.cura.client.component.contactpersons.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ContactResponsibleDialogViewModel_MembersInjector implements MembersInjector<ContactResponsibleDialogViewModel> {
  // Held for the injector's lifetime and read only inside injectMembers, so a provider that
  // returns new objects gives every injected instance its own copy.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Stores the five providers as given, with no null checks, so a missing provider only fails
  // later, when injectMembers calls get on it.
  public ContactResponsibleDialogViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  // Factory for callers that already hold Dagger providers; it is the same as calling the
  // constructor directly.
  public static MembersInjector<ContactResponsibleDialogViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ContactResponsibleDialogViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  // Factory for javax.inject providers: each one is wrapped by Providers.asDaggerProvider, so the
  // injector itself works only with Dagger provider types.
  public static MembersInjector<ContactResponsibleDialogViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ContactResponsibleDialogViewModel_MembersInjector(Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<CuraLogger>asDaggerProvider(curaLoggerProvider), Providers.<ViewModelStorage>asDaggerProvider(viewModelStorageProvider));
  }

  // Sets each service in the same order the constructor takes its providers. The setters come from
  // the OverviewViewModel injector, so this class declares no injection targets of its own, and a
  // new dependency there has to be added here as well.
  @Override
  public void injectMembers(ContactResponsibleDialogViewModel instance) {
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
