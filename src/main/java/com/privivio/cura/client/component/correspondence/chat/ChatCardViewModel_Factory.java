/*
 * Dagger factory for ChatCardViewModel. get() builds each view model in two steps: it first runs
 * the @Inject constructor through newInstance with nine dependencies, then sets four more members
 * through AbstractContextCardViewModel_MembersInjector. The thirteen providers are stored when the
 * factory is built and queried again on every get(), so each call returns a new view model. The
 * two create overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.correspondence.chat;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CuraCitizenAppConfigurationService;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatCardViewModel_Factory implements Factory<ChatCardViewModel> {
  /**
   * The first nine providers supply the constructor, in the same order as its parameters.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraCitizenAppConfigurationService>
      curaCitizenAppConfigurationServiceProvider;

  /**
   * This provider and the three after it supply member injection after construction, not the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider. The constructor argument
   * and the injected member each come from their own provider, so they are the same object only if
   * both providers return it.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; nothing is created or resolved until get() is called.
   */
  public ChatCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraCitizenAppConfigurationService> curaCitizenAppConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaCitizenAppConfigurationServiceProvider = curaCitizenAppConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ChatCardViewModel get() {
    // Constructor dependencies are resolved first, and each provider's get() is called once per
    // view model built.
    ChatCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            chatServiceProvider.get(),
            navigationServiceProvider.get(),
            userContextProvider.get(),
            resourceManagerProvider.get(),
            curaCitizenAppConfigurationServiceProvider.get());
    // Member injection runs only after the constructor has returned, so values set here are not
    // yet present while the ChatCardViewModel constructor runs.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * storing it.
   */
  public static ChatCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ChatService> chatServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraCitizenAppConfigurationService>
          curaCitizenAppConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ChatCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(chatServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(curaCitizenAppConfigurationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(memberAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Accepts dagger.internal providers and stores them as they are.
   */
  public static ChatCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraCitizenAppConfigurationService> curaCitizenAppConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ChatCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        chatServiceProvider,
        navigationServiceProvider,
        userContextProvider,
        resourceManagerProvider,
        curaCitizenAppConfigurationServiceProvider,
        userAuthorizerProvider,
        memberAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Only runs the constructor. A caller that uses this directly must inject the four members
   * itself, for example through ChatCardViewModel_MembersInjector.
   */
  public static ChatCardViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      ChatService chatService,
      NavigationService navigationService,
      UserContext userContext,
      ResourceManager resourceManager,
      CuraCitizenAppConfigurationService curaCitizenAppConfigurationService) {
    // The arguments follow the constructor's parameter order one for one.
    return new ChatCardViewModel(
        curaBus,
        asyncExecutor,
        dialogService,
        citizenContext,
        chatService,
        navigationService,
        userContext,
        resourceManager,
        curaCitizenAppConfigurationService);
  }
}
