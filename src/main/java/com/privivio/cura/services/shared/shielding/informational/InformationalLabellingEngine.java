package com.privivio.cura.services.shared.shielding.informational;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.fhir.ResourceProfile;
import com.privivio.cura.services.shared.shielding.dependency.DependencyHolder;
import com.privivio.cura.services.shared.shielding.informational.labelrule.NoStaticLabelsException;

import java.util.Set;

/**
 * Computes informational security labels, either statically from a profile or dynamically from a
 * resource and its resolved dependencies.
 */
public interface InformationalLabellingEngine
{
    // For a meta.profile resolve the static labels of the resource
    default Set<SecurityInformationLabel> getSecurityInformationLabelsForProfile(ResourceProfile mainProfile) throws NoStaticLabelsException
    {
        // Engines that do not supply static labels per profile keep this default, so callers get
        // an exception rather than an empty set.
        throw new UnsupportedOperationException();
    }

    // resolve the dynamic labels of an operation on a resource and its resource dependencies and their dependencies
    Set<SecurityInformationLabel> getSecurityInformationLabels(BaseResource resource, DependencyHolder dependencyHolder);
}
