/*
 * Builds FHIRSynchronizeToServerService instances for Dagger's injection graph from seventeen
 * dependency providers. The constructor and both create overloads only store one provider for each
 * constructor argument. get() resolves every provider and passes the results to newInstance, which
 * is the one place here that calls the service constructor. Each get() call resolves the providers
 * again and builds a new service, because this class keeps no instance between calls. Any reuse of
 * dependencies therefore comes from the providers passed in. The argument order in get() and
 * newInstance follows the service constructor's parameter order.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Dagger's Factory lets the graph obtain a service through get() alone, with no
 * knowledge of the seventeen constructor arguments or where they come from.
 */
public final class FHIRSynchronizeToServerService_Factory implements Factory<FHIRSynchronizeToServerService> {
  /**
   * Each field holds the provider for one service constructor argument, declared in the same order
   * as those arguments. None of them is called until get() runs, so building the factory creates
   * no dependency.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<BinaryResourceService> binaryResourceServiceProvider;

  private final Provider<ExternalStorageBinaryResourceService> externalStorageBinaryResourceServiceProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  /**
   * Stores the providers as given and checks none of them for null. A null provider only fails
   * later, with a NullPointerException when get() calls it, not when the factory is built.
   */
  public FHIRSynchronizeToServerService_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<ExternalStorageBinaryResourceService> externalStorageBinaryResourceServiceProvider,
      Provider<CuraFileSystem> curaFileSystemProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.curaBusProvider = curaBusProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.binaryResourceServiceProvider = binaryResourceServiceProvider;
    this.externalStorageBinaryResourceServiceProvider = externalStorageBinaryResourceServiceProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
  }

  /**
   * Calls every provider each time it runs. Whether two services share a dependency, such as the
   * same CuraBus or AsyncExecutor, depends entirely on what each provider returns.
   */
  @Override
  public FHIRSynchronizeToServerService get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order,
    // from the FHIR context to the file system. If one provider throws, no later provider is
    // resolved and no service is built. A provider with side effects is therefore affected by
    // where it sits in this list.
    return newInstance(curaFhirContextProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceOfflineWrapperProvider.get(), fhirServiceResourceWrapperProvider.get(), fhirSynchronizeToDeviceServiceProvider.get(), resourceManagerProvider.get(), curaPerformanceLoggerProvider.get(), curaBusProvider.get(), connectivityServiceProvider.get(), citizenContextProvider.get(), alertServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), binaryResourceServiceProvider.get(), externalStorageBinaryResourceServiceProvider.get(), curaFileSystemProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider,
   * because the constructor only takes dagger.internal.Provider. Each wrapped provider keeps its
   * position, so the seventeen arguments reach the constructor in the order they arrive. The
   * wrapping does not resolve anything; every provider is still first called from get().
   */
  public static FHIRSynchronizeToServerService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<BinaryResourceService> binaryResourceServiceProvider,
      javax.inject.Provider<ExternalStorageBinaryResourceService> externalStorageBinaryResourceServiceProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider) {
    return new FHIRSynchronizeToServerService_Factory(Providers.<CuraFhirContext>asDaggerProvider(curaFhirContextProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<FHIRServiceOfflineWrapper>asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.<FHIRServiceResourceWrapper>asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.<FHIRSynchronizeToDeviceService>asDaggerProvider(fhirSynchronizeToDeviceServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<CuraPerformanceLogger>asDaggerProvider(curaPerformanceLoggerProvider), Providers.<CuraBus>asDaggerProvider(curaBusProvider), Providers.<ConnectivityService>asDaggerProvider(connectivityServiceProvider), Providers.<CitizenContext>asDaggerProvider(citizenContextProvider), Providers.<AlertService>asDaggerProvider(alertServiceProvider), Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<BinaryResourceService>asDaggerProvider(binaryResourceServiceProvider), Providers.<ExternalStorageBinaryResourceService>asDaggerProvider(externalStorageBinaryResourceServiceProvider), Providers.<CuraFileSystem>asDaggerProvider(curaFileSystemProvider));
  }

  /**
   * Takes providers that already have the dagger.internal.Provider type and hands them to the
   * constructor unchanged, with no wrapping and no checks. The argument order is the same as the
   * javax.inject overload, so switching a caller between the two overloads needs no reordering.
   */
  public static FHIRSynchronizeToServerService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<ExternalStorageBinaryResourceService> externalStorageBinaryResourceServiceProvider,
      Provider<CuraFileSystem> curaFileSystemProvider) {
    return new FHIRSynchronizeToServerService_Factory(curaFhirContextProvider, fhirServiceOnlineWrapperProvider, fhirServiceOfflineWrapperProvider, fhirServiceResourceWrapperProvider, fhirSynchronizeToDeviceServiceProvider, resourceManagerProvider, curaPerformanceLoggerProvider, curaBusProvider, connectivityServiceProvider, citizenContextProvider, alertServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, binaryResourceServiceProvider, externalStorageBinaryResourceServiceProvider, curaFileSystemProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, with no providers
   * involved. get() routes through here, and code that already holds all seventeen dependencies
   * can call it the same way. Every value goes unchanged into the service constructor in parameter
   * order, and nothing is checked or defaulted here.
   */
  public static FHIRSynchronizeToServerService newInstance(
      CuraFhirContext curaFhirContext, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      ResourceManager resourceManager, CuraPerformanceLogger curaPerformanceLogger,
      CuraBus curaBus, ConnectivityService connectivityService, CitizenContext citizenContext,
      AlertService alertService, AsyncExecutor asyncExecutor, DialogService dialogService,
      UserContext userContext, BinaryResourceService binaryResourceService,
      ExternalStorageBinaryResourceService externalStorageBinaryResourceService,
      CuraFileSystem curaFileSystem) {
    return new FHIRSynchronizeToServerService(curaFhirContext, fhirServiceOnlineWrapper, fhirServiceOfflineWrapper, fhirServiceResourceWrapper, fhirSynchronizeToDeviceService, resourceManager, curaPerformanceLogger, curaBus, connectivityService, citizenContext, alertService, asyncExecutor, dialogService, userContext, binaryResourceService, externalStorageBinaryResourceService, curaFileSystem);
  }
}
