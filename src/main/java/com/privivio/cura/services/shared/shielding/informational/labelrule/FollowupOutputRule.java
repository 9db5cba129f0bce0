/*
 * Labels a follow-up output with the labels of its topic resource. executeRule resolves the topic
 * id from getTopicId as a dependency and returns whatever labels come back, with no fallback.
 * getDependencies declares the same topic id as its only dependency, or none when the id is null.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraFollowupOutputFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FollowupOutputRule extends InformationalLabelBaseRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraFollowupOutput");

        final CuraFollowupOutputFHIR followupOutput = (CuraFollowupOutputFHIR) resource;
        final IdDt topicResourceId = getTopicId(followupOutput);

        Set<SecurityInformationLabel> labels = new HashSet<>();
        // An empty result from the resolver yields an empty label set, since no default label is
        // added.
        labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(topicResourceId)));

        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraFollowupOutput");
        final IdDt topicId = getTopicId((CuraFollowupOutputFHIR)resource);
        if(topicId != null) {
            return Collections.singletonList(ResourceDependency.create(topicId));
        } else {
            return Collections.emptyList();
        }
    }

    private IdDt getTopicId(CuraFollowupOutputFHIR followupOutput) {
        final ResourceReferenceDt topic = followupOutput._getTopic();
        // Reduces the topic reference to its unqualified, versionless id, so the dependency names
        // the topic resource rather than a specific version of it.
        return topic.getReference().toUnqualifiedVersionless();
    }
}
