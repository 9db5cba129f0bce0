/*
 * Labels activity payments with the labels of the granted procedure request they reference,
 * defaulting to MASTERDATA. executeRule resolves that reference only when it is present and
 * non-empty. getDependencies declares it as a single dependency under the same condition through
 * getActivityId. A payments resource without a granted request therefore has no dependency and is
 * labelled as masterdata.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraActivityPaymentsFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CuraActivityPaymentsRule extends InformationalLabelBaseRule {
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraActivityPayments");

        final CuraActivityPaymentsFHIR payments = (CuraActivityPaymentsFHIR) resource;

        Set<SecurityInformationLabel> labels = new HashSet<>();
        // Guards getLabelFromActivity, which dereferences the reference itself. The condition
        // mirrors the one in getActivityId, so resolution happens exactly when a dependency is
        // declared.
        if (payments._getGrantedProcedureRequest() != null && !payments._getGrantedProcedureRequest().isEmpty()) {
            labels.addAll(getLabelFromActivity(payments, dependencyLabelResolver));
        }

        // Covers both cases: a missing reference, and a referenced request that resolves to no
        // labels.
        if(labels.isEmpty()) {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraActivityPayments");
        final IdDt resourceId = getActivityId((CuraActivityPaymentsFHIR) resource);
        if (resourceId != null) {
            return Collections.singletonList(ResourceDependency.create(resourceId));
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Null signals no dependency. The reference is stripped of server base and version, so it
     * names the request itself rather than a particular version of it.
     */
    private IdDt getActivityId(CuraActivityPaymentsFHIR payments) {
        final ResourceReferenceDt grantedProcedureRequest = payments._getGrantedProcedureRequest();
        if (grantedProcedureRequest == null || grantedProcedureRequest.isEmpty()) {
            return null;
        }
        return grantedProcedureRequest.getReference().toUnqualifiedVersionless();
    }

    private Collection<? extends SecurityInformationLabel> getLabelFromActivity(CuraActivityPaymentsFHIR payments, DependencyLabelResolver dependencyLabelResolver) {
        return dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(payments._getGrantedProcedureRequest().getReference().toUnqualifiedVersionless()));
    }
}
