/*
 * Creates FmkEffectuationService instances for Dagger from providers of the citizen context, the
 * FMK FHIR wrapper and the settings wrapper. Every get call reads all three providers and builds a
 * new service, so any sharing of instances depends on what the providers return.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FmkEffectuationService_Factory implements Factory<FmkEffectuationService> {
  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Typed as the FMK-specific wrapper because that is the exact type the service constructor
   * requires.
   */
  private final Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public FmkEffectuationService_Factory(Provider<CitizenContext> citizenContextProvider,
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.fmkFhirServiceWrapperProvider = fmkFhirServiceWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public FmkEffectuationService get() {
    // Arguments are passed in constructor order: citizen context, FMK wrapper, settings wrapper.
    return newInstance(
        citizenContextProvider.get(), 
        fmkFhirServiceWrapperProvider.get(), 
        settingServiceWrapperProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields are always Dagger providers.
   */
  public static FmkEffectuationService_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new FmkEffectuationService_Factory(
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(fmkFhirServiceWrapperProvider),
        Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  /**
   * Takes Dagger providers directly and stores them without wrapping.
   */
  public static FmkEffectuationService_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new FmkEffectuationService_Factory(
        citizenContextProvider, fmkFhirServiceWrapperProvider, settingServiceWrapperProvider);
  }

  /**
   * Direct construction path that bypasses providers entirely, for callers that already hold the
   * dependencies.
   */
  public static FmkEffectuationService newInstance(CitizenContext citizenContext,
      FMKFhirServiceWrapper fmkFhirServiceWrapper, SettingServiceWrapper settingServiceWrapper) {
    return new FmkEffectuationService(citizenContext, fmkFhirServiceWrapper, settingServiceWrapper);
  }
}
