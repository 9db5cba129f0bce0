/*
 * Labels a CuraSimpleTask resource with the labels of the resource its subject references, falling
 * back to MASTERDATA. executeRule and getDependencies both read the subject through getSubjectId,
 * so the one dependency declared is the same one whose labels are later resolved. Each method
 * checks the profile before casting the resource.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraSimpleTaskFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TaskRule extends InformationalLabelBaseRule
{
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraSimpleTask");
        // The cast comes after the profile check; a resource that is not a CuraSimpleTaskFHIR
        // would throw ClassCastException here.
        CuraSimpleTaskFHIR taskFHIR = (CuraSimpleTaskFHIR)baseResource;
        Set<SecurityInformationLabel> securityInformationLabels = new HashSet<>();

        IdDt patientId = getSubjectId(taskFHIR);
        if(patientId != null)
        {
            // The subject's labels, as resolved by the supplied resolver, become the task's labels
            // unchanged.
            securityInformationLabels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(patientId)));
        }

        // We need to ensure that we are defaulting here
        if(securityInformationLabels.isEmpty())
        {
            // Reached both when the task has no subject and when the subject's labels resolve to
            // an empty set.
            securityInformationLabels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }

        return securityInformationLabels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource baseResource)
    {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraSimpleTask");
        IdDt patientId = getSubjectId((CuraSimpleTaskFHIR)baseResource);
        if(patientId != null)
        {
            return Collections.singletonList(ResourceDependency.create(patientId));
        }
        // A task without a subject declares no dependencies, which matches the MASTERDATA path in
        // executeRule.
        return Collections.emptyList();
    }

    private IdDt getSubjectId(CuraSimpleTaskFHIR taskFHIR)
    {
        ResourceReferenceDt subject = taskFHIR._getSubject();
        // A reference that is present but empty is treated the same as no subject.
        if (subject != null && !subject.isEmpty()) {
            // toUnqualifiedVersionless drops any base URL and version, e.g. Patient/7/_history/3
            // becomes Patient/7, so the dependency does not change between versions of the
            // subject.
            return subject.getReference().toUnqualifiedVersionless();
        }
        return null;
    }
}
