/*
 * Labels a use-of-force report with the labels of the use-of-force application it references, or
 * RECORD_DATA when it references none. getApplicationId extracts that reference for both
 * executeRule and getDependencies, so the declared dependency is the same one whose labels are
 * resolved. The class is marked deprecated.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceReportFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public class UseOfForceReportRule extends InformationalLabelBaseRule {

	@Override
	public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver,
			BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
		checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraUseOfForceReport");
		Set<SecurityInformationLabel> securityInformationLabels = new HashSet<>();

		// Despite its name, subjectId holds the use-of-force application reference, not a patient
		// subject.
		IdDt subjectId = getApplicationId((CuraUseOfForceReportFHIR) baseResource);

		if (subjectId != null) {
			// Labels are taken over from the referenced application
			securityInformationLabels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(subjectId)));
		} else {
			// The fallback applies only when no application is referenced; if the application
			// resolves to no labels, the empty set is returned as is.
			securityInformationLabels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
		}

		return securityInformationLabels;
	}

	@Override
	public Collection<ResourceDependency> getDependencies(BaseResource baseResource) {
		checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraUseOfForceReport");
		IdDt subjectId = getApplicationId((CuraUseOfForceReportFHIR) baseResource);

		if (subjectId != null) {
			return Collections.singletonList(ResourceDependency.create(subjectId));
		}
		// With no application reference there is nothing to depend on, matching the RECORD_DATA
		// path in executeRule.
		return Collections.emptyList();
	}

	private IdDt getApplicationId(CuraUseOfForceReportFHIR curaUseOfForceReport) {
		ResourceReferenceDt subject = curaUseOfForceReport._getUseOfForceApplication();
		if (subject != null && !subject.isEmpty()) {
			// Any base URL and version are dropped, so a reference ending in /_history/2 loses
			// that suffix and stays stable across versions.
			return subject.getReference().toUnqualifiedVersionless();
		}
		return null;
	}
}
