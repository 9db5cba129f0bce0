/*
 * Maps the use-of-force paragraph coding on an application or an acute report to one security
 * label through a configurable concept map, defaulting to RECORD_DATA. executeRule checks the
 * profile against VALID_PROFILES, reads the paragraph field that fits the resource's Java type and
 * passes it to getSecurityInformationLabel, which does the lookup. The class is marked deprecated.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.conceptmaps.UseOfForceInformationLabelMap;
import com.privivio.cura.services.api.resources.fhir.CuraAcuteUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceApplicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles both UseOfForceApplication and AcuteUseOfForceReport
 */
@Deprecated
public class UseOfForceRule extends InformationalLabelBaseRule {
	/**
	 * Either profile passes the check; the instanceof tests in executeRule then decide which
	 * paragraph field is read.
	 */
	private static final Set<String> VALID_PROFILES = new HashSet<>(Arrays.asList("http://curafhir.dk/p/CuraUseOfForceApplication", "http://curafhir.dk/p/CuraAcuteUseOfForceReport"));

	@Override
	public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver,
			BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
		checkProfileIsValid(baseResource, VALID_PROFILES);
		Set<SecurityInformationLabel> result = new HashSet<>();
		if (baseResource instanceof CuraUseOfForceApplicationFHIR) {
			CuraUseOfForceApplicationFHIR useOfForceApplicationFHIR = (CuraUseOfForceApplicationFHIR) baseResource;
			result.add(getSecurityInformationLabel(useOfForceApplicationFHIR._getUseOfForceParagraph(), labelRuleConfigurationProvider));
		} else if (baseResource instanceof CuraAcuteUseOfForceReportFHIR) {
			CuraAcuteUseOfForceReportFHIR acuteUseOfForceReportFHIR = (CuraAcuteUseOfForceReportFHIR) baseResource;
			result.add(getSecurityInformationLabel(acuteUseOfForceReportFHIR._getAcuteUseOfForceParagraph(), labelRuleConfigurationProvider));
		}
		// Only true when the resource matched neither Java type, since each branch adds one
		// element.
		if (result.isEmpty()) {
			result.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
		}

		return result;
	}

	/**
	 * Returns RECORD_DATA unless the coding, the concept map and a matching element all exist.
	 * Elements are scanned in order, and the first whose code equals the coding's code ignoring
	 * case wins; ValueSetEnumUtil turns that element's first target code into a label. For
	 * example, paragraph code p3 matches an element coded P3. A coding with a null code never
	 * matches, since equalsIgnoreCase(null) is false.
	 */
	private SecurityInformationLabel getSecurityInformationLabel(CodingDt securityInformationCodingDt, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
		SecurityInformationLabel result = CuraSecurityInformationLabelEnum.RECORD_DATA;
		if (securityInformationCodingDt != null) {
			CuraConceptMapFHIR conceptMapFHIR = labelRuleConfigurationProvider
					.getConceptMap(UseOfForceInformationLabelMap.class);
			if (conceptMapFHIR != null) {
				CuraConceptMap curaConceptMap = conceptMapFHIR.wrap();
				for (CuraConceptMap.Element element : curaConceptMap.getElements()) {
					if (element.getCode().equalsIgnoreCase(securityInformationCodingDt.getCode())) {
						result = ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class,
								element.getTargets().get(0).getCode());
						// Stopping here keeps the first match when several elements share a code.
						break;
					}
				}
			}
		}
		return result;
	}
}
