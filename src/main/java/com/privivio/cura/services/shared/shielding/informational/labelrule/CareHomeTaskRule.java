/*
 * Labels a care home task by combining the labels of its procedure request, resolved through the
 * DependencyLabelResolver, with labels mapped from its activities when the task kind is ACUTE or
 * EXTRA. Activity codes are looked up case-insensitively in a configured concept map, giving one
 * label per activity. getDependencies reports the procedure request as the only dependency.
 * RECORD_DATA is used whenever neither source yields a label.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.conceptmaps.ExtraOrAcuteActivitiesInformationLabelMap;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CareHomeTaskRule extends InformationalLabelBaseRule
{
	@Override
	public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver labelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
	{
		checkProfileIsValid(resource, "http://curafhir.dk/p/CuraCareHomeTask");

		CuraCareHomeTaskFHIR curaCareHomeTaskFHIR = (CuraCareHomeTaskFHIR) resource;
		CareHomeTaskKind kind = getCareHomeTaskKind(curaCareHomeTaskFHIR);
		Set<SecurityInformationLabel> result = new HashSet<>();

		// The procedure request labels are gathered for every kind, including a missing kind.
		IdDt procid = getProcedureRequestId(curaCareHomeTaskFHIR);

		if (procid != null)
		{
			result.addAll(labelResolver.getLabelsForDependency(ResourceDependency.create(procid)));
		}

		// A missing or empty kind yields null and skips activity mapping.
		if (kind != null)
		{
			switch (kind)
			{
				case ACUTE:
				case EXTRA:
					// Each activity adds one label. An activity not found in the map adds
					// RECORD_DATA, even when the procedure request already supplied labels.
					for (CodingDt activity : curaCareHomeTaskFHIR._getActivities())
					{
						result.add(getSecurityInformationLabel(activity, labelRuleConfigurationProvider));
					}
					break;
				default:
					//All other categories of Care home task will have all their labels from the dependencies
			}
		}

		// The set is empty only when the procedure request is absent or yields no labels and no
		// activity was mapped, which happens for other kinds or a task without activities.
		if (result.isEmpty())
		{
			result.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
		}

		return result;
	}

	@Override
	public Collection<ResourceDependency> getDependencies(BaseResource resource)
	{
		checkProfileIsValid(resource, "http://curafhir.dk/p/CuraCareHomeTask");

		CuraCareHomeTaskFHIR shieldingCareHomeTaskFHIR = (CuraCareHomeTaskFHIR) resource;

		IdDt procedureRequestId = getProcedureRequestId(shieldingCareHomeTaskFHIR);

		// A missing or empty procedure request reference means the task declares no dependencies.
		if (procedureRequestId != null)
		{
			return Collections.singletonList(ResourceDependency.create(procedureRequestId));
		}
		else
		{
			return Collections.emptyList();
		}
	}

	/**
	 * Returns the referenced id unqualified and versionless, matching the form used in
	 * executeRule, or null when the reference is absent or empty.
	 */
	private IdDt getProcedureRequestId(CuraCareHomeTaskFHIR curaCareHomeTaskFHIR)
	{
		ResourceReferenceDt procedureRequest = curaCareHomeTaskFHIR._getProcedureRequest();

		if (procedureRequest != null && !procedureRequest.isEmpty())
		{
			return procedureRequest.getReference().toUnqualifiedVersionless();
		}
		else
		{
			return null;
		}
	}

	private CareHomeTaskKind getCareHomeTaskKind(CuraCareHomeTaskFHIR curaCareHomeTaskFHIR)
	{
		BoundCodeDt<CareHomeTaskKind> kindBoundCodeDt = curaCareHomeTaskFHIR._getKind();
		if (kindBoundCodeDt != null && !kindBoundCodeDt.isEmpty())
		{
			return kindBoundCodeDt.getValueAsEnum();
		}
		return null;
	}

	/**
	 * Maps one activity coding: the first concept-map element whose code equals the activity code,
	 * ignoring case, supplies its first target as the label. A null activity, a missing map or no
	 * match gives RECORD_DATA.
	 */
	private SecurityInformationLabel getSecurityInformationLabel(CodingDt activity, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
	{
		SecurityInformationLabel label = CuraSecurityInformationLabelEnum.RECORD_DATA;
		if (activity != null)
		{
			CuraConceptMapFHIR conceptMap = labelRuleConfigurationProvider.getConceptMap(ExtraOrAcuteActivitiesInformationLabelMap.class);
			if (conceptMap != null)
			{
				for (CuraConceptMap.Element element : conceptMap.wrap().getElements())
				{
					if (element.getCode().equalsIgnoreCase(activity.getCode()))
					{
						label = ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class, element.getTargets().get(0).getCode());
						break;
					}
				}
			}
		}

		return label;
	}
}
