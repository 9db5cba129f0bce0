/*
 * Contract used by InformationalDependencyLabelResolver, which fetches a dependent resource and
 * passes it, together with itself, to getSecurityInformationLabels, so label computation can
 * recurse into that resource's own dependencies.
 */
package com.privivio.cura.services.shared.shielding.informational;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.informational.labelrule.InformationalLabelRule;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;

import java.util.Set;

public interface InformationalLabellingEngineHelper
{
    InformationalLabelRule getLabelRule(BaseResource resource);

    Set<SecurityInformationLabel> getSecurityInformationLabels(BaseResource resource, DependencyLabelResolver dependencyLabelResolver);
}
