package com.privivio.cura.services.shared.shielding.informational;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.DependencyHolder;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.dependency.SensitiveSystemDependency;
import com.privivio.cura.services.shared.shielding.dependency.SystemDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Resolves the labels of dependencies by fetching the already-resolved resources from the holder
 * and passing each back to the helper with this resolver, so labels propagate through nested
 * dependencies.
 */
public class InformationalDependencyLabelResolver implements DependencyLabelResolver<SecurityInformationLabel>
{
    private final InformationalLabellingEngineHelper informationalLabellingEngineHelper;
    private DependencyHolder dependencyHolder;

    public InformationalDependencyLabelResolver(InformationalLabellingEngineHelper informationalLabellingEngineHelper, DependencyHolder dependencyHolder)
    {
        this.informationalLabellingEngineHelper = informationalLabellingEngineHelper;
        this.dependencyHolder = dependencyHolder;
    }

    /**
     * @param dependency The reference dependency to fetch the Labels for.
     */

    @Override
    public Set<SecurityInformationLabel> getLabelsForDependency(ResourceDependency dependency)
    {
        // Fetch the dependent resource by id
        BaseResource resource = dependencyHolder.getResolvedDependency(dependency);

        // Resolve a non-null dependency - it is an illegal state error if it cannot be resolved
        if (resource == null)
        {
            // A missing resource means the dependency was never loaded into the holder; failing
            // here stops a label set from being computed silently without that dependency's
            // labels.
            throw new IllegalStateException("Did not find resource for dependency " + dependency);
        }

        // Get security labels for the retrieved resource
        return informationalLabellingEngineHelper.getSecurityInformationLabels(resource,this);
    }

    /**
     * @param reverseReferenceDependency The reverse reference dependency to fetch the Labels for.
     */

    @Override
    public Set<SecurityInformationLabel> getLabelsForReverseReferenceDependency(ResourceReverseReferenceDependency reverseReferenceDependency)
    {
        // A set is used so that labels shared by several reverse-referencing resources appear only
        // once; with no reverse references the result is empty.
        Set<SecurityInformationLabel> labelSet = new HashSet<>();

        // Fetch the reverse dependent resources and retrieve labels from each
        for(BaseResource resource : dependencyHolder.getResolvedReverseDependency(reverseReferenceDependency))
        {
            labelSet.addAll(informationalLabellingEngineHelper.getSecurityInformationLabels(resource, this));
        }

        return labelSet;
    }

    /**
     * System dependencies add no informational labels, so the result is always empty.
     */
    @Override
    public Set<SecurityInformationLabel> getLabelsForSystemDependency(SystemDependency type)
    {
        // Does not support singular system dependency
        return Collections.emptySet();
    }

    /**
     * @param sensitiveSystemDependency The sensitive system dependency.
     * @return emptySet is always returned.
     */
    @Override
    public Set<SecurityInformationLabel> getLabelsForSensitiveSystemDependency(SensitiveSystemDependency sensitiveSystemDependency)
    {
        // This dependency does not contribute any labels
        return Collections.emptySet();
    }

    /**
     * Returning true means reverse dependencies are never skipped by this resolver.
     */
    @Override
    public boolean shouldReverseDependencyLabelsBeResolved(ResourceReverseReferenceDependency reverseReferenceDependency)
    {
        // Labels are resolved for all reverse references
        return true;
    }
}
