/*
 * Dagger Factory that builds UserExtraOrAcuteListScreenViewModel. It holds twelve providers: seven
 * feed the constructor, and five fill the OverviewViewModel members through
 * OverviewViewModel_MembersInjector. The two create overloads differ only in provider type, and
 * the javax.inject variant wraps each provider with Providers.asDaggerProvider. newInstance builds
 * an instance through the constructor alone, without those members.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserExtraOrAcuteListScreenViewModel_Factory implements Factory<UserExtraOrAcuteListScreenViewModel> {
  // The first seven providers match the view model's constructor parameters one to one, in the
  // same order.
  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  // The remaining five providers serve only the base-class members set after construction.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // A second ResourceManager provider, distinct from resourceManagerProvider. This one fills the
  // base-class member, and the other fills the constructor argument, so the two can resolve
  // separately.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public UserExtraOrAcuteListScreenViewModel_Factory(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public UserExtraOrAcuteListScreenViewModel get() {
    // Each call asks every provider for a value and calls the constructor, so each get() returns a
    // new view model. Whether the dependencies themselves are shared depends on how their
    // providers are scoped.
    UserExtraOrAcuteListScreenViewModel instance = newInstance(careHomeTaskServiceProvider.get(), resourceManagerProvider.get(), citizenSwitcherServiceProvider.get(), triagePlanServiceProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get(), citizenContextProvider.get());
    // Members are set only after construction finishes, so the constructor cannot use the async
    // executor, dialog service, base resource manager, logger or storage.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    // All five members are set before the instance is returned, so callers of get() receive a
    // fully populated view model.
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // Overload for javax.inject providers. It wraps each one and then builds the same factory as the
  // dagger.internal overload.
  public static UserExtraOrAcuteListScreenViewModel_Factory create(
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Wrapping keeps the argument order exactly. Swapping the two ResourceManager providers here
    // would send each binding to the other slot without any type error.
    return new UserExtraOrAcuteListScreenViewModel_Factory(Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  public static UserExtraOrAcuteListScreenViewModel_Factory create(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Passes the dagger.internal providers through unchanged.
    return new UserExtraOrAcuteListScreenViewModel_Factory(careHomeTaskServiceProvider, resourceManagerProvider, citizenSwitcherServiceProvider, triagePlanServiceProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  // Builds the view model through its constructor only. None of the five base-class members is
  // set, so the result must go through a MembersInjector before it relies on them.
  public static UserExtraOrAcuteListScreenViewModel newInstance(
      CareHomeTaskService careHomeTaskService, ResourceManager resourceManager,
      CitizenSwitcherService citizenSwitcherService, TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer, CitizenContext citizenContext) {
    return new UserExtraOrAcuteListScreenViewModel(careHomeTaskService, resourceManager, citizenSwitcherService, triagePlanService, riskBehaviourAssessmentServiceAPI, userAuthorizer, citizenContext);
  }
}
