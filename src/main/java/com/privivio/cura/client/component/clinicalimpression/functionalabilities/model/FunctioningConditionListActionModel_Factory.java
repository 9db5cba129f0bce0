/*
 * Dagger factory that builds FunctioningConditionListActionModel from four providers, one per
 * constructor argument. get() pulls a fresh value from each provider and calls the constructor
 * through newInstance. Each call therefore creates a new instance with no data model attached. The
 * create overloads accept either javax.inject or Dagger providers, adapting the former with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctioningConditionListActionModel_Factory implements Factory<FunctioningConditionListActionModel> {
  /**
   * Providers are stored rather than resolved, so the dependencies are looked up only when get()
   * is called.
   */
  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  public FunctioningConditionListActionModel_Factory(
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public FunctioningConditionListActionModel get() {
    // Argument order must match the constructor: service, executor, dialog service, citizen
    // context.
    return newInstance(
        functionalAbilityServiceProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        citizenContextProvider.get());
  }

  /**
   * Adapts standard javax.inject providers into Dagger providers, so callers using either
   * interface get the same factory.
   */
  public static FunctioningConditionListActionModel_Factory create(
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new FunctioningConditionListActionModel_Factory(
        Providers.asDaggerProvider(functionalAbilityServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider));
  }

  public static FunctioningConditionListActionModel_Factory create(
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FunctioningConditionListActionModel_Factory(
        functionalAbilityServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider);
  }

  /**
   * Builds an instance directly from already resolved dependencies; the returned model still needs
   * setDataModel before its save or refresh methods are used.
   */
  public static FunctioningConditionListActionModel newInstance(
      FunctionalAbilityService functionalAbilityService, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext) {
    return new FunctioningConditionListActionModel(
        functionalAbilityService, asyncExecutor, dialogService, citizenContext);
  }
}
