/*
 * Models an external link as a HAPI FHIR block with three optional children: a URI, a description
 * and a date. Each child is stored as an extension under its own URL. The _get accessors create a
 * missing child on first use, and the _set accessors replace it and return this for chaining.
 * isEmpty and getAllPopulatedChildElementsOfType cover the same three fields, and
 * getFieldValuesForSearchParam turns one named field into search text.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block
public class CuraExternalLinkDt extends BaseIdentifiableElement implements IResourceBlock {

    public static final String FIELD_URL = "url";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DATE = "date";
    
    public static final String EXTURL_URL = "http://curafhir.dk/x/CuraHousingUnitLocation/externalLink/url";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraHousingUnitLocation/externalLink/description";
    public static final String EXTURL_DATE = "http://curafhir.dk/x/CuraHousingUnitLocation/externalLink/date";
    
    /**
     * Optional and single-valued, like the other two children.
     */
    @Child(max = 1, min = 0, name = FIELD_URL, type = UriDt.class)
    @Extension(url = EXTURL_URL, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected UriDt ourUrl;

    @Child(max = 1, min = 0, name = FIELD_DESCRIPTION, type = StringDt.class)
    @Extension(url = EXTURL_DESCRIPTION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected StringDt ourDescription;


    @Child(max = 1, min = 0, name = FIELD_DATE, type = DateTimeDt.class)
    @Extension(url = EXTURL_DATE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "")
    protected DateTimeDt ourDate;

    /**
     * Assigns a random UUID as the element-specific id when none is set, so every new link has a
     * distinct id.
     */
    public CuraExternalLinkDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // Empty only if the base part and the url, description and date are all null or empty.
        return super.isBaseEmpty()
        		&& ElementUtil.isEmpty(ourUrl, ourDescription,ourDate);
    }
    
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourUrl, ourDescription,ourDate);
    }
    
	  /* ------------------------------------------- Url -------------------------------------------------*/

    /**
     * Gets the url. This getter method will never return <code>null</code>.
     */
    public UriDt _getUrl() {
        // Lazy creation means that reading the URL of an unset link leaves an empty UriDt in the
        // field.
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }

    /**
     * Null is accepted and clears the URL, and the next _getUrl call recreates an empty one.
     */
    public CuraExternalLinkDt _setUrl(UriDt theValue) {
    	ourUrl = theValue;
        return this;
    }
    
    /* ------------------------------------------- Description  -------------------------------------------------*/
    

    /**
	   * Gets the description. This getter method will never return <code>null</code>.
	   */
    public StringDt _getDescription() {
        // Same create-on-read pattern as _getUrl.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Returns this so that several setters can be chained.
     */
    public CuraExternalLinkDt _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }
	  /* ------------------------------------------- Date  -------------------------------------------------*/

    /**
	   * Gets the date. This getter method will never return <code>null</code>.
	   */
    public DateTimeDt _getDate() {
        // Creates an empty DateTimeDt on first read.
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraExternalLinkDt _setDate(DateTimeDt theValue) {
    	ourDate = theValue;
        return this;
    }


	public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValue = new ArrayList<>();
        switch (searchParam) {
            case FIELD_URL:
                if (null != ourUrl) {
                    // The URL is taken as its raw string through getValue, while the description
                    // goes through toString.
                    fieldValue.add(ourUrl.getValue());
                }
                break;
            case FIELD_DESCRIPTION:
                if (null != ourDescription) {
                    fieldValue.add(ourDescription.toString());
                }
                break;
            case FIELD_DATE:
                if (null != ourDate) {
                    fieldValue.add(ourDate.getValueAsString());
                }
                break;
        }
        // Removes null, the literal "null" and empty strings, so an unset child contributes
        // nothing.
        fieldValue.removeAll(Arrays.asList(null, "null", ""));
        return fieldValue;
	}

	/**
	 * Builds a new wrapper instance on every call.
	 */
	public CuraExternalLink wrap() {
		return new CuraExternalLink(this);
	}
}
