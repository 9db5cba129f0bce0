/*
 * Builds HealthConditionListActionModel instances from four providers, requesting one value from
 * each on every get() call and passing them to the injected constructor. The create overloads
 * accept dagger providers, or javax.inject providers adapted by Providers.asDaggerProvider. None
 * of these paths sets the action model's data model, so callers must still call setDataModel.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionListActionModel_Factory implements Factory<HealthConditionListActionModel> {
  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  public HealthConditionListActionModel_Factory(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  /**
   * Always returns a new action model whose dataModel is null.
   */
  @Override
  public HealthConditionListActionModel get() {
    return newInstance(healthConditionServiceProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), asyncExecutorProvider.get());
  }

  /**
   * Adapts each javax.inject provider so the stored fields have a single type.
   */
  public static HealthConditionListActionModel_Factory create(
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    return new HealthConditionListActionModel_Factory(Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  /**
   * Passes dagger-typed providers to the constructor unchanged.
   */
  public static HealthConditionListActionModel_Factory create(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new HealthConditionListActionModel_Factory(healthConditionServiceProvider, dialogServiceProvider, citizenContextProvider, asyncExecutorProvider);
  }

  /**
   * Calls the constructor directly, with arguments in the same order as its parameters.
   */
  public static HealthConditionListActionModel newInstance(
      HealthConditionService healthConditionService, DialogService dialogService,
      CitizenContext citizenContext, AsyncExecutor asyncExecutor) {
    return new HealthConditionListActionModel(healthConditionService, dialogService, citizenContext, asyncExecutor);
  }
}
