/*
 * Sets the four member fields declared on the context card base class for a
 * CitizenDiagnosesCardViewModel that already exists. It does this through the static helpers of
 * AbstractContextCardViewModel_MembersInjector, performing the same four steps that the factory's
 * get runs after construction. The providers are stored when the injector is built and are called
 * anew on every injectMembers call.
 */
package com.privivio.cura.client.component.diagnosis.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDiagnosesCardViewModel_MembersInjector implements
		MembersInjector<CitizenDiagnosesCardViewModel> {
	/**
	 * The four providers match, one to one, the four fields set by injectMembers.
	 */
	private final Provider<UserAuthorizer> userAuthorizerProvider;

	private final Provider<AsyncExecutor> asyncExecutorProvider;

	private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

	private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

	public CitizenDiagnosesCardViewModel_MembersInjector(
			Provider<UserAuthorizer> userAuthorizerProvider,
			Provider<AsyncExecutor> asyncExecutorProvider,
			Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		this.userAuthorizerProvider = userAuthorizerProvider;
		this.asyncExecutorProvider = asyncExecutorProvider;
		this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
		this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
	}

	/**
	 * Overload for dagger.internal providers, which are stored unchanged.
	 */
	public static MembersInjector<CitizenDiagnosesCardViewModel> create(
			Provider<UserAuthorizer> userAuthorizerProvider,
			Provider<AsyncExecutor> asyncExecutorProvider,
			Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		return new CitizenDiagnosesCardViewModel_MembersInjector(
				userAuthorizerProvider, asyncExecutorProvider,
				helpOnDemandWidgetViewModelProvider,
				lockedResourcesServiceProvider);
	}

	/**
	 * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider so the
	 * stored fields keep a single type.
	 */
	public static MembersInjector<CitizenDiagnosesCardViewModel> create(
			javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
			javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
			javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
			javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
		return new CitizenDiagnosesCardViewModel_MembersInjector(
				Providers.asDaggerProvider(userAuthorizerProvider),
				Providers.asDaggerProvider(asyncExecutorProvider),
				Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
				Providers.asDaggerProvider(lockedResourcesServiceProvider));
	}

	/**
	 * Resolves each provider at call time and sets the field right away, in the order user
	 * authorizer, async executor, help widget, locked resources. The constructor is not involved
	 * here, so the instance must already exist when this is called.
	 */
	@Override
	public void injectMembers(CitizenDiagnosesCardViewModel instance) {
		AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
				instance, userAuthorizerProvider.get());
		AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
				instance, asyncExecutorProvider.get());
		AbstractContextCardViewModel_MembersInjector
				.injectHelpOnDemandWidgetViewModel(instance,
						helpOnDemandWidgetViewModelProvider.get());
		AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
						instance, lockedResourcesServiceProvider.get());
	}
}
