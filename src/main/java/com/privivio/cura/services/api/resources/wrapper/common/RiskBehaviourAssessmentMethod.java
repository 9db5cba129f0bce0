/*
 * Wraps a RiskBehaviourAssessmentMethodDt holding a coded method and a list of method situations.
 * The method is exchanged as a Coding wrapper. The situations are exchanged as
 * RiskBehaviourMethodSituation wrappers, built on read and unwrapped on write. Reading the list
 * gives a read-only snapshot of new wrappers, so changes must go through the set or add methods,
 * which write the base data types into the wrapped value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourAssessmentMethodDt;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourMethodSituationDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RiskBehaviourAssessmentMethod extends DtWrapper<RiskBehaviourAssessmentMethodDt> {

    final public static String FIELD_METHOD = "method";
    final public static String FIELD_METHODSITUATION = "methodSituation";
    
    public RiskBehaviourAssessmentMethod() {
        this(null);
    }

    public RiskBehaviourAssessmentMethod(RiskBehaviourAssessmentMethodDt dt) {
        // A null data type is replaced by an empty one, so fhir is never null.
        super(dt == null ? new RiskBehaviourAssessmentMethodDt() : dt);
    }

     public Coding getMethod() {
        // Returns a new Coding wrapper around the stored method element on each call.
        return new Coding(fhir._getMethod());
    }

    public RiskBehaviourAssessmentMethod setMethod(Coding method) {
        // The Coding's base data type is stored, or null when the Coding is null.
        fhir._setMethod(method == null ? null : method.getBaseDt());
        return this;
    }
    public List<RiskBehaviourMethodSituation> getMethodSituations() {
        final List<RiskBehaviourMethodSituationDt> dts = fhir._getMethodSituation();
        // A new list is filled on every call, so later changes to the stored list do not show in a
        // list already returned.
        final List<RiskBehaviourMethodSituation> curaObjs = new ArrayList();
        for (RiskBehaviourMethodSituationDt dt : dts) {
            // Null entries in the stored list stay null in the result instead of being wrapped.
            curaObjs.add(dt == null ? null : new RiskBehaviourMethodSituation(dt));
        }
        // The result is read-only. Calling add on it throws UnsupportedOperationException, so
        // callers must use addMethodSituation.
        return Collections.unmodifiableList(curaObjs);
    }
    public RiskBehaviourAssessmentMethod setMethodSituations(List<RiskBehaviourMethodSituation> curaObjs) {
        if (curaObjs == null) {
            // A null list is forwarded as null instead of being turned into an empty list.
            this.fhir._setMethodSituation(null);
            return this;
        }
        // A new list of base data types is built, so the caller's list itself is not stored. Null
        // entries are kept as null.
        final List<RiskBehaviourMethodSituationDt> dts  = new ArrayList();
        for (RiskBehaviourMethodSituation curaObj : curaObjs) {
            dts.add(curaObj == null ? null : curaObj.getBaseDt());
        }
        this.fhir._setMethodSituation(dts);
        return this;
    }
    public RiskBehaviourAssessmentMethod addMethodSituation(RiskBehaviourMethodSituation curaObj) {
        // Appends straight to the list the data type returns. This only affects the stored data if
        // that getter returns the live list rather than a copy.
        this.fhir._getMethodSituation().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    public RiskBehaviourMethodSituation addMethodSituation() {
        // Creates an empty situation, appends it through the method above, and returns that same
        // wrapper to the caller.
        RiskBehaviourMethodSituation curaObj = new RiskBehaviourMethodSituation();
        addMethodSituation(curaObj);
        return curaObj;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
