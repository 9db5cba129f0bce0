/*
 * Builds FSIIIFunctioningConditionsEditDialogViewModel instances for Dagger's Factory interface
 * from twenty-one providers held in final fields. Each get() call first constructs the view model
 * with nine dependencies through newInstance. It then sets twelve more through the static setters
 * of DialogViewModel2_MembersInjector and VersionedDialogViewModel_MembersInjector, and returns
 * the result. The two create overloads accept either javax.inject or Dagger providers, and both
 * end in the same constructor. A type that appears more than once, such as ResourceManager with
 * three providers, gets a separate provider for each place its value is handed over.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIFunctioningConditionsEditDialogViewModel_Factory implements Factory<FSIIIFunctioningConditionsEditDialogViewModel> {
  /**
   * The fields from here through referencedConditionsServiceProvider feed the view model's
   * constructor, in the same order as newInstance's parameters.
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * This field and the ones after it feed member setters rather than the constructor. The first
   * nine go to DialogViewModel2_MembersInjector and the last three go to
   * VersionedDialogViewModel_MembersInjector.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This is a second NavigationService provider, used only for the setter in get(), while
   * navigationServiceProvider goes to the constructor. Whether the two yield the same object
   * depends on how each is bound.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * This ResourceManager provider feeds the DialogViewModel2 setter. resourceManagerProvider feeds
   * the constructor, and resourceManagerProvider3 feeds the VersionedDialogViewModel setter.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * This third ResourceManager provider is read only by the
   * VersionedDialogViewModel_MembersInjector setter in get().
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  /**
   * This DialogService and the AsyncExecutor below are the second providers of their types, and
   * they serve only the VersionedDialogViewModel setters.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * The constructor stores the providers without calling them, so no dependency is created until
   * get() runs. All twenty-one parameters are positional and several share a type, so a caller
   * that swaps two ResourceManager or DialogService providers still compiles but wires the wrong
   * one.
   */
  public FSIIIFunctioningConditionsEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.organizationServiceProvider = organizationServiceProvider;
    this.fsiiiFunctioningConditionsServiceProvider = fsiiiFunctioningConditionsServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public FSIIIFunctioningConditionsEditDialogViewModel get() {
    // This calls get() on each constructor provider in newInstance's parameter order. Every
    // factory get() therefore builds a new view model, while each dependency is new or shared
    // according to its own provider.
    FSIIIFunctioningConditionsEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiFunctioningConditionsServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), navigationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // The member setters run only after the constructor has returned, so the constructor cannot
    // rely on any of these twelve values being set.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel setters run after all nine DialogViewModel2 setters. They take
    // their values from the second or third provider of types already injected above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // At this point the instance holds the nine constructor values plus the twelve set members.
    return instance;
  }

  /**
   * This overload wraps each javax.inject provider with Providers.asDaggerProvider, one by one in
   * constructor order, and then delegates to the constructor.
   */
  public static FSIIIFunctioningConditionsEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FSIIIFunctioningConditionsEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * This overload takes Dagger providers as they are and passes them straight to the constructor,
   * so the argument order must match the constructor's parameter order exactly.
   */
  public static FSIIIFunctioningConditionsEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FSIIIFunctioningConditionsEditDialogViewModel_Factory(organizationServiceProvider, fsiiiFunctioningConditionsServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, valueSetServiceProvider, navigationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * This builds the view model from the nine constructor dependencies only. A caller that uses it
   * directly gets an object whose twelve member fields stay unset until they are injected
   * afterwards, for example by
   * FSIIIFunctioningConditionsEditDialogViewModel_MembersInjector.injectMembers.
   */
  public static FSIIIFunctioningConditionsEditDialogViewModel newInstance(
      OrganizationService organizationService,
      FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      ResourceManager resourceManager, ValueSetService valueSetService,
      NavigationService navigationService, IReferencedConditionsServiceAPI referencedConditionsService) {
    return new FSIIIFunctioningConditionsEditDialogViewModel(organizationService, fsiiiFunctioningConditionsService, citizenContext, userContext, citizenService, resourceManager, valueSetService, navigationService, referencedConditionsService);
  }
}
