/*
 * Builds AdministrativeOverviewService instances for Dagger from three providers, one per
 * constructor dependency. get resolves all three providers on each call and hands the results to
 * newInstance, so every call yields a new service. The two create overloads differ only in whether
 * the providers are javax.inject ones that first need wrapping with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.administrativeoverview;

import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdministrativeOverviewService_Factory implements
		Factory<AdministrativeOverviewService> {
	private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
	private final Provider<AdmissionService> admissionServiceProvider;
	private final Provider<OrganizationService> organizationServiceProvider;

	public AdministrativeOverviewService_Factory(
			Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
			Provider<AdmissionService> admissionServiceProvider,
			Provider<OrganizationService> organizationServiceProvider) {
		this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
		this.admissionServiceProvider = admissionServiceProvider;
		this.organizationServiceProvider = organizationServiceProvider;
	}

	/**
	 * The providers are asked in constructor-parameter order, and newInstance passes their results
	 * straight to the injected constructor.
	 */
	@Override
	public AdministrativeOverviewService get() {
		return newInstance(
				fhirServiceWrapperProvider.get(),
				admissionServiceProvider.get(),
				organizationServiceProvider.get());
	}

	/**
	 * Wraps each javax.inject provider, so the factory only ever holds Dagger Provider instances.
	 */
	public static AdministrativeOverviewService_Factory create(
			javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
			javax.inject.Provider<AdmissionService> admissionServiceProvider,
			javax.inject.Provider<OrganizationService> organizationServiceProvider) {
		return new AdministrativeOverviewService_Factory(
				Providers.asDaggerProvider(fhirServiceWrapperProvider),
				Providers.asDaggerProvider(admissionServiceProvider),
				Providers.asDaggerProvider(organizationServiceProvider));
	}

	public static AdministrativeOverviewService_Factory create(
			Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
			Provider<AdmissionService> admissionServiceProvider,
			Provider<OrganizationService> organizationServiceProvider) {
		return new AdministrativeOverviewService_Factory(
				fhirServiceWrapperProvider, admissionServiceProvider,
				organizationServiceProvider);
	}

	/**
	 * Skips the providers entirely; the caller supplies dependencies that are already resolved.
	 */
	public static AdministrativeOverviewService newInstance(
			FhirServiceWrapper fhirServiceWrapper,
			AdmissionService admissionService,
			OrganizationService organizationService) {
		return new AdministrativeOverviewService(fhirServiceWrapper,
				admissionService, organizationService);
	}
}
