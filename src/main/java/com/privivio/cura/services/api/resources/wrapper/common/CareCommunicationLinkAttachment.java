/*
 * Wraps a CareCommunicationLinkAttachmentDt element behind plain Java types: title and link URL as
 * Strings, identifiers as Identifier wrappers. Each accessor reads or writes the element held in
 * the inherited fhir field, converting to and from StringDt and IdentifierDt. Setters return this
 * so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CareCommunicationLinkAttachmentDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CareCommunicationLinkAttachment extends DtWrapper<CareCommunicationLinkAttachmentDt>
{
	public static final String	FIELD_IDENTIFIER	= "identifier";
	public static final String	FIELD_LINKURL		= "linkUrl";
	public static final String	FIELD_TITLE			= "title";

	public CareCommunicationLinkAttachment()
	{
		this(null);
	}

	/**
	 * A null argument is replaced by a fresh empty element, so instances built here always have an
	 * element to delegate to.
	 */
	public CareCommunicationLinkAttachment(CareCommunicationLinkAttachmentDt data)
	{
		super(data == null ? new CareCommunicationLinkAttachmentDt() : data);
	}

	public String getTitle()
	{
		return fhir._getTitle().getValue();
	}

	public CareCommunicationLinkAttachment setTitle(String theValue)
	{
		fhir._setTitle(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public String getLinkUrl()
	{
		return fhir._getLinkUrl().getValue();
	}

	public CareCommunicationLinkAttachment setLinkUrl(String theValue)
	{
		fhir._setLinkUrl(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Builds a new wrapper list on every call, keeping null entries in place; the returned list
	 * rejects changes, so new identifiers must go through addIdentifier or setIdentifiers.
	 */
	public List<Identifier> getIdentifiers()
	{
		List<IdentifierDt> list = fhir._getIdentifier();
		List<Identifier> curaList = new ArrayList<Identifier>();
		for (IdentifierDt dt : list)
		{
			curaList.add(dt == null ? null : new Identifier(dt));
		}
		return Collections.unmodifiableList(curaList);
	}

	/**
	 * A null list is forwarded as null; otherwise each wrapper is unwrapped in order, with null
	 * entries kept as null.
	 */
	public CareCommunicationLinkAttachment setIdentifiers(List<Identifier> curaList)
	{
		if (curaList == null)
		{
			fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> newList = new ArrayList<IdentifierDt>();
		for (Identifier curaObj : curaList)
		{
			newList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setIdentifier(newList);
		return this;
	}

	public CareCommunicationLinkAttachment addIdentifier(Identifier curaObj)
	{
		fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Appends a new empty identifier and returns its wrapper so the caller can fill it in.
	 */
	public Identifier addIdentifier()
	{
		Identifier curaObj = new Identifier();
		addIdentifier(curaObj);
		return curaObj;
	}

	public List<String> getFieldValuesForSearchParam(String searchParam)
	{
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
}
