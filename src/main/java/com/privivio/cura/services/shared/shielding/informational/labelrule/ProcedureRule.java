package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.api.BaseElement;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraPlannedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraProcedureFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Labels a planned procedure request or a procedure from the resource its grant or request
 * reference points to, and falls back to MASTERDATA when that reference is absent.
 */
public class ProcedureRule extends InformationalLabelBaseRule
{
    /**
     * Both profiles must also appear as switch cases in executeRule and getDependencies; a profile
     * listed only here would pass the check but yield no labels and no dependency.
     */
    private static final Set<String> VALID_PROFILES = new HashSet<>(Arrays.asList("http://curafhir.dk/p/CuraPlannedProcedureRequest",
                                                                                  "http://curafhir.dk/p/CuraProcedure"));


    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver,
                                                     BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        // The returned profile drives the switch below, so the casts in each branch only see
        // resources of the matching profile.
        String profile = checkProfileIsValid(resource, VALID_PROFILES);
        final Set<SecurityInformationLabel> labels = new HashSet<>();

        switch (profile)
        {
            case "http://curafhir.dk/p/CuraPlannedProcedureRequest":
                // Planned procedure requests carry the reference in a grant extension, read
                // through getGrantElement.
                labels.addAll(this.getLabelFromGrantExtension(resource, dependencyLabelResolver, profile));
                break;
            case "http://curafhir.dk/p/CuraProcedure":
                // Procedures carry the reference in the request field, so the resource is cast
                // directly.
                labels.addAll(this.getLabelFromGrantField((CuraProcedureFHIR) resource, dependencyLabelResolver));
                break;
            default:
                break;
        }


        return labels;
    }


    /**
     * The dependency declared here must name the same resource that executeRule resolves labels
     * from, or the resolver may not have labels for it.
     */
    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        String profile = checkProfileIsValid(resource, VALID_PROFILES);
        IdDt grantId = null;

        switch (profile)
        {
            case "http://curafhir.dk/p/CuraPlannedProcedureRequest":
                grantId = this.getIdFromGrantExtension(resource, profile);
                break;
            case "http://curafhir.dk/p/CuraProcedure":
                grantId = this.getIdFromGrantField((CuraProcedureFHIR) resource);
                break;
        }

        // A missing or empty reference means no dependency, matching the MASTERDATA fallback in
        // executeRule.
        if(grantId != null)
        {
            ResourceDependency dependency = ResourceDependency.create(grantId);
            return Collections.singletonList(dependency);
        }

        return Collections.emptyList();
    }


    private Set<SecurityInformationLabel> getLabelFromGrantExtension(BaseResource resource, DependencyLabelResolver dependencyLabelResolver,
                                                                     String profile)
    {
        ResourceReferenceDt grant = this.getGrantElement(resource, profile);
        if(grant != null && !grant.isEmpty())
        {
            // Version and base URL are stripped so the dependency matches the one
            // getIdFromGrantExtension declares.
            ResourceDependency resourceDependency = ResourceDependency.create(grant.getReference().toUnqualifiedVersionless());
            return dependencyLabelResolver.getLabelsForDependency(resourceDependency);
        }

        return this.getDefaultLabels();
    }

    private Set<SecurityInformationLabel> getLabelFromGrantField(CuraProcedureFHIR resource, DependencyLabelResolver dependencyLabelResolver)
    {
        ResourceReferenceDt grant = resource._getRequest();

        if(grant != null && !grant.isEmpty())
        {
            // The reference is used as stored, whereas getIdFromGrantField declares it with only
            // the version removed; if the stored reference carries a version, the two differ.
            ResourceDependency resourceDependency = ResourceDependency.create(grant.getReference());
            return dependencyLabelResolver.getLabelsForDependency(resourceDependency);
        }

        return this.getDefaultLabels();
    }


    private IdDt getIdFromGrantExtension(BaseResource resource, String profile)
    {
        ResourceReferenceDt grantElement = this.getGrantElement(resource, profile);
        if(grantElement != null && !grantElement.isEmpty())
        {
            return grantElement.getReference().toUnqualifiedVersionless();
        }

        return null;
    }


    private IdDt getIdFromGrantField(CuraProcedureFHIR resource)
    {
        ResourceReferenceDt grantElement = resource._getRequest();

        if( grantElement != null && !grantElement.isEmpty())
        {
            // Only the version is dropped here, so a base URL in the reference stays part of the
            // dependency id.
            return grantElement.getReference().toVersionless();
        }
        return null;
    }


    /**
     * Returns null for any profile other than the planned procedure request, which callers treat
     * like an empty grant.
     */
    private ResourceReferenceDt getGrantElement(BaseElement resource, String profile)
    {
        if(profile.equals("http://curafhir.dk/p/CuraPlannedProcedureRequest"))
        {
            return ((CuraPlannedProcedureRequestFHIR) resource)._getGrant();
        }

        return null;
    }


    /**
     * A fresh mutable set is built on each call, because executeRule adds it into its own result.
     */
    private Set<SecurityInformationLabel> getDefaultLabels()
    {
        Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        return labels;
    }
}
