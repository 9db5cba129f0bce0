package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWeblinkDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps delivery instructions, exposing each field as plain Java values and keeping two separate
 * link lists: plain URIs (link) and weblink objects (links).
 */
public class CuraDeliveryInstructions extends DtWrapper<CuraDeliveryInstructionsDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_PROXYNAME = "proxyName";
	public static final String FIELD_LINKS = "links";
	public static final String FIELD_CREATEDTIMESTAMP = "createdTimestamp";
	public static final String FIELD_MODIFIEDBY = "modifiedBy";
	public static final String FIELD_MODIFIEDDATETIME = "modifiedDateTime";
	public static final String FIELD_CONSENTGIVEN = "consentGiven";
	public static final String FIELD_MODIFIEDLOGINORGANIZATION = "modifiedLoginOrganization";
	public static final String FIELD_MODIFIEDPRACTITIONERROLE = "modifiedPractitionerRole";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_GOAL = "goal";
	/**
	 * Field name constants for search parameters; FIELD_LINK and FIELD_LINKS name two different
	 * fields.
	 */
	public static final String FIELD_LINK = "link";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDeliveryInstructions} with the underlying FHIR object.
	 */
	public CuraDeliveryInstructions()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDeliveryInstructions} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDeliveryInstructions(final CuraDeliveryInstructionsDt fhir)
	{
		// Null input is swapped for a new empty object, so the fhir field is never null.
		super(fhir == null ? new CuraDeliveryInstructionsDt() : fhir);
	}

	/**
	 * Returns the description
	 *
	 * @return the description
	 */
	public String getDescription()
	{
		return fhir._getDescription().getValue();
	}

	/**
	 * Set the description
	 *
	 * @param theValue
	 *            The description
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setDescription(final String theValue)
	{
		fhir._setDescription(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the link
	 *
	 * @return the link
	 */
	public List<String> getLinks()
	{
		// Reads the plain URI list; this is separate from getLinkses, which reads weblink objects.
		List<ca.uhn.fhir.model.primitive.UriDt> values = fhir._getLink();
		List<String> result = new ArrayList<>();
		for (ca.uhn.fhir.model.primitive.UriDt value : values)
		{
			result.add(value == null ? null : value.getValue());
		}
		// Returns a read-only copy; use addLink or setLinks to change the stored list.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Set the link
	 *
	 * @param theValue
	 *            The link
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setLinks(final List<String> theValue)
	{
		if (theValue == null)
		{
			// Null clears the list; an empty list stores an empty list.
			fhir._setLink(null);
			return this;
		}
		List<ca.uhn.fhir.model.primitive.UriDt> values = new ArrayList<>();
		for (String value : theValue)
		{
			// Null strings become null entries so positions are preserved.
			values.add(value == null ? null : new ca.uhn.fhir.model.primitive.UriDt(value));
		}
		fhir._setLink(values);
		return this;
	}

	/**
	 * Append the provided value to the link list.
	 *
	 * @param theValue
	 *            The link
	 * @return fluent api
	 */
	public CuraDeliveryInstructions addLink(final String theValue)
	{
		// Writes straight into the underlying list.
		fhir._getLink().add(theValue == null ? null : new ca.uhn.fhir.model.primitive.UriDt(theValue));
		return this;
	}

	/**
	 * Returns the links
	 *
	 * @return the links
	 */
	public List<CuraWeblink> getLinkses()
	{
		// Reads the weblink list, distinct from the URI list behind getLinks.
		List<CuraWeblinkDt> values = fhir._getLinks();
		List<CuraWeblink> result = new ArrayList<>();
		for (CuraWeblinkDt value : values)
		{
			// Wrappers share the stored elements, so edits through them persist.
			result.add(value == null ? null : new CuraWeblink(value));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Set the links
	 *
	 * @param theValue
	 *            The links
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setLinkses(final List<CuraWeblink> theValue)
	{
		if (theValue == null)
		{
			fhir._setLinks(null);
			return this;
		}
		List<CuraWeblinkDt> values = new ArrayList<>();
		for (CuraWeblink value : theValue)
		{
			// The passed wrappers' objects are stored, not copied.
			values.add(value == null ? null : value.getBaseDt());
		}
		fhir._setLinks(values);
		return this;
	}

	/**
	 * Append the provided value to the links list.
	 *
	 * @param theValue
	 *            The links
	 * @return fluent api
	 */
	public CuraDeliveryInstructions addLinks(final CuraWeblink theValue)
	{
		fhir._getLinks().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Append a new value to the links list.
	 *
	 * @return the newly added element to the list
	 */
	public CuraWeblink addLinks()
	{
		CuraWeblink result = new CuraWeblink();
		// Added before returning so the caller edits the stored element.
		addLinks(result);
		return result;
	}

	/**
	 * Returns the goal
	 *
	 * @return the goal
	 */
	public String getGoal()
	{
		return fhir._getGoal().getValue();
	}

	/**
	 * Set the goal
	 *
	 * @param theValue
	 *            The goal
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setGoal(final String theValue)
	{
		fhir._setGoal(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the modifiedBy
	 *
	 * @return the modifiedBy
	 */
	public Reference<CuraPractitioner> getModifiedBy()
	{
		// Returns a new Reference over the stored element each call; edits through it write back.
		return new Reference<>(fhir._getModifiedBy());
	}

	/**
	 * Set the modifiedBy
	 *
	 * @param theValue
	 *            The modifiedBy
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setModifiedBy(final Reference<CuraPractitioner> theValue)
	{
		fhir._setModifiedBy(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the modifiedPractitionerRole
	 *
	 * @return the modifiedPractitionerRole
	 */
	public Coding getModifiedPractitionerRole()
	{
		return new Coding<>(fhir._getModifiedPractitionerRole());
	}

	/**
	 * Set the modifiedPractitionerRole
	 *
	 * @param theValue
	 *            The modifiedPractitionerRole
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setModifiedPractitionerRole(final Coding theValue)
	{
		fhir._setModifiedPractitionerRole(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the modifiedDateTime
	 *
	 * @return the modifiedDateTime
	 */
	public java.util.Date getModifiedDateTime()
	{
		return fhir._getModifiedDateTime().getValue();
	}

	/**
	 * Set the modifiedDateTime
	 *
	 * @param theValue
	 *            The modifiedDateTime
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setModifiedDateTime(final java.util.Date theValue)
	{
		// modifiedDateTime is stored as a date-time, keeping the time part, unlike a date-only
		// field.
		fhir._setModifiedDateTime(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	/**
	 * Returns the modifiedLoginOrganization
	 *
	 * @return the modifiedLoginOrganization
	 */
	public Reference<CuraOrganization> getModifiedLoginOrganization()
	{
		return new Reference<>(fhir._getModifiedLoginOrganization());
	}

	/**
	 * Set the modifiedLoginOrganization
	 *
	 * @param theValue
	 *            The modifiedLoginOrganization
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setModifiedLoginOrganization(final Reference<CuraOrganization> theValue)
	{
		fhir._setModifiedLoginOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the consentGiven
	 *
	 * @return the consentGiven
	 */
	public java.lang.Boolean getConsentGiven()
	{
		// Boxed Boolean so an unset value can come back as null instead of false.
		return fhir._getConsentGiven().getValue();
	}

	/**
	 * Set the consentGiven
	 *
	 * @param theValue
	 *            The consentGiven
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setConsentGiven(final java.lang.Boolean theValue)
	{
		// Null clears the field; otherwise the boxed value is unboxed into a BooleanDt.
		fhir._setConsentGiven(theValue == null ? null : new ca.uhn.fhir.model.primitive.BooleanDt(theValue.booleanValue()));
		return this;
	}

	/**
	 * Returns the proxyName
	 *
	 * @return the proxyName
	 */
	public String getProxyName()
	{
		return fhir._getProxyName().getValue();
	}

	/**
	 * Set the proxyName
	 *
	 * @param theValue
	 *            The proxyName
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setProxyName(final String theValue)
	{
		fhir._setProxyName(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the createdTimestamp
	 *
	 * @return the createdTimestamp
	 */
	public CuraTimestamp getCreatedTimestamp()
	{
		// A new CuraTimestamp wraps the stored element on every call; setting through it changes
		// this object.
		return new CuraTimestamp(fhir._getCreatedTimestamp());
	}

	/**
	 * Set the createdTimestamp
	 *
	 * @param theValue
	 *            The createdTimestamp
	 * @return fluent api
	 */
	public CuraDeliveryInstructions setCreatedTimestamp(final CuraTimestamp theValue)
	{
		fhir._setCreatedTimestamp(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		// Search lookups are delegated to the wrapped object, which interprets the FIELD_ names.
		return fhir.getFieldValuesForSearchParam(field);
	}
}
