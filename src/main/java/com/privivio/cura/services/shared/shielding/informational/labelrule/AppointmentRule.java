/*
 * Derives security information labels for an appointment from its appointment type. Booking and
 * group-session appointments take the labels of the first participant grant, and planned
 * appointments take those of the first order. Single visits get a label mapped from their visit
 * type through a configured concept map, and practitioner appointments get SYSTEM. getDependencies
 * reports the same grant or order reference that executeRule resolves, as a list of at most one,
 * and MASTERDATA is the fallback whenever no label results.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.conceptmaps.SingleVisitTypeToSecurityInformationLabelMap;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * use AppointmentType to decide the rule to use
 */
public class AppointmentRule extends InformationalLabelBaseRule
{
	@Override
	public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver labelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
	{
		checkProfileIsValid(resource, "http://curafhir.dk/p/CuraAppointment");

		CuraAppointmentFHIR curaAppointmentFHIR = (CuraAppointmentFHIR) resource;

		Set<SecurityInformationLabel> result = new HashSet<>();

		// A missing or empty appointment type yields null, so the switch is skipped and the result
		// ends as MASTERDATA.
		AppointmentTypeValueSet appointmentType = getAppointmentType(curaAppointmentFHIR);
		if (appointmentType != null)
		{
			switch (appointmentType)
			{
				// Both types share the grant path, so only the first participant with a non-empty
				// grant contributes labels.
				case GROUP_SESSION:
				case BOOKING:
					result.addAll(getLabelFromGrant(curaAppointmentFHIR, labelResolver));
					break;
				case SINGLE_VISIT:
					// Single visits read no dependency; the label comes from configuration alone,
					// which is why getDependencies declares nothing for them.
					result.add(getSecurityInformationLabel(curaAppointmentFHIR._getSingleVisitType().getCode(), labelRuleConfigurationProvider));
					break;
				case PLANNED_APPOINTMENT:
					result.addAll(getLabelFromOrder(curaAppointmentFHIR, labelResolver));
					break;
				case PRACTITIONER_APPOINTMENT:
					// Practitioner appointments get a fixed label and declare no dependency.
					result.add(PlatformSecurityInformationLabelEnum.SYSTEM);
					break;
				default:
			}
		}

		// Reached for other types or a missing type, or when the grant or order is absent or its
		// resource yields no labels.
		if (result.isEmpty())
		{
			result.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
		}

		return result;
	}

	@Override
	public Collection<ResourceDependency> getDependencies(BaseResource resource)
	{
		checkProfileIsValid(resource, "http://curafhir.dk/p/CuraAppointment");

		CuraAppointmentFHIR curaAppointmentFHIR = (CuraAppointmentFHIR) resource;

		AppointmentTypeValueSet appointmentType = getAppointmentType(curaAppointmentFHIR);

		// Holds the grant reference for bookings and group sessions, or the first order reference
		// for planned appointments; it stays null for every other type.
		IdDt grantId = null;
		if (appointmentType != null)
		{
			switch (appointmentType)
			{
				case GROUP_SESSION:
				case BOOKING:
					grantId = getIdFromGrant(curaAppointmentFHIR);
					break;
				case PLANNED_APPOINTMENT:
					grantId = getIdFromOrder(curaAppointmentFHIR);
					break;
				default:
			}
		}

		// Single visits, practitioner appointments and appointments without a usable reference
		// declare no dependency.
		if (grantId != null)
		{
			return Collections.singletonList(ResourceDependency.create(grantId));
		}
		else
		{
			return Collections.emptyList();
		}
	}

	/**
	 * Returns null for an absent or empty code, so callers skip their switch instead of failing.
	 */
	private AppointmentTypeValueSet getAppointmentType(CuraAppointmentFHIR curaAppointmentFHIR)
	{
		BoundCodeDt<AppointmentTypeValueSet> appointmentType = curaAppointmentFHIR._getAppointmentType();
		if (appointmentType != null && !appointmentType.isEmpty())
		{
			return appointmentType.getValueAsEnum();
		}
		return null;
	}

	private Set<SecurityInformationLabel> getLabelFromGrant(CuraAppointmentFHIR curaAppointmentFHIR, DependencyLabelResolver labelResolver)
	{
		IdDt grantId = getIdFromGrant(curaAppointmentFHIR);

		if (grantId != null)
		{
			return labelResolver.getLabelsForDependency(ResourceDependency.create(grantId));
		}
		else
		{
			return Collections.emptySet();
		}
	}

	private Set<SecurityInformationLabel> getLabelFromOrder(CuraAppointmentFHIR curaAppointmentFHIR, DependencyLabelResolver labelResolver)
	{
		IdDt orderId = getIdFromOrder(curaAppointmentFHIR);

		if (orderId != null)
		{
			return labelResolver.getLabelsForDependency(ResourceDependency.create(orderId));
		}
		else
		{
			return Collections.emptySet();
		}
	}

	/**
	 * Scans participants in order and returns the first non-empty grant as an unqualified,
	 * versionless id. For example, participants [no grant, grant A, grant B] give A, and B is
	 * ignored.
	 */
	private IdDt getIdFromGrant(CuraAppointmentFHIR curaAppointmentFHIR)
	{
		for (CuraAppointmentFHIR._Participant participant : curaAppointmentFHIR._getParticipant())
		{
			ResourceReferenceDt grant = participant._getGrant();
			if (grant != null && !grant.isEmpty())
			{
				return grant.getReference().toUnqualifiedVersionless();
			}
		}
		return null;
	}

	/**
	 * Only the first order reference is used; an absent or empty list gives null.
	 */
	private IdDt getIdFromOrder(CuraAppointmentFHIR curaAppointmentFHIR)
	{
		List<ResourceReferenceDt> order = curaAppointmentFHIR._getOrder();

		if (order != null && !order.isEmpty())
		{
			return order.get(0).getReference().toUnqualifiedVersionless();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Looks up the visit type code case-insensitively in the single-visit concept map. The first
	 * matching element wins, and its first target code becomes the label. A null code, a missing
	 * map or no match leaves MASTERDATA.
	 */
	private SecurityInformationLabel getSecurityInformationLabel(String singleVisitType, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
	{
		SecurityInformationLabel label = PlatformSecurityInformationLabelEnum.MASTERDATA;
		if (singleVisitType != null)
		{
			CuraConceptMapFHIR conceptMap = labelRuleConfigurationProvider.getConceptMap(SingleVisitTypeToSecurityInformationLabelMap.class);
			if (conceptMap != null)
			{
				for (CuraConceptMap.Element element : conceptMap.wrap().getElements())
				{
					if (element.getCode().equalsIgnoreCase(singleVisitType))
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
