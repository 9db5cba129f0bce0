/*
 * Wraps a CuraLinksDt so callers read and write a link's url, description and date as plain Java
 * String and Date values, while the wrapped element keeps the HAPI FHIR primitive types; each
 * setter returns the wrapper so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinksDt;

import java.util.Date;
import java.util.List;

/**
*
* CURA FHIR extended type 'Links'.
*
*/
public class CuraLinks extends DtWrapper<CuraLinksDt> {

    public CuraLinks() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty element, so the wrapper never holds null; the
     * no-argument constructor takes this path.
     */
    public CuraLinks(CuraLinksDt theValue) {
        super(theValue != null ? theValue : new CuraLinksDt());
    }

    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public CuraLinks setUrl(String theValue) {
        // A null value is passed on as null to clear the field instead of being wrapped in a
        // UriDt.
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraLinks setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Date getDate() {
        return fhir._getDate().getValue();
    }

    public CuraLinks setDate(Date theValue) {
        // Stored as a DateTimeDt, so the time of day is kept along with the date.
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam) {
       return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

    public static final String FIELD_URL = "url";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DATE = "date";


}
