/*
 * Wraps a ClientUpdatedTimestampDt: when the update happened, who made it, in what practitioner
 * role, and for which organization. Accessors convert between Java values and the element held in
 * the inherited fhir field, turning Date into InstantDt and unwrapping Reference and Coding into
 * their base elements. Null setter arguments are forwarded as null, and each setter returns this.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.InstantDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.ClientUpdatedTimestampDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;

import java.util.Date;
import java.util.List;

public class ClientUpdatedTimestamp extends DtWrapper<ClientUpdatedTimestampDt>
{
	public static final String	FIELD_INSTANT			= "instant";
	public static final String	FIELD_ORGANIZATION		= "organization";
	public static final String	FIELD_PRACTITIONERROLE	= "practitionerRole";
	public static final String	FIELD_USER				= "user";

	public ClientUpdatedTimestamp()
	{
		this(null);
	}

	/**
	 * Falls back to a new empty element when given null.
	 */
	public ClientUpdatedTimestamp(ClientUpdatedTimestampDt data)
	{
		super(data == null ? new ClientUpdatedTimestampDt() : data);
	}

	public Date getInstant()
	{
		return fhir._getInstant().getValue();
	}

	public ClientUpdatedTimestamp setInstant(Date theValue)
	{
		fhir._setInstant(theValue == null ? null : new InstantDt(theValue));
		return this;
	}

	/**
	 * Raw Reference, since the user may point to a practitioner, citizen, related person, service
	 * account or delegated person.
	 */
	public Reference getUser()
	{
		return new Reference(fhir._getUser());
	}

	/**
	 * The five setUserAs methods and setUser share one field, so whichever runs last wins; the
	 * generic parameter only narrows the accepted argument.
	 */
	public ClientUpdatedTimestamp setUserAsPractitioner(Reference<CuraPractitioner> theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ClientUpdatedTimestamp setUserAsCitizen(Reference<CuraCitizen> theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ClientUpdatedTimestamp setUserAsRelatedPerson(Reference<CuraRelatedPerson> theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ClientUpdatedTimestamp setUserAsServiceAccount(Reference<ServiceAccount> theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ClientUpdatedTimestamp setUserAsDelegatedPerson(Reference<CuraDelegatedPerson> theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Accepts a Reference of any target type.
	 */
	public ClientUpdatedTimestamp setUser(Reference theValue)
	{
		fhir._setUser(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Builds a new Coding around the stored role on every call.
	 */
	public Coding getPractitionerRole()
	{
		return new Coding(fhir._getPractitionerRole());
	}

	public ClientUpdatedTimestamp setPractitionerRole(Coding theValue)
	{
		fhir._setPractitionerRole(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraOrganization> getOrganization()
	{
		return new Reference<CuraOrganization>(fhir._getOrganization());
	}

	public ClientUpdatedTimestamp setOrganization(Reference<CuraOrganization> theValue)
	{
		fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
}
