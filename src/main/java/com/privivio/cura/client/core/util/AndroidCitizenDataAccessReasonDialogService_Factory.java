/*
 * A Dagger factory that builds the citizen data access reason dialog service from providers of its
 * three dependencies. get asks each provider for an instance and constructs a new service on every
 * call, so any reuse of a single service depends on the scope applied around this factory. The two
 * create overloads accept either javax.inject or Dagger providers, and newInstance builds the
 * service directly from objects that are already resolved.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.CitizenDataAccessReasonDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CitizenAffiliatedOrganizationDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCitizenDataAccessReasonDialogService_Factory implements Factory<AndroidCitizenDataAccessReasonDialogService> {
  /**
   * The provider is held rather than its result, so each get call fetches a current instance.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenDataAccessReasonDialogViewModel> accessReasonDialogViewModelProvider;

  private final Provider<CitizenAffiliatedOrganizationDialogViewModel> affiliatedOrganizationDialogViewModelProvider;

  public AndroidCitizenDataAccessReasonDialogService_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenDataAccessReasonDialogViewModel> accessReasonDialogViewModelProvider,
      Provider<CitizenAffiliatedOrganizationDialogViewModel> affiliatedOrganizationDialogViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.accessReasonDialogViewModelProvider = accessReasonDialogViewModelProvider;
    this.affiliatedOrganizationDialogViewModelProvider = affiliatedOrganizationDialogViewModelProvider;
  }

  /**
   * Each call fetches all three dependencies together and constructs a new service; nothing is
   * cached here.
   */
  @Override
  public AndroidCitizenDataAccessReasonDialogService get() {
    return newInstance(resourceManagerProvider.get(), accessReasonDialogViewModelProvider.get(), affiliatedOrganizationDialogViewModelProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's own provider type before calling the constructor, so
   * callers holding either kind can build the factory.
   */
  public static AndroidCitizenDataAccessReasonDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenDataAccessReasonDialogViewModel> accessReasonDialogViewModelProvider,
      javax.inject.Provider<CitizenAffiliatedOrganizationDialogViewModel> affiliatedOrganizationDialogViewModelProvider) {
    return new AndroidCitizenDataAccessReasonDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(accessReasonDialogViewModelProvider), Providers.asDaggerProvider(affiliatedOrganizationDialogViewModelProvider));
  }

  /**
   * Overload for providers that are already of Dagger's type; they are passed through unchanged.
   */
  public static AndroidCitizenDataAccessReasonDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenDataAccessReasonDialogViewModel> accessReasonDialogViewModelProvider,
      Provider<CitizenAffiliatedOrganizationDialogViewModel> affiliatedOrganizationDialogViewModelProvider) {
    return new AndroidCitizenDataAccessReasonDialogService_Factory(resourceManagerProvider, accessReasonDialogViewModelProvider, affiliatedOrganizationDialogViewModelProvider);
  }

  /**
   * Construction path that skips the providers, taking its arguments in the constructor's order.
   */
  public static AndroidCitizenDataAccessReasonDialogService newInstance(
      ResourceManager resourceManager, CitizenDataAccessReasonDialogViewModel accessReasonDialogViewModel,
      CitizenAffiliatedOrganizationDialogViewModel affiliatedOrganizationDialogViewModel) {
    return new AndroidCitizenDataAccessReasonDialogService(resourceManager, accessReasonDialogViewModel, affiliatedOrganizationDialogViewModel);
  }
}
