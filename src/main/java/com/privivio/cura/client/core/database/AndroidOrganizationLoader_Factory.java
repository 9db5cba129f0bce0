/*
 * Supplies AndroidOrganizationLoader instances to Dagger from five providers, one per constructor
 * dependency. Each get() call reads every provider once and hands the results to newInstance, so a
 * new loader is built on each call. Whether the dependencies are shared is up to the providers.
 * The two create overloads differ only in whether the providers must first be adapted from
 * javax.inject.
 */
package com.privivio.cura.client.core.database;

import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidOrganizationLoader_Factory implements Factory<AndroidOrganizationLoader> {
  /**
   * The providers are kept in the same order as the loader's constructor parameters, and get()
   * passes their values in that order.
   */
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AndroidOrganizationLoader_Factory(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.httpClientProvider = httpClientProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidOrganizationLoader get() {
    // Arguments follow the constructor order: offline wrapper, file system, HTTP client, security
    // interceptor, resource manager. All five types differ, so a misordering fails to compile
    // rather than mixing up dependencies.
    return newInstance(fhirServiceOfflineWrapperProvider.get(), curaFileSystemProvider.get(), httpClientProvider.get(), defaultSecurityInterceptorProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, in parameter order, then
   * calls the constructor.
   */
  public static AndroidOrganizationLoader_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidOrganizationLoader_Factory(Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(curaFileSystemProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Takes providers that already have the dagger.internal type and stores them unchanged.
   */
  public static AndroidOrganizationLoader_Factory create(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidOrganizationLoader_Factory(fhirServiceOfflineWrapperProvider, curaFileSystemProvider, httpClientProvider, defaultSecurityInterceptorProvider, resourceManagerProvider);
  }

  /**
   * Builds the loader from dependencies that are already resolved, without any provider. get()
   * routes through here too, so a change to the constructor needs only this call updated.
   */
  public static AndroidOrganizationLoader newInstance(
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, CuraFileSystem curaFileSystem,
      HttpClient httpClient, DefaultSecurityInterceptor defaultSecurityInterceptor,
      ResourceManager resourceManager) {
    return new AndroidOrganizationLoader(fhirServiceOfflineWrapper, curaFileSystem, httpClient, defaultSecurityInterceptor, resourceManager);
  }
}
