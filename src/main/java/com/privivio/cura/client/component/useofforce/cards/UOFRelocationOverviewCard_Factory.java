/*
 * Builds fully wired UOFRelocationOverviewCard instances from fourteen providers. In get(), the
 * first ten providers are resolved and passed positionally to the card's constructor through
 * newInstance. The remaining four are then resolved and written into the new card through
 * AbstractContextCardViewModel_MembersInjector. The two create overloads differ only in provider
 * type: javax.inject providers are wrapped with Providers.asDaggerProvider, and dagger providers
 * are stored as they are. Providers are held, not resolved, until get() is called, and they are
 * resolved again on every call.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UOFRelocationOverviewCard_Factory implements Factory<UOFRelocationOverviewCard> {
    private final Provider<NavigationService> navigationServiceProvider;

    private final Provider<CitizenContext> citizenContextProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

    private final Provider<UseOfForceService> useOfForceServiceProvider;

    private final Provider<CuraBus> busProvider;

    private final Provider<UserAuthorizer> userAuthorizerProvider;

    private final Provider<UserContext> userContextProvider;

    /**
     * A second UserAuthorizer source, used only for the member injection after construction. It is
     * kept apart from userAuthorizerProvider, which feeds the constructor, although both may
     * resolve to the same binding.
     */
    private final Provider<UserAuthorizer> userAuthorizerProvider2;

    /**
     * Feeds the member-injected AsyncExecutor, separately from asyncExecutorProvider, which is
     * passed to the constructor.
     */
    private final Provider<AsyncExecutor> asyncExecutorProvider2;

    /**
     * Used only in member injection; the card's constructor takes no HelpOnDemandWidgetViewModel.
     */
    private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

    /**
     * Used only in member injection; the card's constructor takes no LockedResourcesService.
     */
    private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get()
     * runs. The parameter order must stay the same as in both create overloads, which pass their
     * arguments positionally.
     */
    public UOFRelocationOverviewCard_Factory(Provider<NavigationService> navigationServiceProvider,
            Provider<CitizenContext> citizenContextProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
            Provider<UseOfForceService> useOfForceServiceProvider,
            Provider<CuraBus> busProvider,
            Provider<UserAuthorizer> userAuthorizerProvider,
            Provider<UserContext> userContextProvider,
            Provider<UserAuthorizer> userAuthorizerProvider2,
            Provider<AsyncExecutor> asyncExecutorProvider2,
            Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
            Provider<LockedResourcesService> lockedResourcesServiceProvider) {
        this.navigationServiceProvider = navigationServiceProvider;
        this.citizenContextProvider = citizenContextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
        this.useOfForceServiceProvider = useOfForceServiceProvider;
        this.busProvider = busProvider;
        this.userAuthorizerProvider = userAuthorizerProvider;
        this.userContextProvider = userContextProvider;
        this.userAuthorizerProvider2 = userAuthorizerProvider2;
        this.asyncExecutorProvider2 = asyncExecutorProvider2;
        this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
        this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
    }

    @Override
    public UOFRelocationOverviewCard get() {
        // The arguments are positional, in the constructor's order. Two providers of the same
        // type, such as the two UserAuthorizer or the two AsyncExecutor sources, could be swapped
        // without a compile error. Each get() call resolves every provider afresh, so whether two
        // cards share a service depends on how that provider is scoped.
        UOFRelocationOverviewCard instance = newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get(), useOfForceServiceProvider.get(), busProvider.get(), userAuthorizerProvider.get(), userContextProvider.get());
        // The member injections run only after the constructor returns, so the constructor cannot
        // see these four values. All four must be applied before the instance is handed out.
        AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
        AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
        AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
        AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
        return instance;
    }

    /**
     * Adapts javax.inject providers by wrapping each one with Providers.asDaggerProvider and then
     * builds the factory with them in the same order.
     */
    public static UOFRelocationOverviewCard_Factory create(javax.inject.Provider<NavigationService> navigationServiceProvider,
            javax.inject.Provider<CitizenContext> citizenContextProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider,
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
            javax.inject.Provider<UseOfForceService> useOfForceServiceProvider,
            javax.inject.Provider<CuraBus> busProvider,
            javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
            javax.inject.Provider<UserContext> userContextProvider,
            javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
            javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
            javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
        return new UOFRelocationOverviewCard_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(useOfForceServiceProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
    }

    /**
     * Takes dagger providers directly and passes them through unchanged, in the same positional
     * order as the constructor.
     */
    public static UOFRelocationOverviewCard_Factory create(Provider<NavigationService> navigationServiceProvider,
            Provider<CitizenContext> citizenContextProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
            Provider<UseOfForceService> useOfForceServiceProvider,
            Provider<CuraBus> busProvider,
            Provider<UserAuthorizer> userAuthorizerProvider,
            Provider<UserContext> userContextProvider,
            Provider<UserAuthorizer> userAuthorizerProvider2,
            Provider<AsyncExecutor> asyncExecutorProvider2,
            Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
            Provider<LockedResourcesService> lockedResourcesServiceProvider) {
        return new UOFRelocationOverviewCard_Factory(navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, featureConfigurationServiceProvider, useOfForceServiceProvider, busProvider, userAuthorizerProvider, userContextProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
    }

    /**
     * Calls the card's constructor with values that are already resolved. It does not perform the
     * four member injections that get() adds afterwards, so a caller using it alone must apply
     * those separately.
     */
    public static UOFRelocationOverviewCard newInstance(NavigationService navigationService,
            CitizenContext citizenContext, ResourceManager resourceManager, AsyncExecutor asyncExecutor,
            DialogService dialogService, FeatureConfigurationService featureConfigurationService,
            UseOfForceService useOfForceService, CuraBus bus, UserAuthorizer userAuthorizer,
            UserContext userContext) {
        return new UOFRelocationOverviewCard(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService, bus, userAuthorizer, userContext);
    }
}
