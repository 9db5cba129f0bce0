/*
 * Computes the information labels of a charge item from the invoices that reference it.
 * executeRule checks the profile, asks the dependency resolver for the labels of every Invoice
 * whose lineItem.chargeItem points at this item's id, and falls back to MASTERDATA when that
 * yields nothing. getReverseReferenceDependencies exposes the same reverse reference, built by the
 * same helper, so the dependency declared and the one resolved stay identical.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.ChargeItemFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Labels a charge item with the labels of all invoices pointing to it by reference lineItem.chargeItem,
 * falling back to masterdata when there are none.
 */
public class ChargeItemRule extends InformationalLabelBaseRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {

        checkProfileIsValid(resource, "http://curafhir.dk/p/ChargeItem");
        final ChargeItemFHIR chargeItem = (ChargeItemFHIR) resource;

        Set<SecurityInformationLabel> labels = new HashSet<>();
        // The resolver's labels are copied into a fresh HashSet, so several invoices carrying the
        // same label collapse to one entry, and the fallback below never writes into the
        // collection the resolver returned.
        labels.addAll(dependencyLabelResolver.getLabelsForReverseReferenceDependency(createInvoiceReverseReferenceDependency(chargeItem)));

        if (labels.isEmpty()) {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }

        return labels;
    }

    private ResourceReverseReferenceDependency createInvoiceReverseReferenceDependency(final ChargeItemFHIR chargeItem) {
        // Keyed on the charge item's own id. The profile URL and field path must match how
        // invoices store the reference, or no invoice is found and the item reads as masterdata.
        return ResourceReverseReferenceDependency.create("http://curafhir.dk/p/Invoice", "lineItem.chargeItem", chargeItem.getId());
    }

    @Override
    public Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(final BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/ChargeItem");
        return Collections.singletonList(createInvoiceReverseReferenceDependency((ChargeItemFHIR) resource));
    }
}
