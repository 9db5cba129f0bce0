package com.privivio.cura.services.shared.util;

import com.privivio.cura.platform.services.fhirversionsupport.FhirResourceSupport;
import com.privivio.cura.platform.services.fhirversionsupport.FhirVersionSupport;
import com.privivio.cura.services.api.realvaluesets.SecurityOrgLabel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import org.hl7.fhir.instance.model.api.IBaseCoding;
import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Access to the security labels of a resource. Any resource may have any number of security labels, but
 * at most one organizational label.
 *
 */
public class SecurityMetadataUtil {

	private SecurityMetadataUtil() {
	}

	/**
	 * Replace any existing organizational label with the input parameter.
	 *
	 * @param resource the resource to modify
	 * @param label the organizational label to set
	 */
	public static void setOrganizationalLabel(IBaseResource resource, Coding<SecurityOrgLabel> label) {
		// Builds a fresh set of every non-organizational label and then writes the whole set back.
		// This removes any existing organizational label, and a null or empty label simply clears
		// it.
		Set<Coding<?>> security = getSecurityLabels(resource, l -> !isOrganizationalLabel(l));
		if (label != null && !label.isEmpty()) {
			security.add(label);
		}
		setSecurityLabels(resource, security);
	}

	/**
	 * Get the organizational label of a resource. It is an error to have more than one organizational label on
	 * a resource.
	 *
	 * @return if exists, the organizational label of the resource
	 */
	public static Optional<Coding<SecurityOrgLabel>> getOrganizationalLabel(IBaseResource resource) {
		Set<Coding<?>> security = getSecurityLabels(resource, l -> isOrganizationalLabel(l));
		// Enforces the at-most-one rule when reading; setOrganizationalLabel keeps it true when
		// writing.
		if (security.size() > 1) {
			throw new IllegalStateException("Each resource is allowed to have AT MOST one organizational label.");
		}
		if (security.iterator().hasNext()) {
			// This cast is unchecked. It relies on the label's system being the SecurityOrgLabel
			// code system.
			return Optional.of((Coding<SecurityOrgLabel>) security.iterator().next());
		} else {
			return Optional.empty();
		}
	}

	/**
	 * Add a security label to the resource.
	 *
	 * @param resource the resource to modify
	 * @param label the label to add
	 */
	public static void addSecurityLabel(IBaseResource resource, Coding<?> label) {
		if (label == null || label.isEmpty()) {
			throw new IllegalArgumentException("Label is null or empty");
		}
		// The labels are stored in a set, so adding a label that is already present has no effect,
		// as far as Coding equality goes. The full set is then written back.
		Set<Coding<?>> security = getAllSecurityLabels(resource);
		security.add(label);
		setSecurityLabels(resource, security);
	}

	/**
	 * Check if resource has a given security label.
	 *
	 * @param resource the resource to check
	 * @param label the label to find on the resource
	 * @return true of label exists on resource
	 */
	public static boolean hasSecurityLabel(IBaseResource resource, Coding<?> label) {
		Set<Coding<?>> security = getAllSecurityLabels(resource);
		// Labels are rebuilt from system, code and display, so whether a label matches depends on
		// Coding.equals.
		return security.contains(label);
	}

	private static Set<Coding<?>> getAllSecurityLabels(IBaseResource resource) {
		return getSecurityLabels(resource, (x) -> true);
	}

	private static void setSecurityLabels(IBaseResource resource, Set<Coding<?>> labels) {
		getFhirResourceSupport(resource).setSecurityLabels(resource, labels);
	}

	private static Set<Coding<?>> getSecurityLabels(IBaseResource resource, Predicate<Coding> filter) {
		Set<Coding<?>> labels = new HashSet<>();
		// Each label is copied from system, code and display only. Any other coding fields are
		// lost when setSecurityLabels writes the set back.
		for (IBaseCoding iBaseCoding : resource.getMeta().getSecurity()) {
			Coding label = new Coding<>(iBaseCoding.getSystem(), iBaseCoding.getCode())
					.setDisplay(iBaseCoding.getDisplay());
			if (filter.test(label)) {
				labels.add(label);
			}
		}
		return labels;
	}

	private static boolean isOrganizationalLabel(Coding c) {
		return SecurityOrgLabel.CODE_SYSTEM.equals(c.getSystem());
	}

	private static FhirResourceSupport getFhirResourceSupport(IBaseResource resource) {
		// Writes are dispatched by the resource's FHIR version, so the same helper works for each
		// supported version.
		return FhirVersionSupport.getSupportService(resource.getStructureFhirVersionEnum()).getFhirResourceSupport();
	}
}
