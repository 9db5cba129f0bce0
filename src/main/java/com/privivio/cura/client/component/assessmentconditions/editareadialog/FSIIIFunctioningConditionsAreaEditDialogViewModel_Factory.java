/*
 * Dagger factory that builds FSIIIFunctioningConditionsAreaEditDialogViewModel instances. It keeps
 * one provider per injection site. get() first builds the object through newInstance with the
 * seven constructor dependencies, then sets the remaining collaborators by member injection: the
 * DialogViewModel2 members first, then the VersionedDialogViewModel members. NavigationService
 * appears twice, ResourceManager three times, and DialogService and AsyncExecutor twice, because
 * each site has its own provider and each is queried separately. Whether they yield one shared
 * object is up to the providers, not this factory. The static create overloads build the factory,
 * and newInstance performs construction alone.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Exposes view-model creation through Dagger's Factory interface, whose get() is implemented
 * below.
 */
public final class FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory implements Factory<FSIIIFunctioningConditionsAreaEditDialogViewModel> 
{
	  /**
	   * This provider and the next six feed the view model's constructor, in the order its
	   * parameters are declared.
	   */
	  private final Provider<OrganizationService> organizationServiceProvider;

	  private final Provider<FSIIIFunctioningConditionsAreaService> fsiiiFunctioningConditionsAreaServiceProvider;

	  private final Provider<CitizenContext> citizenContextProvider;

	  private final Provider<UserContext> userContextProvider;

	  private final Provider<CitizenService> citizenServiceProvider;

	  private final Provider<ResourceManager> resourceManagerProvider;

	  private final Provider<NavigationService> navigationServiceProvider;

	  /**
	   * This provider and the next eight feed DialogViewModel2's member injection in get().
	   */
	  private final Provider<AsyncExecutor> asyncExecutorProvider;

	  private final Provider<DialogService> dialogServiceProvider;

	  /**
	   * A NavigationService provider separate from the constructor's, used only for the injected
	   * NavigationService member.
	   */
	  private final Provider<NavigationService> navigationServiceProvider2;

	  /**
	   * A ResourceManager provider separate from the constructor's, used only for
	   * DialogViewModel2's injected member.
	   */
	  private final Provider<ResourceManager> resourceManagerProvider2;

	  private final Provider<TimestampService> timestampServiceProvider;

	  private final Provider<ViewModelStorage> viewModelStorageProvider;

	  private final Provider<CuraLogger> curaLoggerProvider;

	  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

	  private final Provider<CuraMergeService> mergeServiceProvider;

	  /**
	   * This provider and the next two feed VersionedDialogViewModel's member injection. Each is
	   * distinct from the same-typed providers used earlier.
	   */
	  private final Provider<ResourceManager> resourceManagerProvider3;

	  private final Provider<DialogService> dialogServiceProvider2;

	  private final Provider<AsyncExecutor> asyncExecutorProvider2;

	  /**
	   * Stores the providers without calling any, so no dependency is created before get().
	   * Several parameters share a type, so swapping two of them would still compile but would
	   * send a dependency to the wrong injection site.
	   */
	  public FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory(Provider<OrganizationService> organizationServiceProvider, Provider<FSIIIFunctioningConditionsAreaService> fsiiiFunctioningConditionsAreaServiceProvider, Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider, Provider<CitizenService> citizenServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NavigationService> navigationServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<NavigationService> navigationServiceProvider2, Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider, Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<CuraMergeService> mergeServiceProvider, Provider<ResourceManager> resourceManagerProvider3, Provider<DialogService> dialogServiceProvider2, Provider<AsyncExecutor> asyncExecutorProvider2)
	  {
	    // Plain assignments with no null checks; a null provider would only fail when get() calls
	    // it.
	    this.organizationServiceProvider = organizationServiceProvider;
	    this.fsiiiFunctioningConditionsAreaServiceProvider = fsiiiFunctioningConditionsAreaServiceProvider;
	    this.citizenContextProvider = citizenContextProvider;
	    this.userContextProvider = userContextProvider;
	    this.citizenServiceProvider = citizenServiceProvider;
	    this.resourceManagerProvider = resourceManagerProvider;
	    this.navigationServiceProvider = navigationServiceProvider;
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
	  public FSIIIFunctioningConditionsAreaEditDialogViewModel get()
	  {
	    // Each call queries every provider afresh and returns a new view model; the factory caches
	    // nothing.
	    FSIIIFunctioningConditionsAreaEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiFunctioningConditionsAreaServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
	    // Member injection runs only after the constructor has returned. The constructor and field
	    // initialisers of the view model and its base classes therefore cannot rely on any of
	    // these members.
	    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
	    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
	    // The second NavigationService and ResourceManager providers are used here, not the ones
	    // passed to the constructor.
	    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
	    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
	    // TimestampService, ViewModelStorage, CuraLogger, FhirServiceWrapper and the merge service
	    // each have a single provider and are injected only as DialogViewModel2 members.
	    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
	    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
	    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
	    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
	    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
	    // The VersionedDialogViewModel members are set last. Its ResourceManager, DialogService
	    // and AsyncExecutor come from their own providers, separate from the DialogViewModel2
	    // ones.
	    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
	    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
	    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
	    
	    // At this point both member-injection steps have run, unlike an instance made by
	    // newInstance alone.
	    return instance;
	  }

	  /**
	   * Overload taking javax.inject providers. Each one is adapted with
	   * Providers.asDaggerProvider before being stored, so inside the factory only Dagger's
	   * Provider type is used.
	   */
	  public static FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory create(javax.inject.Provider<OrganizationService> organizationServiceProvider, javax.inject.Provider<FSIIIFunctioningConditionsAreaService> fsiiiFunctioningConditionsAreaServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<NavigationService> navigationServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<NavigationService> navigationServiceProvider2, javax.inject.Provider<ResourceManager> resourceManagerProvider2, javax.inject.Provider<TimestampService> timestampServiceProvider, javax.inject.Provider<ViewModelStorage> viewModelStorageProvider, javax.inject.Provider<CuraLogger> curaLoggerProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<CuraMergeService> mergeServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider3, javax.inject.Provider<DialogService> dialogServiceProvider2, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2)
	  {
	    return new FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionsAreaServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
	  }

	  /**
	   * Overload taking Dagger providers, which are stored as given without adaptation.
	   */
	  public static FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory create(Provider<OrganizationService> organizationServiceProvider, Provider<FSIIIFunctioningConditionsAreaService> fsiiiFunctioningConditionsAreaServiceProvider, Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider, Provider<CitizenService> citizenServiceProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NavigationService> navigationServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<NavigationService> navigationServiceProvider2, Provider<ResourceManager> resourceManagerProvider2, Provider<TimestampService> timestampServiceProvider, Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<CuraMergeService> mergeServiceProvider, Provider<ResourceManager> resourceManagerProvider3, Provider<DialogService> dialogServiceProvider2, Provider<AsyncExecutor> asyncExecutorProvider2)
	  {
	    return new FSIIIFunctioningConditionsAreaEditDialogViewModel_Factory(organizationServiceProvider, fsiiiFunctioningConditionsAreaServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
	  }

	  public static FSIIIFunctioningConditionsAreaEditDialogViewModel newInstance(OrganizationService organizationService, FSIIIFunctioningConditionsAreaService fsiiiFunctioningConditionsAreaService, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService, ResourceManager resourceManager, NavigationService navigationService)
	  {
	    return new FSIIIFunctioningConditionsAreaEditDialogViewModel(organizationService, fsiiiFunctioningConditionsAreaService, citizenContext, userContext, citizenService, resourceManager, navigationService);
	  }
}
