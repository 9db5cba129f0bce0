/*
 * Contract for rules that compute informational security labels for a resource, given a resolver
 * for the labels of the resources it depends on and a configuration provider.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.labelrule.LabelRule;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Set;

public interface InformationalLabelRule extends LabelRule {


    /**
     * By default a rule has no fixed label set and signals this by throwing;
     * InformationalLabelStaticRule makes overriding it mandatory.
     */
    default Set<SecurityInformationLabel> getStaticLabels() throws NoStaticLabelsException {
            throw new NoStaticLabelsException();
    }

    Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider);
}
