/*
 * Builds SettingServiceOffline instances for Dagger injection, taking each dependency from its
 * provider at the moment get is called. get calls newInstance each time, so every call constructs
 * a new service. The create overloads accept either javax.inject or Dagger providers, and convert
 * javax.inject ones with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingServiceOffline_Factory implements Factory<SettingServiceOffline> {
  // Providers are held instead of instances, so dependencies are resolved lazily, once per get
  // call.
  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  private final Provider<SettingSynchronizeService> settingSynchronizeServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public SettingServiceOffline_Factory(
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.localMasterDataFHIRDBServiceProvider = localMasterDataFHIRDBServiceProvider;
    this.settingSynchronizeServiceProvider = settingSynchronizeServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public SettingServiceOffline get() {
    // Each get asks all three providers again, and whatever they yield at that moment goes into
    // the new service.
    return newInstance(localMasterDataFHIRDBServiceProvider.get(), settingSynchronizeServiceProvider.get(), userContextProvider.get());
  }

  // This overload takes javax.inject providers and adapts each one to a Dagger Provider, so the
  // constructor only deals with one provider type.
  public static SettingServiceOffline_Factory create(
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      javax.inject.Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new SettingServiceOffline_Factory(Providers.asDaggerProvider(localMasterDataFHIRDBServiceProvider), Providers.asDaggerProvider(settingSynchronizeServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static SettingServiceOffline_Factory create(
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<SettingSynchronizeService> settingSynchronizeServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new SettingServiceOffline_Factory(localMasterDataFHIRDBServiceProvider, settingSynchronizeServiceProvider, userContextProvider);
  }

  // Builds the service directly from ready instances without providers. get uses it too, so both
  // paths share one construction call.
  public static SettingServiceOffline newInstance(
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      SettingSynchronizeService settingSynchronizeService, UserContext userContext) {
    return new SettingServiceOffline(localMasterDataFHIRDBService, settingSynchronizeService, userContext);
  }
}
