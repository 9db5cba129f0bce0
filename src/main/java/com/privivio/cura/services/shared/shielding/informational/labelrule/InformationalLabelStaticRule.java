/*
 * Base for rules whose labels never depend on the resource. executeRule ignores all three
 * arguments and returns whatever the subclass gives from getStaticLabels.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Set;

public abstract class InformationalLabelStaticRule extends InformationalLabelBaseRule implements InformationalLabelRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        try {
            return getStaticLabels();
        } catch (NoStaticLabelsException e) {
            throw new IllegalStateException("unreachable");
        }
    }

    @Override
    public abstract Set<SecurityInformationLabel> getStaticLabels() throws NoStaticLabelsException;



}
