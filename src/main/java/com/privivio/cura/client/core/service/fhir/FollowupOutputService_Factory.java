/*
 * Dagger factory that builds FollowupOutputService from four providers. Each get() asks every
 * provider for a value and constructs a new service, so whether the dependencies are shared
 * depends on the providers, not on this class. One create overload takes javax.inject providers
 * and wraps them with Providers.asDaggerProvider, the other takes Dagger providers directly.
 * newInstance builds a service from ready dependencies without any provider.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowupOutputService_Factory implements Factory<FollowupOutputService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;

  public FollowupOutputService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.followupOutputTopicServiceProvider = followupOutputTopicServiceProvider;
  }

  @Override
  public FollowupOutputService get() {
    // The provider values are passed in the constructor's parameter order: FHIR wrapper, settings,
    // timestamps, then topic service.
    return newInstance(fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), timestampServiceProvider.get(), followupOutputTopicServiceProvider.get());
  }

  public static FollowupOutputService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider) {
    // Each javax.inject provider is adapted to Dagger's Provider type before being stored.
    return new FollowupOutputService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(followupOutputTopicServiceProvider));
  }

  public static FollowupOutputService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider) {
    return new FollowupOutputService_Factory(fhirServiceWrapperProvider, settingServiceWrapperProvider, timestampServiceProvider, followupOutputTopicServiceProvider);
  }

  // Bypasses the providers entirely, so the caller supplies already-built dependencies.
  public static FollowupOutputService newInstance(
      FhirServiceWrapper fhirServiceWrapper, SettingServiceWrapper settingServiceWrapper,
      TimestampService timestampService, FollowupOutputTopicService followupOutputTopicService) {
    return new FollowupOutputService(fhirServiceWrapper, settingServiceWrapper, timestampService, followupOutputTopicService);
  }
}
