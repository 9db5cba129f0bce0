/*
 * Dagger factory that builds a CancelAidRequisitionService from four providers, one per
 * constructor argument. The create methods accept either javax.inject or Dagger providers and
 * convert the former. get pulls one value from each provider and passes them to newInstance, which
 * calls the injected constructor, so each get call constructs a new service object.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CancelAidRequisitionService_Factory implements Factory<CancelAidRequisitionService> {
  /**
   * Supplies the wrapper the built service uses for all of its saves and searches.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until get.
   */
  public CancelAidRequisitionService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.aidRequisitionServiceHelperProvider = aidRequisitionServiceHelperProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Calls the providers in constructor parameter order; the objects they return depend on their
   * own bindings.
   */
  @Override
  public CancelAidRequisitionService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        activityServiceDAOProvider.get(),
        aidRequisitionServiceHelperProvider.get(),
        userContextProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before being stored.
   */
  public static CancelAidRequisitionService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new CancelAidRequisitionService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(activityServiceDAOProvider),
        Providers.asDaggerProvider(aidRequisitionServiceHelperProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for providers already of the Dagger type, which are stored unchanged.
   */
  public static CancelAidRequisitionService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<UserContext> userContextProvider) {
    return new CancelAidRequisitionService_Factory(
        fhirServiceWrapperProvider,
        activityServiceDAOProvider,
        aidRequisitionServiceHelperProvider,
        userContextProvider);
  }

  /**
   * Direct construction without providers, the same path get uses.
   */
  public static CancelAidRequisitionService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ActivityServiceDAO activityServiceDAO,
      AidRequisitionServiceHelper aidRequisitionServiceHelper,
      UserContext userContext) {
    return new CancelAidRequisitionService(
        fhirServiceWrapper, activityServiceDAO, aidRequisitionServiceHelper, userContext);
  }
}
