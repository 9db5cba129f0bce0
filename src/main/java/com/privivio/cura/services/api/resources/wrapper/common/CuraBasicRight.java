/*
 * Wraps a CuraBasicRightDt element made of a profile URI and a list of operations bound to
 * BasicRightOperationValueSet. The profile is converted to and from a UriDt. Operations can be
 * read as a whole list, replaced as a whole list, or appended one at a time. Setters return this
 * for chaining and pass null through unchanged.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraBasicRightDt;
import com.privivio.cura.services.api.valuesets.BasicRightOperationValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraBasicRight extends DtWrapper<CuraBasicRightDt> {

    public static final String VS_OPERATION = "http://curafhir.dk/vs/basicRightOperation-valueSet";

    public static final String FIELD_PROFILE = "profile";
    public static final String FIELD_OPERATION = "operation";

    public CuraBasicRight() {
        this(null);
    }

    /**
     * Substitutes an empty element for null, so the superclass always holds an element.
     */
    public CuraBasicRight(CuraBasicRightDt curaBasicRightDt) {
        super(curaBasicRightDt == null ? new CuraBasicRightDt() : curaBasicRightDt);
    }

    public String getProfile() {
        return fhir._getProfile().getValue();
    }

    public CuraBasicRight setProfile(String theValue) {
        fhir._setProfile(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    /**
     * Converts each bound code to its enum constant, turning null or empty codes into null entries
     * at the same position. For example, [read code, empty code] gives [read constant, null].
     */
    public List<BasicRightOperationValueSet> getOperations() {
        List<BoundCodeDt<BasicRightOperationValueSet>> list = fhir._getOperation();
        List<BasicRightOperationValueSet> curaList = new ArrayList<>();

        for (BoundCodeDt<BasicRightOperationValueSet> obj : list) {
            curaList.add(obj == null || obj.isEmpty() ? null : obj.getValueAsEnum());
        }
        // Returns an unmodifiable snapshot. Changing the operations means calling setOperations or
        // addOperation.
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed on as null. Otherwise a new list of BoundCodeDt, bound through the
     * value set's binder, replaces the old one.
     */
    public CuraBasicRight setOperations(List<BasicRightOperationValueSet> curaList) {
        if (curaList == null) {
            fhir._setOperation(null);
        } else {
            List<BoundCodeDt<BasicRightOperationValueSet>> list = new ArrayList<>();
            for (BasicRightOperationValueSet obj : curaList) {
                list.add(obj == null ? null : new BoundCodeDt(BasicRightOperationValueSet.VALUESET_BINDER, obj));
            }
            fhir._setOperation(list);
        }
        return this;
    }

    public CuraBasicRight addOperation(BasicRightOperationValueSet curaObj) {
        // Appends to the list that _getOperation returns rather than replacing it. A null
        // operation is added as a null entry.
        fhir._getOperation().add(curaObj == null ? null : new BoundCodeDt(BasicRightOperationValueSet.VALUESET_BINDER, curaObj));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the wrapped element's search parameter lookup.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
