/*
 * Serializable form of one contact point: its element id, use, primary flag, kind and value.
 */
package com.privivio.cura.client.core.domain.masterdata;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;

import java.io.Serializable;

public class ContactPointDTO implements Serializable
{
	public String           contactPointId;
	public ContactPointUseEnum use;
	public boolean          isPrimary;
	public ContactInfoType  system;
	public String           value;

	/**
	 * A null system gives false, since the constant is the one calling equals.
	 */
	public boolean isPhone()
	{
		return ContactInfoType.TELEPHONE.equals(system);
	}
}
