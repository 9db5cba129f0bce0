/*
 * Builds AndroidCitizenToolbarSubtitleViewModel instances for Dagger from nine dependency
 * providers. The static create methods wrap the providers into a factory. get() resolves every
 * provider once and hands the nine values to newInstance, which passes them in the same order to
 * the view model constructor. The factory keeps no state beyond its final provider references, so
 * one factory can serve any number of get() calls.
 */
package com.privivio.cura.client.core.base;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCitizenToolbarSubtitleViewModel_Factory implements Factory<AndroidCitizenToolbarSubtitleViewModel> {
  /**
   * Each provider is resolved only inside get(), never at construction, so whether a dependency is
   * shared or freshly made is decided by the provider's own binding, not by this factory.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<CitizenLinkageService> citizenLinkageServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Stores the providers without checking them, so a null provider goes unnoticed until get()
   * dereferences it.
   */
  public AndroidCitizenToolbarSubtitleViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.citizenLinkageServiceProvider = citizenLinkageServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order, from
   * curaBus to fhirServiceWrapper. If one of them throws, the later providers are not called and
   * no view model is built.
   */
  @Override
  public AndroidCitizenToolbarSubtitleViewModel get() {
    return newInstance(curaBusProvider.get(), citizenContextProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenServiceProvider.get(), admissionServiceProvider.get(), guardianServiceProvider.get(), citizenLinkageServiceProvider.get(), fhirServiceWrapperProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject.Provider references. Each one is adapted with
   * Providers.asDaggerProvider so that the factory stores a single provider type internally.
   */
  public static AndroidCitizenToolbarSubtitleViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AndroidCitizenToolbarSubtitleViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(citizenLinkageServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Takes providers that are already of the dagger.internal type and stores them as given, with no
   * adapting step.
   */
  public static AndroidCitizenToolbarSubtitleViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AndroidCitizenToolbarSubtitleViewModel_Factory(curaBusProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, citizenServiceProvider, admissionServiceProvider, guardianServiceProvider, citizenLinkageServiceProvider, fhirServiceWrapperProvider);
  }

  /**
   * Can be called without any providers, for example by code that already holds the nine objects.
   * get() routes through here, so the view model is constructed in only one place.
   */
  public static AndroidCitizenToolbarSubtitleViewModel newInstance(CuraBus curaBus,
      CitizenContext citizenContext, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenService citizenService,
      AdmissionService admissionService, GuardianService guardianService,
      CitizenLinkageService citizenLinkageService, FhirServiceWrapper fhirService) {
    // The argument order must match the view model constructor exactly. The FhirServiceWrapper
    // arrives under the parameter name fhirService and is passed as the last argument.
    return new AndroidCitizenToolbarSubtitleViewModel(curaBus, citizenContext, asyncExecutor, dialogService, citizenService, admissionService, guardianService, citizenLinkageService, fhirService);
  }
}
