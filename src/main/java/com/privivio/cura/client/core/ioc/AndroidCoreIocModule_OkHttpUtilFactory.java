/*
 * Supplies an OKHttpUtil by resolving four dependencies (an AuthenticatedRequestBuilder, a
 * ConfigurationService, a RequestIdAdapter and a TenantContextAdapter) and passing them to the
 * module's okHttpUtil method. Each dependency sits behind its own provider and is resolved only
 * inside get(), so every call fetches all four again and asks the module for a new result. The
 * same four-argument order runs through the constructor, both create overloads and the static
 * okHttpUtil method.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_OkHttpUtilFactory implements Factory<OKHttpUtil> {
  private final AndroidCoreIocModule module;

  private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<RequestIdAdapter> requestIdAdapterProvider;

  private final Provider<TenantContextAdapter> tenantContextAdapterProvider;

  /**
   * The four providers are positional and all appear in the same order elsewhere in this class;
   * swapping two of the same shape would still compile only if their types matched, so the order
   * must be kept aligned with the module method's parameters.
   */
  public AndroidCoreIocModule_OkHttpUtilFactory(AndroidCoreIocModule module,
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<RequestIdAdapter> requestIdAdapterProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    this.module = module;
    this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.requestIdAdapterProvider = requestIdAdapterProvider;
    this.tenantContextAdapterProvider = tenantContextAdapterProvider;
  }

  @Override
  public OKHttpUtil get() {
    // The four providers are called left to right in argument order, so any side effect or failure
    // while building them happens in that sequence before the module method runs.
    return okHttpUtil(module, authenticatedRequestBuilderProvider.get(), configurationServiceProvider.get(), requestIdAdapterProvider.get(), tenantContextAdapterProvider.get());
  }

  public static AndroidCoreIocModule_OkHttpUtilFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<RequestIdAdapter> requestIdAdapterProvider,
      javax.inject.Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    // Each javax.inject.Provider is wrapped separately with Providers.asDaggerProvider so the
    // constructor receives four Dagger providers in the same order.
    return new AndroidCoreIocModule_OkHttpUtilFactory(module, Providers.asDaggerProvider(authenticatedRequestBuilderProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(requestIdAdapterProvider), Providers.asDaggerProvider(tenantContextAdapterProvider));
  }

  public static AndroidCoreIocModule_OkHttpUtilFactory create(AndroidCoreIocModule module,
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<RequestIdAdapter> requestIdAdapterProvider,
      Provider<TenantContextAdapter> tenantContextAdapterProvider) {
    return new AndroidCoreIocModule_OkHttpUtilFactory(module, authenticatedRequestBuilderProvider, configurationServiceProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
  }

  public static OKHttpUtil okHttpUtil(AndroidCoreIocModule instance,
      AuthenticatedRequestBuilder authenticatedRequestBuilder,
      ConfigurationService configurationService, RequestIdAdapter requestIdAdapter,
      TenantContextAdapter tenantContextAdapter) {
    // Being static, this method can be called with four already-resolved dependencies and no
    // factory instance. A null from the module method is turned into a NullPointerException rather
    // than returned.
    return Preconditions.checkNotNullFromProvides(instance.okHttpUtil(authenticatedRequestBuilder, configurationService, requestIdAdapter, tenantContextAdapter));
  }
}
