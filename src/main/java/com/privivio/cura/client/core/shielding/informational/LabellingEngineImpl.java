/*
 * Computes security information labels for one resource, using dependencies already collected in a
 * DependencyHolder. Each call wraps the helper and the holder in a new
 * InformationalDependencyLabelResolver and passes it to the helper, which picks and runs the
 * resource's label rule.
 */
package com.privivio.cura.client.core.shielding.informational;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.DependencyHolder;
import com.privivio.cura.services.shared.shielding.informational.InformationalDependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;

import java.util.Set;

import javax.inject.Inject;

public class LabellingEngineImpl implements InformationalLabellingEngine {

	private InformationalLabellingEngineHelper labellingEngineHelper;
	
	@Inject
	public LabellingEngineImpl(InformationalLabellingEngineHelper labellingEngineHelper) {
		this.labellingEngineHelper = labellingEngineHelper;
	}
	
	@Override
	public Set<SecurityInformationLabel> getSecurityInformationLabels(final BaseResource ossResource, DependencyHolder dependencyHolder) {
		// The resolver is built per call, so each computation sees only the holder passed to that
		// call.
		InformationalDependencyLabelResolver labelResolver = new InformationalDependencyLabelResolver(labellingEngineHelper,dependencyHolder);
		return labellingEngineHelper.getSecurityInformationLabels(ossResource,labelResolver);
	}

	
	
}
