/*
 * Builds ChatEditViewModel instances for Dagger in two steps. First the constructor receives the
 * resource manager, the chat message service and the citizen context. Then the nine fields
 * declared by DialogViewModel2 are set through DialogViewModel2_MembersInjector. Every dependency
 * is held as a provider and read once per get call, and the factory keeps no instance of its own.
 * The two static create overloads differ only in provider type, and newInstance is the plain
 * constructor call that get uses.
 */
package com.privivio.cura.client.component.correspondence.chat;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds twelve providers: three for constructor arguments and nine for base-class fields.
 */
public final class ChatEditViewModel_Factory implements Factory<ChatEditViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatMessageService> chatMessageServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This second ResourceManager provider feeds the base-class field and is separate from the
   * constructor argument; whether both yield the same object depends on the bindings that supply
   * them.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  public ChatEditViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatMessageService> chatMessageServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatMessageServiceProvider = chatMessageServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Returns a new instance on every call. The constructor runs before member injection, so
   * base-class services such as the async executor are not yet injected while ChatEditViewModel's
   * constructor runs, which is why the validators there use the constructor's own resourceManager
   * parameter.
   */
  @Override
  public ChatEditViewModel get() {
    ChatEditViewModel instance =
        newInstance(
            resourceManagerProvider.get(),
            chatMessageServiceProvider.get(),
            citizenContextProvider.get());
    // Injection follows the order of the base-class providers, and each step calls its provider's
    // get exactly once.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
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
    return instance;
  }

  /**
   * Adapts plain javax.inject providers by wrapping each one with Providers.asDaggerProvider,
   * keeping the constructor's argument order.
   */
  public static ChatEditViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ChatMessageService> chatMessageServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ChatEditViewModel_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(chatMessageServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers, which are passed through unwrapped.
   */
  public static ChatEditViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatMessageService> chatMessageServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ChatEditViewModel_Factory(
        resourceManagerProvider,
        chatMessageServiceProvider,
        citizenContextProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Construction only: a caller using this directly must still perform the member injection that
   * get performs, or the base-class services stay unset.
   */
  public static ChatEditViewModel newInstance(
      ResourceManager resourceManager,
      ChatMessageService chatMessageService,
      CitizenContext citizenContext) {
    return new ChatEditViewModel(resourceManager, chatMessageService, citizenContext);
  }
}
