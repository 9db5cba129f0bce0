/*
 * Produces an FMKManagingOrganizationsDialogService for Dagger. It does this by passing an
 * AndroidFMKManagingOrganizationsDialogService from implProvider through
 * AndroidComponentIocModule.provideManagingOrganizationsDialogService. get() gathers the
 * dependency and delegates to the static helper, which invokes the module and checks that the
 * result is not null. Each get() repeats the whole chain, because nothing is cached in this class.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.AndroidFMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory implements Factory<FMKManagingOrganizationsDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Queried on every get(). If this provider is unscoped, each request hands the module a
   * different implementation object.
   */
  private final Provider<AndroidFMKManagingOrganizationsDialogService> implProvider;

  public AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidFMKManagingOrganizationsDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FMKManagingOrganizationsDialogService get() {
    return provideManagingOrganizationsDialogService(module, implProvider.get());
  }

  /**
   * Overload for a javax.inject.Provider. Providers.asDaggerProvider converts it so that the
   * constructor receives the Dagger provider type.
   */
  public static AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidFMKManagingOrganizationsDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  /**
   * Passes a Dagger provider through unchanged, with no adapter layer.
   */
  public static AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidFMKManagingOrganizationsDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideManagingOrganizationsDialogServiceFactory(module, implProvider);
  }

  public static FMKManagingOrganizationsDialogService provideManagingOrganizationsDialogService(
      AndroidComponentIocModule instance, AndroidFMKManagingOrganizationsDialogService impl) {
    // checkNotNullFromProvides raises a NullPointerException when the module method returns null,
    // so consumers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideManagingOrganizationsDialogService(impl));
  }
}
