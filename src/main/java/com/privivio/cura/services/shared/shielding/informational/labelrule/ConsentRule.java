/*
 * Labels a consent from the resource it is related to, or as MASTERDATA when it relates to
 * nothing. Both executeRule and getDependencies go through getRelatedResourceId, which yields null
 * for a missing or empty relatedTo reference. An unrelated consent therefore declares no
 * dependency and gets the fallback label, while a related one declares exactly that resource and
 * takes its labels.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraConsentFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConsentRule extends InformationalLabelBaseRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraConsent");

        final CuraConsentFHIR consent = (CuraConsentFHIR) resource;

        Set<SecurityInformationLabel> labels = new HashSet<>();
        IdDt relatedId = getRelatedResourceId(consent);
        if(relatedId != null) {
            // There is no fallback on this branch: if the related resource resolves to no labels,
            // the consent's label set stays empty.
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(relatedId)));
        } else {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraConsent");
        final IdDt resourceId = getRelatedResourceId((CuraConsentFHIR) resource);
        if (resourceId != null) {
            return Collections.singletonList(ResourceDependency.create(resourceId));
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the related resource id without server base or version, or null when relatedTo is
     * absent, has no reference or has an empty one. Callers treat null as no dependency.
     */
    private IdDt getRelatedResourceId(CuraConsentFHIR consent) {
        final ResourceReferenceDt relatedTo = consent._getRelatedTo();
        if (relatedTo == null || relatedTo.getReference() == null || relatedTo.getReference().isEmpty()) {
            return null;
        }
        return relatedTo.getReference().toUnqualifiedVersionless();
    }
}
