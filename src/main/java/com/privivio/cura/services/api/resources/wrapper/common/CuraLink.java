package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkDt;

import java.util.Date;
import java.util.List;

/**
 * Wraps a CuraLinkDt holding a URL, its description and a date.
 */
public class CuraLink extends DtWrapper<CuraLinkDt> {
    public static final String FIELD_URL = "url";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DATE = "date";
    
    /**
     * Constructor returns an empty CuraLinkDt instance
     */
    public CuraLink() {
        this(null);
    }

    /**
     * A null argument is replaced by a fresh empty object, so the wrapped instance is never null
     * and every getter can dereference it.
     */
    public CuraLink(CuraLinkDt fhir) {
        super(fhir == null?new CuraLinkDt() : fhir);
    }

    /**
     * Retrieves the url field from the CuraLink instance
     * url is a string pointing to the link
     * @return the value of the url field from the CuraLink instance
     */
    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    /**
     * Sets the url field on the CuraLink instance
     * @param theValue theValue the new value of the url field
     * @return the CuraLink instance allowing for method chaining
     */
    public CuraLink setUrl(String theValue) {
        // The URL is stored as a UriDt; the string is kept as given and not checked here.
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    /**
     * Retrieves the description field from the CuraLink instance
     * description is a String holding the description of the url for the CuraLink instance
     * @return value of the description field from the CuraLink instance
     */
    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    /**
     * Sets the description field on the CuraLink instance
     * @param theValue theValue the new value of the description field
     * @return the CuraLink instance allowing for method chaining
     */
    public CuraLink setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Retrieves the date field from the CuraLink instance
     * date is a DateTimeDt holding the date for the CuraLink instance
     * @return value of the date field from the CuraLink instance
     */
    public Date getDate() {
        // Only the Date is returned, so the precision held by DateTimeDt is lost.
        return fhir._getDate().getValue();
    }

    /**
     * Sets the date field on the CuraLink instance
     * @param theValue theValue the new value of the date field
     * @return the CuraLink instance allowing for method chaining
     */
    public CuraLink setDate(Date theValue) {
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Retrieves a list of fieldValues for a given searchParam
     * @param searchParam the name of the searchParameter to get the field value for
     * @return a List of Field Values for the given Search Parameter
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

}
