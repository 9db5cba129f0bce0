/*
 * Builds ContactResponsibleDialogViewModel instances for Dagger. get() calls the constructor with
 * values from the first five providers, then sets five inherited OverviewViewModel members through
 * OverviewViewModel_MembersInjector. Each get() call asks every provider again and returns a new
 * view model. The two create overloads differ only in the provider type they accept, and
 * newInstance runs the constructor alone.
 */
package com.privivio.cura.client.component.contactpersons.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.mycitizencontactoverview.MyCitizenContactOverviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Suppresses raw-type and unchecked warnings that arise from the generic provider types used
 * throughout the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactResponsibleDialogViewModel_Factory implements Factory<ContactResponsibleDialogViewModel> {
  // The first five providers, in constructor parameter order, supply the view model's constructor
  // arguments.
  private final Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider;

  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenIdentifierFormatModel> formatModelProvider;

  // This provider and the four after it supply members that OverviewViewModel receives after
  // construction rather than through the constructor.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // Separate from resourceManagerProvider. That one feeds the constructor argument, while this one
  // feeds the inherited member, so whether both hold the same object depends on how
  // ResourceManager is bound.
  private final Provider<ResourceManager> memberResourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Only stores the providers. None of them is asked for a value until get() runs.
  public ContactResponsibleDialogViewModel_Factory(
      Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.myCitizenContactOverviewServiceProvider = myCitizenContactOverviewServiceProvider;
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.formatModelProvider = formatModelProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public ContactResponsibleDialogViewModel get() {
    // Construction must come first, because the member injections below need an existing instance
    // to write into.
    ContactResponsibleDialogViewModel instance = newInstance(myCitizenContactOverviewServiceProvider.get(), navigateToCitizenServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), formatModelProvider.get());
    // The five inherited members are set one after another: async executor, dialog service,
    // resource manager, logger, then view model storage.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
  // passing it to the same constructor, keeping the argument order unchanged.
  public static ContactResponsibleDialogViewModel_Factory create(
      javax.inject.Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenIdentifierFormatModel> formatModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ContactResponsibleDialogViewModel_Factory(Providers.asDaggerProvider(myCitizenContactOverviewServiceProvider), Providers.asDaggerProvider(navigateToCitizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(formatModelProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Accepts Dagger's own Provider type and passes each argument through unchanged.
  public static ContactResponsibleDialogViewModel_Factory create(
      Provider<MyCitizenContactOverviewService> myCitizenContactOverviewServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ContactResponsibleDialogViewModel_Factory(myCitizenContactOverviewServiceProvider, navigateToCitizenServiceProvider, userContextProvider, resourceManagerProvider, formatModelProvider, asyncExecutorProvider, dialogServiceProvider, memberResourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  // Runs only the constructor with the five values given. It does not perform the
  // OverviewViewModel member injection that get() adds afterwards.
  public static ContactResponsibleDialogViewModel newInstance(
      MyCitizenContactOverviewService myCitizenContactOverviewService,
      NavigateToCitizenService navigateToCitizenService, UserContext userContext,
      ResourceManager resourceManager, CitizenIdentifierFormatModel formatModel) {
    return new ContactResponsibleDialogViewModel(myCitizenContactOverviewService, navigateToCitizenService, userContext, resourceManager, formatModel);
  }
}
