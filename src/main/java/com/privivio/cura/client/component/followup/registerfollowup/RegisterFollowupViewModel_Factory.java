/*
 * Builds a RegisterFollowupViewModel in two steps. First, the constructor receives eight services.
 * Then nine more are set through the static inject methods of DialogViewModel2_MembersInjector.
 * The factory holds one Dagger provider per dependency and asks each provider for a value on every
 * get call, so whether a view model shares services with earlier ones depends on how those
 * providers are scoped. The constructor and both create overloads take the seventeen providers in
 * one fixed order. newInstance covers only the constructor step and leaves the nine injected
 * members for a caller to set.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterFollowupViewModel_Factory implements Factory<RegisterFollowupViewModel> {
  // This provider and the next seven feed the constructor arguments, in the order newInstance
  // declares them. The nine providers after them feed only the member injection done in get.
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // This is a second DialogService provider, separate from dialogServiceProvider. Its value is set
  // on the inherited member through injectDialogService, while the first becomes the constructor's
  // registerFollowupDialogService argument. Whether the two yield one object or two is decided by
  // the bindings behind them.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  // This is a second ResourceManager provider. Its value goes to the inherited member through
  // injectResourceManager, while resourceManagerProvider supplies the constructor's
  // registerFollowupResourceManager argument. Whether both yield one object is decided by the
  // bindings behind them.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers; nothing is fetched until get runs. Two pairs of parameters share a
  // type, so swapping dialogServiceProvider with dialogServiceProvider2, or
  // resourceManagerProvider with resourceManagerProvider2, still compiles but routes each service
  // to the other slot.
  public RegisterFollowupViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.followupOutputTopicServiceProvider = followupOutputTopicServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public RegisterFollowupViewModel get() {
    // Each provider's get is called once per call of this method, in field order. For example, two
    // calls here call citizenContextProvider.get() twice and construct two separate view models.
    RegisterFollowupViewModel instance =
        newInstance(
            citizenContextProvider.get(),
            citizenServiceProvider.get(),
            dialogServiceProvider.get(),
            followupOutputServiceProvider.get(),
            followupOutputTopicServiceProvider.get(),
            organizationServiceProvider.get(),
            resourceManagerProvider.get(),
            valueSetServiceProvider.get());
    // Member injection runs only after the constructor returns, so code inside the
    // RegisterFollowupViewModel constructor cannot rely on these nine members having been set by
    // this factory. If any provider throws from here on, the partly set instance is never
    // returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned view model has all seventeen dependencies applied. This method is the only path
    // in the factory that performs both the constructor step and the member step.
    return instance;
  }

  // Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so every
  // field holds the Dagger Provider type. The argument order must match the constructor, because
  // the arguments are passed by position.
  public static RegisterFollowupViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new RegisterFollowupViewModel_Factory(
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(followupOutputServiceProvider),
        Providers.asDaggerProvider(followupOutputTopicServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  // This overload is for callers that already hold Dagger providers and passes them to the
  // constructor without wrapping. Keep its parameter order identical to the javax.inject overload,
  // since both delegate by position.
  public static RegisterFollowupViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new RegisterFollowupViewModel_Factory(
        citizenContextProvider,
        citizenServiceProvider,
        dialogServiceProvider,
        followupOutputServiceProvider,
        followupOutputTopicServiceProvider,
        organizationServiceProvider,
        resourceManagerProvider,
        valueSetServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider2,
        navigationServiceProvider,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  // Constructs the view model with its eight constructor dependencies only. None of the nine
  // members set in get are filled in, so an instance from here needs a separate injection pass,
  // such as RegisterFollowupViewModel_MembersInjector.injectMembers, to have them.
  public static RegisterFollowupViewModel newInstance(
      CitizenContext citizenContext,
      CitizenService citizenService,
      DialogService registerFollowupDialogService,
      FollowupOutputService followupOutputService,
      FollowupOutputTopicService followupOutputTopicService,
      OrganizationService organizationService,
      ResourceManager registerFollowupResourceManager,
      ValueSetService valueSetService) {
    return new RegisterFollowupViewModel(
        citizenContext,
        citizenService,
        registerFollowupDialogService,
        followupOutputService,
        followupOutputTopicService,
        organizationService,
        registerFollowupResourceManager,
        valueSetService);
  }
}
