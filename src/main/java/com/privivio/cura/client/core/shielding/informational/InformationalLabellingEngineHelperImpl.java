/*
 * Chooses the informational label rule for a resource from its main profile and runs it to compute
 * security information labels. getLabelRule looks up the rule registered for that profile in
 * LabelRuleService and falls back to SimpleSystemRule when none is found.
 * getSecurityInformationLabels relies on that choice and executes the rule with the caller's
 * dependency label resolver and the configuration provider.
 */
package com.privivio.cura.client.core.shielding.informational;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.shielding.configuration.LabelRuleService;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.informational.labelrule.InformationalLabelRule;
import com.privivio.cura.services.shared.shielding.informational.labelrule.SimpleSystemRule;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.util.ProfileHelper;

import java.util.Set;

import javax.inject.Inject;

public class InformationalLabellingEngineHelperImpl implements InformationalLabellingEngineHelper {

	/**
	 * Passed to every rule this helper executes, as that rule's configuration source.
	 */
	private LabelRuleConfigurationProvider labelRuleConfigurationProvider;
	private LabelRuleService labelRuleService;
	
	
	@Inject
	public InformationalLabellingEngineHelperImpl(LabelRuleConfigurationProvider  labelRuleConfigurationProvider, LabelRuleService labelRuleService) {
		this.labelRuleConfigurationProvider = labelRuleConfigurationProvider;
		this.labelRuleService = labelRuleService;
	}
	

	@Override
	public Set<SecurityInformationLabel> getSecurityInformationLabels(final BaseResource ossResource, DependencyLabelResolver dependencyLabelResolver) {
		
		InformationalLabelRule labelRule = getLabelRule(ossResource);

		// The rule's result is returned exactly as produced, with no filtering here.
		Set<SecurityInformationLabel> securityInformationLabels = labelRule.executeRule(dependencyLabelResolver,ossResource, labelRuleConfigurationProvider);
			
		

				
		return securityInformationLabels;
		
		
	}
	
	@Override
	public InformationalLabelRule getLabelRule(BaseResource ossResource) {
		// Only the main profile decides the rule; no other profile on the resource is consulted.
		String profile = ProfileHelper.getMainProfile(ossResource);
		InformationalLabelRule labelRule = labelRuleService.getLabelRuleObject(profile);
		if(labelRule != null) {
			return labelRule;
		}
		else {		
			// A resource whose profile has no registered rule still gets a rule, so getLabelRule
			// never returns null. A new SimpleSystemRule is created on each such call.
			labelRule = new SimpleSystemRule();
		}
		return labelRule;
	}

}
