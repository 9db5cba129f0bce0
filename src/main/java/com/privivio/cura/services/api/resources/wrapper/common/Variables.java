/*
 * Wraps a pair of a path string and a display string, and converts each between a plain String and
 * a StringDt. The setters map null to null and return this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.VariablesDt;

import java.util.List;

public class Variables extends DtWrapper<VariablesDt> {

    public final static String FIELD_PATH = "path";
    public final static String FIELD_DISPLAY = "display";

    public Variables() {
        this(null);
    }

    public Variables(VariablesDt fhir) {
        // A null argument is swapped for an empty backing object, so getPath and getDisplay never
        // dereference null.
        super(fhir != null ? fhir : new VariablesDt());
    }

    public String getPath() {
        return fhir._getPath().getValue();
    }

    public Variables setPath(String theValue) {
        // A new StringDt is built around the value, and passing null clears the path.
        fhir._setPath(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDisplay() {
        return fhir._getDisplay().getValue();
    }

    public Variables setDisplay(String theValue) {
        fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The backing object resolves which values match the search parameter.
        return ((VariablesDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
