/*
 * Builds a CitizenDiagnosesCardViewModel in two phases. First, newInstance calls the constructor
 * with eight dependencies. Then four fields declared on the context card base class are set
 * through AbstractContextCardViewModel_MembersInjector. The factory stores twelve providers and
 * calls every one of them again on each get, so whether instances are shared depends on the
 * providers, not on the factory. Two create overloads accept either javax.inject or
 * dagger.internal providers; the javax ones are adapted with Providers.asDaggerProvider.
 * AsyncExecutor arrives through two separate providers, one used for the constructor and one for
 * member injection.
 */
package com.privivio.cura.client.component.diagnosis.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDiagnosesCardViewModel_Factory implements
		Factory<CitizenDiagnosesCardViewModel> {
	/**
	 * The eight providers from here to userContextProvider feed the constructor, in the order of
	 * its parameters.
	 */
	private final Provider<DiagnosisService> diagnosisServiceProvider;

	private final Provider<NavigationService> navigationServiceProvider;

	private final Provider<CitizenContext> citizenContextProvider;

	private final Provider<DialogService> dialogServiceProvider;

	private final Provider<ResourceManager> resourceManagerProvider;

	private final Provider<AsyncExecutor> asyncExecutorProvider;

	private final Provider<CuraBus> curaBusProvider;

	private final Provider<UserContext> userContextProvider;

	/**
	 * This provider and the three that follow feed member injection, which happens after
	 * construction.
	 */
	private final Provider<UserAuthorizer> userAuthorizerProvider;

	/**
	 * A second source of AsyncExecutor, used only in the member-injection step. It is resolved on
	 * its own, separately from asyncExecutorProvider.
	 */
	private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

	private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

	private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

	/**
	 * Only stores the providers; nothing is resolved until get is called. Both create overloads
	 * pass their arguments through in this same parameter order, so a reordering must be made in
	 * all three places.
	 */
	public CitizenDiagnosesCardViewModel_Factory(
			Provider<DiagnosisService> diagnosisServiceProvider,
			Provider<NavigationService> navigationServiceProvider,
			Provider<CitizenContext> citizenContextProvider,
			Provider<DialogService> dialogServiceProvider,
			Provider<ResourceManager> resourceManagerProvider,
			Provider<AsyncExecutor> asyncExecutorProvider,
			Provider<CuraBus> curaBusProvider,
			Provider<UserContext> userContextProvider,
			Provider<UserAuthorizer> userAuthorizerProvider,
			Provider<AsyncExecutor> injectedAsyncExecutorProvider,
			Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		this.diagnosisServiceProvider = diagnosisServiceProvider;
		this.navigationServiceProvider = navigationServiceProvider;
		this.citizenContextProvider = citizenContextProvider;
		this.dialogServiceProvider = dialogServiceProvider;
		this.resourceManagerProvider = resourceManagerProvider;
		this.asyncExecutorProvider = asyncExecutorProvider;
		this.curaBusProvider = curaBusProvider;
		this.userContextProvider = userContextProvider;
		this.userAuthorizerProvider = userAuthorizerProvider;
		this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
		this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
		this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
	}

	/**
	 * The order of the two phases matters. The constructor, including the resource lookups and
	 * action setup in CitizenDiagnosesCardViewModel, runs to completion before any of the four
	 * member fields is set. Code in the constructor therefore cannot rely on those fields.
	 */
	@Override
	public CitizenDiagnosesCardViewModel get() {
		CitizenDiagnosesCardViewModel instance = newInstance(
				diagnosisServiceProvider.get(),
				navigationServiceProvider.get(), citizenContextProvider.get(),
				dialogServiceProvider.get(), resourceManagerProvider.get(),
				asyncExecutorProvider.get(), curaBusProvider.get(),
				userContextProvider.get());
		// The four member fields are set one after another in a fixed order, matching the order
		// used by CitizenDiagnosesCardViewModel_MembersInjector.injectMembers.
		AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
				instance, userAuthorizerProvider.get());
		AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
				instance, injectedAsyncExecutorProvider.get());
		AbstractContextCardViewModel_MembersInjector
				.injectHelpOnDemandWidgetViewModel(instance,
						helpOnDemandWidgetViewModelProvider.get());
		AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
						instance, lockedResourcesServiceProvider.get());
		return instance;
	}

	/**
	 * Overload for javax.inject providers. Each provider is wrapped with
	 * Providers.asDaggerProvider before it is stored, so get always works with
	 * dagger.internal.Provider.
	 */
	public static CitizenDiagnosesCardViewModel_Factory create(
			javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
			javax.inject.Provider<NavigationService> navigationServiceProvider,
			javax.inject.Provider<CitizenContext> citizenContextProvider,
			javax.inject.Provider<DialogService> dialogServiceProvider,
			javax.inject.Provider<ResourceManager> resourceManagerProvider,
			javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
			javax.inject.Provider<CuraBus> curaBusProvider,
			javax.inject.Provider<UserContext> userContextProvider,
			javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
			javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
			javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		return new CitizenDiagnosesCardViewModel_Factory(
				Providers.asDaggerProvider(diagnosisServiceProvider),
				Providers.asDaggerProvider(navigationServiceProvider),
				Providers.asDaggerProvider(citizenContextProvider),
				Providers.asDaggerProvider(dialogServiceProvider),
				Providers.asDaggerProvider(resourceManagerProvider),
				Providers.asDaggerProvider(asyncExecutorProvider),
				Providers.asDaggerProvider(curaBusProvider),
				Providers.asDaggerProvider(userContextProvider),
				Providers.asDaggerProvider(userAuthorizerProvider),
				Providers.asDaggerProvider(injectedAsyncExecutorProvider),
				Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
				Providers.asDaggerProvider(lockedResourcesServiceProvider));
	}

	/**
	 * Overload for providers that are already dagger.internal.Provider; they are stored as they
	 * are, without wrapping.
	 */
	public static CitizenDiagnosesCardViewModel_Factory create(
			Provider<DiagnosisService> diagnosisServiceProvider,
			Provider<NavigationService> navigationServiceProvider,
			Provider<CitizenContext> citizenContextProvider,
			Provider<DialogService> dialogServiceProvider,
			Provider<ResourceManager> resourceManagerProvider,
			Provider<AsyncExecutor> asyncExecutorProvider,
			Provider<CuraBus> curaBusProvider,
			Provider<UserContext> userContextProvider,
			Provider<UserAuthorizer> userAuthorizerProvider,
			Provider<AsyncExecutor> injectedAsyncExecutorProvider,
			Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		return new CitizenDiagnosesCardViewModel_Factory(
				diagnosisServiceProvider, navigationServiceProvider,
				citizenContextProvider, dialogServiceProvider,
				resourceManagerProvider, asyncExecutorProvider,
				curaBusProvider, userContextProvider, userAuthorizerProvider,
				injectedAsyncExecutorProvider,
				helpOnDemandWidgetViewModelProvider,
				lockedResourcesServiceProvider);
	}

	/**
	 * Calls the constructor directly and performs no member injection. An instance created this
	 * way has none of the four base fields set until something else, such as the members injector,
	 * sets them.
	 */
	public static CitizenDiagnosesCardViewModel newInstance(
			DiagnosisService diagnosisService,
			NavigationService navigationService, CitizenContext citizenContext,
			DialogService dialogService, ResourceManager resourceManager,
			AsyncExecutor asyncExecutor, CuraBus curabus,
			UserContext userContext) {
		return new CitizenDiagnosesCardViewModel(diagnosisService,
				navigationService, citizenContext, dialogService,
				resourceManager, asyncExecutor, curabus, userContext);
	}
}
