/*
 * Serves as the Dagger Factory for CorrespondenceLetterListActionService: it holds one provider
 * per constructor dependency and builds the service from them. The create methods build the
 * factory from either javax.inject or Dagger providers. get resolves every provider and passes the
 * values to newInstance, and newInstance calls the service constructor directly. The provider
 * order in every method must match the constructor's parameter order, because the arguments are
 * passed by position.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.component.medcom.shared.ExternalCommunicationService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CorrespondenceLetterListActionService_Factory implements Factory<CorrespondenceLetterListActionService> {
  /**
   * Fields hold providers, not resolved services, so each dependency is looked up only when get is
   * called.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ExternalCommunicationService> externalCommunicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<DynamicObservationService> observationServiceProvider;

  /**
   * Stores the providers without calling them, so creating the factory resolves no dependency.
   */
  public CorrespondenceLetterListActionService_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ExternalCommunicationService> externalCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<TaskService> taskServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<DynamicObservationService> observationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.externalCommunicationServiceProvider = externalCommunicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.observationServiceProvider = observationServiceProvider;
  }

  /**
   * Every call resolves all eleven providers again and builds a new service instance through
   * newInstance. Whether the dependencies themselves are shared depends on what each provider
   * returns.
   */
  @Override
  public CorrespondenceLetterListActionService get() {
    return newInstance(navigationServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), externalCommunicationServiceProvider.get(), asyncExecutorProvider.get(), taskServiceProvider.get(), citizenServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), settingServiceWrapperProvider.get(), observationServiceProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and wraps each one with
   * Providers.asDaggerProvider, then delegates to the constructor in the same order.
   */
  public static CorrespondenceLetterListActionService_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ExternalCommunicationService> externalCommunicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<DynamicObservationService> observationServiceProvider) {
    return new CorrespondenceLetterListActionService_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(externalCommunicationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(observationServiceProvider));
  }

  /**
   * This overload takes Dagger providers as they are and passes them straight to the constructor.
   */
  public static CorrespondenceLetterListActionService_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ExternalCommunicationService> externalCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<TaskService> taskServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<DynamicObservationService> observationServiceProvider) {
    return new CorrespondenceLetterListActionService_Factory(navigationServiceProvider, resourceManagerProvider, dialogServiceProvider, externalCommunicationServiceProvider, asyncExecutorProvider, taskServiceProvider, citizenServiceProvider, citizenContextProvider, userContextProvider, settingServiceWrapperProvider, observationServiceProvider);
  }

  /**
   * Builds the service from already resolved values, bypassing the providers. Swapping two
   * arguments of the same type would compile and still wire the wrong service.
   */
  public static CorrespondenceLetterListActionService newInstance(NavigationService navigationService,
      ResourceManager resourceManager, DialogService dialogService,
      ExternalCommunicationService externalCommunicationService, AsyncExecutor asyncExecutor,
      TaskService taskService, CitizenService citizenService, CitizenContext citizenContext,
      UserContext userContext, SettingServiceWrapper settingServiceWrapper,
      DynamicObservationService observationService) {
    return new CorrespondenceLetterListActionService(navigationService, resourceManager, dialogService, externalCommunicationService, asyncExecutor, taskService, citizenService, citizenContext, userContext, settingServiceWrapper, observationService);
  }
}
