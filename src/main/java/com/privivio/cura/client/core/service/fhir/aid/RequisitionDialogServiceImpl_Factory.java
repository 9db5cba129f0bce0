/*
 * Builds RequisitionDialogServiceImpl instances for Dagger from five providers, one per
 * constructor argument. The providers are stored when the factory is built and are asked for
 * values only when get() runs, so each get() call asks every provider once and constructs a new
 * service. The two static create overloads accept either javax.inject or Dagger providers and
 * convert the former. newInstance performs the construction without any providers.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.AreaService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.kotlin.modules.aidmodule.IRequisitionPrintServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequisitionDialogServiceImpl_Factory implements Factory<RequisitionDialogServiceImpl> {
  /**
   * Each provider field matches one RequisitionDialogServiceImpl constructor parameter in the same
   * order. Adding a dependency to that constructor needs a matching field, constructor parameter,
   * create parameter and newInstance argument here too.
   */
  private final Provider<AidRequisitionService> aidRequisitionServiceProvider;

  private final Provider<CancelAidRequisitionService> cancelAidRequisitionServiceProvider;

  private final Provider<AreaService> areaServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<IRequisitionPrintServiceAPI> requisitionPrintServiceAPIProvider;

  public RequisitionDialogServiceImpl_Factory(
      Provider<AidRequisitionService> aidRequisitionServiceProvider,
      Provider<CancelAidRequisitionService> cancelAidRequisitionServiceProvider,
      Provider<AreaService> areaServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<IRequisitionPrintServiceAPI> requisitionPrintServiceAPIProvider) {
    this.aidRequisitionServiceProvider = aidRequisitionServiceProvider;
    this.cancelAidRequisitionServiceProvider = cancelAidRequisitionServiceProvider;
    this.areaServiceProvider = areaServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.requisitionPrintServiceAPIProvider = requisitionPrintServiceAPIProvider;
  }

  @Override
  public RequisitionDialogServiceImpl get() {
    // Providers are resolved at call time in constructor-parameter order rather than when the
    // factory is built, so a failing provider shows up only here.
    return newInstance(
        aidRequisitionServiceProvider.get(),
        cancelAidRequisitionServiceProvider.get(),
        areaServiceProvider.get(),
        relatedPersonsServiceProvider.get(),
        requisitionPrintServiceAPIProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so that it fits the Dagger
   * Provider fields. The overload below takes Dagger providers as they are.
   */
  public static RequisitionDialogServiceImpl_Factory create(
      javax.inject.Provider<AidRequisitionService> aidRequisitionServiceProvider,
      javax.inject.Provider<CancelAidRequisitionService> cancelAidRequisitionServiceProvider,
      javax.inject.Provider<AreaService> areaServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<IRequisitionPrintServiceAPI> requisitionPrintServiceAPIProvider) {
    return new RequisitionDialogServiceImpl_Factory(
        Providers.asDaggerProvider(aidRequisitionServiceProvider),
        Providers.asDaggerProvider(cancelAidRequisitionServiceProvider),
        Providers.asDaggerProvider(areaServiceProvider),
        Providers.asDaggerProvider(relatedPersonsServiceProvider),
        Providers.asDaggerProvider(requisitionPrintServiceAPIProvider));
  }

  public static RequisitionDialogServiceImpl_Factory create(
      Provider<AidRequisitionService> aidRequisitionServiceProvider,
      Provider<CancelAidRequisitionService> cancelAidRequisitionServiceProvider,
      Provider<AreaService> areaServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<IRequisitionPrintServiceAPI> requisitionPrintServiceAPIProvider) {
    return new RequisitionDialogServiceImpl_Factory(
        aidRequisitionServiceProvider,
        cancelAidRequisitionServiceProvider,
        areaServiceProvider,
        relatedPersonsServiceProvider,
        requisitionPrintServiceAPIProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved. get() uses it, and so can code
   * that already holds the five services.
   */
  public static RequisitionDialogServiceImpl newInstance(
      AidRequisitionService aidRequisitionService,
      CancelAidRequisitionService cancelAidRequisitionService,
      AreaService areaService,
      RelatedPersonsService relatedPersonsService,
      IRequisitionPrintServiceAPI requisitionPrintServiceAPI) {
    return new RequisitionDialogServiceImpl(
        aidRequisitionService,
        cancelAidRequisitionService,
        areaService,
        relatedPersonsService,
        requisitionPrintServiceAPI);
  }
}
