/*
 * Dagger factory that supplies UpcomingFollowupService with fourteen dependencies: six general
 * services and wrappers, followed by eight FSIII follow-up services. The FSIII services come as
 * one condition service and one area service for each of training, preventive, functioning and
 * health. Providers are stored at construction and asked for values only in get, which hands them
 * to newInstance and from there to the service's constructor. The argument order is the same in
 * every member and must stay matched to that constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so a component can call get whenever it needs an
 * UpcomingFollowupService; the factory itself keeps no instance between calls.
 */
public final class UpcomingFollowupService_Factory implements Factory<UpcomingFollowupService> {
  /**
   * The first six providers feed the general services, and their order here mirrors the
   * constructor argument order.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Provides the online wrapper alongside the FhirServiceWrapper from the first provider; the
   * service receives both.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  /**
   * Provides the feature configuration service, the last of the six general dependencies and the
   * argument just before the FSIII pairs.
   */
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The FSIII providers come in pairs, condition service first and area service second, in the
   * order training, preventive, functioning, health.
   */
  private final Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider;

  /**
   * The field name reads ConditionArea while its type is ConditionsArea, so a search by the type
   * name will not find this field.
   */
  private final Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider;

  /**
   * Preventive pair: the condition service is here and the area service is on the next field,
   * whose name again drops the s of its type.
   */
  private final Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider;

  private final Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider;

  /**
   * Functioning pair: the condition service is here, and its area service is on the next field.
   */
  private final Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider;

  private final Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider;

  /**
   * Health pair, the last of the four; its area provider is the final constructor argument.
   */
  private final Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider;

  private final Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider;

  /**
   * Accepts Dagger providers only; javax.inject providers go through the first create overload,
   * which adapts each one.
   */
  public UpcomingFollowupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider) {
    // Only stores the providers. No value is requested here, so nothing is built until get is
    // called, and a provider that would fail only fails then.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    // From here the eight FSIII providers are stored in pair order, matching the constructor
    // parameters one for one.
    this.fsiiiTrainingConditionFollowupServiceProvider = fsiiiTrainingConditionFollowupServiceProvider;
    this.fsiiiTrainingConditionAreaFollowupServiceProvider = fsiiiTrainingConditionAreaFollowupServiceProvider;
    this.fsiiiPreventiveConditionFollowupServiceProvider = fsiiiPreventiveConditionFollowupServiceProvider;
    this.fsiiiPreventiveConditionAreaFollowupServiceProvider = fsiiiPreventiveConditionAreaFollowupServiceProvider;
    this.fsiiiFunctioningConditionFollowupServiceProvider = fsiiiFunctioningConditionFollowupServiceProvider;
    this.fsiiiFunctioningConditionAreaFollowupServiceProvider = fsiiiFunctioningConditionAreaFollowupServiceProvider;
    this.fsiiiHealthConditionFollowupServiceProvider = fsiiiHealthConditionFollowupServiceProvider;
    this.fsiiiHealthConditionAreaFollowupServiceProvider = fsiiiHealthConditionAreaFollowupServiceProvider;
  }

  /**
   * Every call asks all fourteen providers for a value and builds a new service from them. A
   * provider bound to a single instance hands out the same object each time, and any other
   * provider hands out a fresh one.
   */
  @Override
  public UpcomingFollowupService get() {
    // Arguments run in field order. Since all fourteen types differ, a swap in this list would not
    // compile. A new dependency must be added here, in the constructor, in both create overloads
    // and in newInstance, at the matching position.
    return newInstance(fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), loginHierarchyServiceProvider.get(), citizenServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), featureConfigurationServiceProvider.get(), fsiiiTrainingConditionFollowupServiceProvider.get(), fsiiiTrainingConditionAreaFollowupServiceProvider.get(), fsiiiPreventiveConditionFollowupServiceProvider.get(), fsiiiPreventiveConditionAreaFollowupServiceProvider.get(), fsiiiFunctioningConditionFollowupServiceProvider.get(), fsiiiFunctioningConditionAreaFollowupServiceProvider.get(), fsiiiHealthConditionFollowupServiceProvider.get(), fsiiiHealthConditionAreaFollowupServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before building the factory,
   * so callers holding either kind of provider reach the same constructor.
   */
  public static UpcomingFollowupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider) {
    // Each adapter is built once per create call and then reused for every later get on the
    // returned factory.
    return new UpcomingFollowupService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionAreaFollowupServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionFollowupServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionAreaFollowupServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it passes them through unchanged.
   */
  public static UpcomingFollowupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FSIIITrainingConditionFollowupService> fsiiiTrainingConditionFollowupServiceProvider,
      Provider<FSIIITrainingConditionsAreaFollowupService> fsiiiTrainingConditionAreaFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionFollowupService> fsiiiPreventiveConditionFollowupServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaFollowupService> fsiiiPreventiveConditionAreaFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionFollowupService> fsiiiFunctioningConditionFollowupServiceProvider,
      Provider<FSIIIFunctioningConditionAreaFollowupService> fsiiiFunctioningConditionAreaFollowupServiceProvider,
      Provider<FSIIIHealthConditionFollowupService> fsiiiHealthConditionFollowupServiceProvider,
      Provider<FSIIIHealthConditionAreaFollowupService> fsiiiHealthConditionAreaFollowupServiceProvider) {
    return new UpcomingFollowupService_Factory(fhirServiceWrapperProvider, settingServiceWrapperProvider, loginHierarchyServiceProvider, citizenServiceProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider, fsiiiTrainingConditionFollowupServiceProvider, fsiiiTrainingConditionAreaFollowupServiceProvider, fsiiiPreventiveConditionFollowupServiceProvider, fsiiiPreventiveConditionAreaFollowupServiceProvider, fsiiiFunctioningConditionFollowupServiceProvider, fsiiiFunctioningConditionAreaFollowupServiceProvider, fsiiiHealthConditionFollowupServiceProvider, fsiiiHealthConditionAreaFollowupServiceProvider);
  }

  /**
   * Builds the service straight from ready instances and bypasses every provider. Because get
   * relies on it, a change to the service constructor must be mirrored here.
   */
  public static UpcomingFollowupService newInstance(FhirServiceWrapper fhirServiceWrapper,
      SettingServiceWrapper settingServiceWrapper, LoginHierarchyService loginHierarchyService,
      CitizenService citizenService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FeatureConfigurationService featureConfigurationService,
      FSIIITrainingConditionFollowupService fsiiiTrainingConditionFollowupService,
      FSIIITrainingConditionsAreaFollowupService fsiiiTrainingConditionAreaFollowupService,
      FSIIIPreventiveConditionFollowupService fsiiiPreventiveConditionFollowupService,
      FSIIIPreventiveConditionsAreaFollowupService fsiiiPreventiveConditionAreaFollowupService,
      FSIIIFunctioningConditionFollowupService fsiiiFunctioningConditionFollowupService,
      FSIIIFunctioningConditionAreaFollowupService fsiiiFunctioningConditionAreaFollowupService,
      FSIIIHealthConditionFollowupService fsiiiHealthConditionFollowupService,
      FSIIIHealthConditionAreaFollowupService fsiiiHealthConditionAreaFollowupService) {
    // Passes the arguments in declaration order to the UpcomingFollowupService constructor; their
    // types are the only check that each one lands in the right slot.
    return new UpcomingFollowupService(fhirServiceWrapper, settingServiceWrapper, loginHierarchyService, citizenService, fhirServiceOnlineWrapper, featureConfigurationService, fsiiiTrainingConditionFollowupService, fsiiiTrainingConditionAreaFollowupService, fsiiiPreventiveConditionFollowupService, fsiiiPreventiveConditionAreaFollowupService, fsiiiFunctioningConditionFollowupService, fsiiiFunctioningConditionAreaFollowupService, fsiiiHealthConditionFollowupService, fsiiiHealthConditionAreaFollowupService);
  }
}
