/*
 * Wraps a CuraSurrogateDt and exposes its name and title as plain strings, converting to and from
 * StringDt. Each setter returns this for chaining, and a null value is passed on to the element to
 * clear that field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraSurrogateDt;

import java.util.List;

public class CuraSurrogate extends DtWrapper<CuraSurrogateDt>
{
	public static final String FIELD_NAME 						= "name";
	public static final String FIELD_TITLE 						= "title";

	public CuraSurrogate()
	{
		this(null);
	}

	/**
	 * A null element is replaced by a new empty CuraSurrogateDt before it reaches the superclass.
	 */
	public CuraSurrogate(CuraSurrogateDt dt)
	{
		super(dt == null ? new CuraSurrogateDt() : dt);
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}
	
    public String getTitle() {
		return fhir._getTitle().getValue();
    }
 
    public CuraSurrogate setTitle(String theTitle) {
		fhir._setTitle(theTitle == null ? null : new StringDt(theTitle));
	    return this;
    }
    public String getName() {
		return fhir._getName().getValue();
    }
 
    public CuraSurrogate setName(String theName) {
		fhir._setName(theName == null ? null : new StringDt(theName));
	    return this;
    }
}
