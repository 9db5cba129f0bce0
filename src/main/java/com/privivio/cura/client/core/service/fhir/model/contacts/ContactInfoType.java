/*
 * Maps each FHIR contact point system it lists to one local contact type. CITIZEN_CONTACT_TYPES
 * names the subset of telephone and email.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;

import java.util.EnumSet;

/**
 * Types of ContactInfo. aligned with {@link ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum}
 */
public enum ContactInfoType
{

	TELEPHONE(ContactPointSystemEnum.PHONE), //
	EMAIL(ContactPointSystemEnum.EMAIL), //
	FAX(ContactPointSystemEnum.FAX), //
	PAGER(ContactPointSystemEnum.PAGER), //
	URL(ContactPointSystemEnum.URL),

	;

	private final ContactPointSystemEnum	contactPointSystemEnum;

	public static final EnumSet<ContactInfoType>	CITIZEN_CONTACT_TYPES	= EnumSet.of(TELEPHONE, EMAIL);

	ContactInfoType(ContactPointSystemEnum systemValueSet)
	{
		this.contactPointSystemEnum = systemValueSet;
	}

	public ContactPointSystemEnum getSystemEnum()
	{
		return this.contactPointSystemEnum;
	}

	public static ContactInfoType getContactInfoType(ContactPointSystemEnum system)
	{
		// Searches the values linearly in declaration order. A system with no matching constant,
		// null included, returns null.
		for (ContactInfoType contactInfo : values())
		{
			if (contactInfo.getSystemEnum() == system)
			{
				return contactInfo;

			}
		}

		return null;
	}

}
