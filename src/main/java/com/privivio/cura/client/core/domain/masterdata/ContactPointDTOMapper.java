/*
 * Converts between CuraContactPoint and ContactPointDTO in both directions. Reading sorts the
 * points with ContactPointUtil's comparator before mapping them. Writing matches each DTO to an
 * existing point by element-specific id and updates that point in place. The primary flag maps to
 * rank 1 and anything else to rank 2.
 */
package com.privivio.cura.client.core.domain.masterdata;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.shared.contactpointutil.ContactPointUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ContactPointDTOMapper
{
	/**
	 * Orders by use: HOME before other uses, MOBILE before WORK, and equal uses compare as 0.
	 * Example: compare(WORK, MOBILE) returns 1, putting MOBILE first.
	 */
	private static class ContactPointDTOComparator implements Comparator<ContactPointDTO>
	{
		@Override
		public int compare(final ContactPointDTO o1, final ContactPointDTO o2)
		{
			if (o1.use == o2.use)
			{
				return 0;
			}

			if (o1.use == ContactPointUseEnum.HOME || (o1.use == ContactPointUseEnum.MOBILE && o2.use == ContactPointUseEnum.WORK))
			{
				return -1;
			}
			return 1;
		}
	}

	public static ContactPointDTO toDTO(final CuraContactPoint contactPoint)
	{
		ContactPointDTO contactPointDTO = new ContactPointDTO();
		contactPointDTO.contactPointId = contactPoint.getBaseDt().getElementSpecificId();
		contactPointDTO.system = getType(contactPoint);
		contactPointDTO.use = contactPoint.getUse();
		contactPointDTO.value = contactPoint.getValue();
		// A null rank, or any rank other than 1 such as 2 or 3, yields false.
		contactPointDTO.isPrimary = contactPoint.getRank() != null && contactPoint.getRank() == 1;
		return contactPointDTO;
	}

	public static List<ContactPointDTO> toDTOs(final List<CuraContactPoint> curaContactPoints)
	{
		return curaContactPoints.stream().sorted(new ContactPointUtil.ContactPointComparator()).map(ContactPointDTOMapper::toDTO).collect(Collectors.toList());
	}

	/**
	 * When a point is passed, it is mutated and returned, so the changes show in the caller's
	 * object; system must be non-null for getSystemEnum.
	 */
	public static CuraContactPoint fromDTO(final ContactPointDTO contactPointDTO, final CuraContactPoint contactPoint)
	{
		CuraContactPoint curaContactPoint = contactPoint;
		if (curaContactPoint == null)
		{
			curaContactPoint = new CuraContactPoint();
		}

		curaContactPoint
				.setSystem(contactPointDTO.system.getSystemEnum())
				.setValue(contactPointDTO.value)
				.setUse(contactPointDTO.use)
				.setRank(contactPointDTO.isPrimary ? 1 : 2);

		return curaContactPoint;
	}

	public static CuraContactPoint fromDTO(final ContactPointDTO contactPointDTO)
	{
		return fromDTO(contactPointDTO, null);
	}

	/**
	 * The result follows the order of the DTOs, and existing points that no DTO refers to are left
	 * out. StringUtils.equals treats two nulls as equal, so a DTO with no id can pair with an
	 * existing point that has no element id.
	 */
	public static List<CuraContactPoint> fromDTOs(final List<ContactPointDTO> contactPointDTOs, final List<CuraContactPoint> existingContactPoints)
	{
		final List<CuraContactPoint> curaContactPoints = new ArrayList<>();

		for (ContactPointDTO contactPointDTO : contactPointDTOs)
		{
			final CuraContactPoint existingContactPoint = existingContactPoints.stream().filter(
					existingContactPointItem -> StringUtils
							.equals(existingContactPointItem.getBaseDt().getElementSpecificId(), contactPointDTO.contactPointId)).findAny().orElse(null);

			final CuraContactPoint curaContactPoint = fromDTO(contactPointDTO, existingContactPoint);

			curaContactPoints.add(curaContactPoint);
		}

		return curaContactPoints;
	}

	private static ContactInfoType getType(final CuraContactPoint contactPoint)
	{
		return ContactInfoType.getContactInfoType(contactPoint.getSystem());
	}
}
