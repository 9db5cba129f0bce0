/*
 * Builds AndroidAttachmentService for Dagger from providers of its four dependencies: settings
 * wrapper, local FHIR database service, resource manager and logger. Each get() pulls current
 * values from all four providers and constructs a new service, with no caching here. One create
 * overload adapts javax.inject providers into Dagger's type; the other stores Dagger providers as
 * given. newInstance constructs directly when the dependencies are already at hand.
 */
package com.privivio.cura.client.core.attachment;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidAttachmentService_Factory implements Factory<AndroidAttachmentService> {
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> loggerProvider;

  public AndroidAttachmentService_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> loggerProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.localContentFHIRDBServiceProvider = localContentFHIRDBServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AndroidAttachmentService get() {
    // Provider order must match the service constructor's parameter order: settings, database,
    // resources, logger.
    return newInstance(settingServiceWrapperProvider.get(), localContentFHIRDBServiceProvider.get(), resourceManagerProvider.get(), loggerProvider.get());
  }

  public static AndroidAttachmentService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields share
    // one type.
    return new AndroidAttachmentService_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(localContentFHIRDBServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loggerProvider));
  }

  public static AndroidAttachmentService_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LocalContentFHIRDBService> localContentFHIRDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> loggerProvider) {
    return new AndroidAttachmentService_Factory(settingServiceWrapperProvider, localContentFHIRDBServiceProvider, resourceManagerProvider, loggerProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given dependencies straight to the constructor.
   */
  public static AndroidAttachmentService newInstance(SettingServiceWrapper settingServiceWrapper,
      LocalContentFHIRDBService localContentFHIRDBService, ResourceManager resourceManager,
      CuraLogger logger) {
    return new AndroidAttachmentService(settingServiceWrapper, localContentFHIRDBService, resourceManager, logger);
  }
}
