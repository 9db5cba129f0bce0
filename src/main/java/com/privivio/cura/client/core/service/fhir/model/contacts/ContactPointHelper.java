package com.privivio.cura.client.core.service.fhir.model.contacts;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.domain.contactpoint.ContactPointUseResources;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for converting from different representations of contact points that co-exist in CURA
 *
 */
public class ContactPointHelper implements Serializable
{

	/**
	 * Convert specified value and type to {@link ContactPointDTO}
	 * 
	 * @param value the value of the contact point
	 * @param system the system of the contact point
	 * @param use the use of the contact point (optional)
	 * @param isPrimary whether the contact point is the primary one
	 * @return desired value
	 */
	public static ContactPointDTO createContactPoint(String value, ContactPointSystemEnum system, ContactPointUseEnum use, boolean isPrimary)
	{
		ContactPointDTO dto = new ContactPointDTO();

		// An unmapped system leaves the type null.
		dto.system = ContactInfoType.getContactInfoType(system);
		dto.value = value;
		dto.use = use;
		dto.isPrimary = isPrimary;

		return dto;
	}

	/**
	 * Convert specified value and type to {@link ContactPointDTO}
	 *
	 * @param value the value of the contact point
	 * @param system the system of the contact point
	 * @param use    the use of the contact point (optional)
	 * @return desired value
	 */
	public static ContactPointDTO createContactPoint(String value, ContactInfoType system, ContactPointUseEnum use)
	{
		return createContactPoint(value, system.getSystemEnum(), use, false);
	}

	/**
	 * Convert specified value and type to {@link ContactPointDTO}
	 *
	 * @param value the value of the contact point
	 * @param system the system of the contact point
	 * @param use    the use of the contact point (optional)
	 * @return desired value
	 */
	public static ContactPointDTO createContactPoint(String value, ContactInfoType system, ContactPointUseEnum use,
			boolean isPrimary)
	{
		return createContactPoint(value, system.getSystemEnum(), use, isPrimary);

	}

	/**
	 * Convert specified string to {@link ContactPointDTO}
	 *
	 * @param phoneNumber to convert
	 * @return desired value
	 */
	public static ContactPointDTO createPhone(String phoneNumber, ContactPointUseEnum use)
	{
		return createContactPoint(phoneNumber, ContactPointSystemEnum.PHONE, use, false);
	}

	/**
	 * Convert specified string to {@link CuraContactPoint}
	 *
	 * @param phoneNumber to convert
	 * @return desired value
	 */
	public static CuraContactPoint createCuraContactPointPhone(String phoneNumber, Integer rank)
	{
		return createCuraContactPoint(phoneNumber, ContactPointSystemEnum.PHONE, rank);
	}

	/**
	 * Convert specified string to {@link CuraContactPoint}
	 *
	 * @param email to convert
	 * @return desired value
	 */
	public static CuraContactPoint createCuraContactPointEmail(String email, Integer rank)
	{
		return createCuraContactPoint(email, ContactPointSystemEnum.EMAIL, rank);
	}

	/**
	 * Convert specified string to {@link CuraContactPoint}
	 *
	 * @param value to convert
	 * @return desired value
	 */
	public static CuraContactPoint createCuraContactPoint(String value, ContactPointSystemEnum system, Integer rank)
	{
		CuraContactPoint contactPoint = new CuraContactPoint();
		contactPoint.setSystem(system);
		contactPoint.setRank(rank);
		contactPoint.setValue(value);

		return contactPoint;
	}

	/**
	 * Convert specified string to {@link ContactPointDTO}
	 *
	 * @param phoneNumber to convert
	 * @return desired value
	 */
	public static ContactPointDTO phoneNumberToCuraContactPointPrimary(String phoneNumber)
	{
		if (phoneNumber == null)
		{
			return null;
		}

		// The cast picks the overload taking a rank; rank 1 marks the entry as primary.
		return createPhone(phoneNumber, (ContactPointUseEnum) null, 1);
	}

	public static ContactPointDTO createPhone(String phoneNumber, ContactPointUseEnum phoneType, int rank)
	{
		ContactPointDTO dto = createPhone(phoneNumber, phoneType);
		// Only rank 1 counts as primary; any other rank, zero included, gives false.
		dto.isPrimary = (rank == 1);
		return dto;
	}

	public static ContactPointDTO createEmail(String value)
	{
		return createContactPoint(value, ContactPointSystemEnum.EMAIL, ContactPointUseEnum.HOME, false);
	}

	/**
	 * Returns the first contact point marked as primary
	 * 
	 * @param contactPoints to search from
	 * @return the primary contact point, or null if none
	 */
	public static ContactPointDTO getPrimaryContactPoint(List<ContactPointDTO> contactPoints)
	{
		// The list must not be null. Only the first primary entry is returned, so later ones are
		// ignored.
		for (ContactPointDTO contactPointDTO : contactPoints)
		{
			if (contactPointDTO.isPrimary)
			{
				return contactPointDTO;
			}
		}

		return null;
	}

	public static String getLongDisplayString(ResourceManager resourceManager, ContactPointDTO c)
	{
		return c.value + " (" + getDisplayStringForUse(resourceManager, c) + ")";
	}

	private static String getDisplayStringForUse(ResourceManager resourceManager, ContactPointDTO c)
	{
		return ContactPointUseResources.getResource(c.use, resourceManager);
	}

	/**
	 * A null contact gives an empty string. The space is added only when both parts are non-blank,
	 * e.g. "1234 (Home)".
	 */
	public static String formatContactPointDisplay(ContactPointDTO contact, ResourceManager resourceManager)
	{
		String useStr = "";
		String value = "";
		if(contact != null) {
			useStr = "(" + ContactPointUseResources.getResource(contact.use, resourceManager) + ")";
		}
		
		if(contact != null) {
			value = contact.value;
		}
		
		if(StringUtils.isNotBlank(useStr) && StringUtils.isNotBlank(value)) {
			return value + " " + useStr;
		} else {
			return value + useStr;
		}
	}

	public static String getHomePhoneValue(List<ContactPointDTO> contactPoints)
	{
		return getContactPointValueForUse(contactPoints, ContactPointUseEnum.HOME);
	}

	public static String getMobilePhoneValue(List<ContactPointDTO> contactPoints)
	{
		return getContactPointValueForUse(contactPoints, ContactPointUseEnum.MOBILE);
	}

	public static String getWorkPhoneValue(List<ContactPointDTO> contactPoints)
	{
		return getContactPointValueForUse(contactPoints, ContactPointUseEnum.WORK);
	}

	private static String getContactPointValueForUse(List<ContactPointDTO> contactPoints, ContactPointUseEnum use)
	{
		ContactPointDTO contactPoint = getContactPointForUse(contactPoints, use);
		return contactPoint != null ? contactPoint.value : "";
	}

	private static ContactPointDTO getContactPointForUse(List<ContactPointDTO> contactPoints, ContactPointUseEnum use)
	{
		// When several entries share a use, the first one in list order wins.
		return contactPoints.stream().filter(it -> it.use == use).findFirst().orElse(null);
	}

	public static String formatHomePhone(List<ContactPointDTO> contactPoints, ResourceManager resourceManager)
	{
		return formatPhone(contactPoints, ContactPointUseEnum.HOME, resourceManager);
	}

	public static String formatMobilePhone(List<ContactPointDTO> contactPoints, ResourceManager resourceManager)
	{
		return formatPhone(contactPoints, ContactPointUseEnum.MOBILE, resourceManager);
	}

	public static String formatWorkPhone(List<ContactPointDTO> contactPoints, ResourceManager resourceManager)
	{
		return formatPhone(contactPoints, ContactPointUseEnum.WORK, resourceManager);
	}

	/**
	 * A missing or blank value gives an empty string, not just the suffix in brackets.
	 */
	private static String formatPhone(List<ContactPointDTO> contactPoints, ContactPointUseEnum use, ResourceManager resourceManager)
	{
		String value = getContactPointValueForUse(contactPoints, use);
		if(StringUtils.isBlank(value)) {
			return "";
		}
		return value + " (" + ContactPointUseResources.getResource(use, resourceManager) + ")";
	}

	/**
	 * Blank inputs are skipped, so the list holds zero to three entries in the order home, mobile,
	 * work, none of them primary.
	 */
	public static List<ContactPointDTO> mapStringsToContactPointList(String homePhone, String mobilePhone, String workPhone)
	{
		List<ContactPointDTO> result = new ArrayList<>();
		if(!StringUtils.isBlank(homePhone)) {
			result.add(createContactPoint(homePhone, ContactInfoType.TELEPHONE, ContactPointUseEnum.HOME));
		}
		if(!StringUtils.isBlank(mobilePhone)) {
			result.add(createContactPoint(mobilePhone, ContactInfoType.TELEPHONE, ContactPointUseEnum.MOBILE));
		}
		if(!StringUtils.isBlank(workPhone)) {
			result.add(createContactPoint(workPhone, ContactInfoType.TELEPHONE, ContactPointUseEnum.WORK));
		}

		return result;

	}

}
