package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraWeblinkDt;

import java.util.List;

/**
 * Wraps a CuraWeblinkDt that holds a title and a URI.
 */
public class CuraWeblink extends DtWrapper<CuraWeblinkDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public CuraWeblink() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public CuraWeblink(CuraWeblinkDt fhir) {
        // A null argument is replaced by a new empty element, so the getters never see a null
        // wrapped object.
        super(fhir != null ? fhir : new CuraWeblinkDt());
    }

	public static final String FIELD_TITLE = "title";
	public static final String FIELD_URI = "uri";

	/**
	 * Gets the title property
	 */
	public String getTitle () {
		return fhir._getTitle().getValue();
	}

	/**
	 * Sets the title property
	 */
	public CuraWeblink setTitle (String theValue) {
		fhir._setTitle(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the uri property
	 */
	public String getUri () {
		return fhir._getUri().getValue();
	}

	/**
	 * Sets the uri property
	 */
	public CuraWeblink setUri (String theValue) {
		// The value is stored as a UriDt rather than a StringDt, so it is typed as a URI.
		fhir._setUri(theValue == null ? null : new UriDt(theValue));
		return this;
	}
    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
