/*
 * Labels an invoice with the labels of the activity it bills for, or MASTERDATA when it names no
 * activity. getDependencies declares that activity only when it is present, and executeRule then
 * asks the resolver for its labels. Both methods get the id through getActivityId.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.InvoiceFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class InvoiceRule extends InformationalLabelBaseRule{
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/Invoice");

        InvoiceFHIR invoiceFHIR = (InvoiceFHIR) baseResource;

        Set<SecurityInformationLabel> labels = new HashSet<>();
        IdDt activityId = getActivityId(invoiceFHIR);
        if (activityId != null){
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(activityId)));
        }else{
            // The fallback is the platform MASTERDATA label, not the RECORD_DATA that the
            // neighbouring Cura rules use.
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return labels;

    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/Invoice");
        IdDt dynActivityId = getActivityId((InvoiceFHIR)resource);
        // An invoice without an activity declares no dependency and is labelled without the
        // resolver.
        if (dynActivityId != null){
          return Collections.singletonList(ResourceDependency.create(dynActivityId));
        }

        return Collections.emptyList();
    }

    /**
     * Returns null for a missing or empty reference; otherwise returns the id without base URL or
     * version.
     */
    private IdDt getActivityId(InvoiceFHIR invoiceFHIR) {
        ResourceReferenceDt dynActivityReference = invoiceFHIR._getActivity();
        if (dynActivityReference != null && !dynActivityReference.isEmpty()) {
            return dynActivityReference.getReference().toUnqualifiedVersionless();
        }
        return null;
    }
}
