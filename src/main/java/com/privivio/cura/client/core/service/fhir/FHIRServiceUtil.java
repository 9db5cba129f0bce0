/*
 * Holds static helpers that build performance-log subkeys from wrapper classes and FHIR search
 * criteria, and that map a wrapper to the superclass of its FHIR resource. A subkey lists the
 * wrappers' simple names joined by commas, then the criteria's parameter names in parentheses,
 * with hyphens turned into dots. For example, wrappers with simple names A and B and criteria
 * named "name" and "birth-date" give "A,B(name,birth.date)".
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

import java.util.Collections;
import java.util.List;

public class FHIRServiceUtil {

    /**
     * This wraps the single class in a list so that one- and many-wrapper subkeys share one
     * format.
     */
    static <W extends FhirWrapper> String generatePerfEntrySubkey(Class<W> anyInstance, ICriterion<? extends IParam>[] whereParameters) {
        return generatePerfEntrySubkey2(Collections.singletonList(anyInstance),whereParameters);
    }


    private static String getParameterString(ICriterion<? extends IParam>[] whereParameters) {
        StringBuilder buf =  new StringBuilder();
        // Null criteria are treated like an empty array, so the subkey ends in "()".
        if (whereParameters != null) {
            for (int i = 0; i < whereParameters.length; i++) {
                if (i > 0) {
                    buf.append(",");
                }
                // Each criterion must also implement ICriterionInternal, otherwise the cast throws
                // ClassCastException.
                buf.append(getParameterName((ICriterionInternal) whereParameters[i]));
            }
        }
        return buf.toString();
    }

    /**
     * This returns the superclass of the mapped FHIR class, not the mapped class itself, and null
     * for a wrapper that is not in WrapperMap.
     */
    public static Class<? extends BaseResource> getFhirBaseClass(Class<? extends FhirWrapper> wrapper) {
        Class fhirBaseClass = WrapperMap.get().get(wrapper);
        if (fhirBaseClass == null) {
            return null;
        }
        return fhirBaseClass.getSuperclass();
    }

    /**
     * Builds a subkey of the form "Wrapper1,Wrapper2(param1,param2)".
     *
     * @param anyInstance wrapper classes named in the subkey
     * @param whereParameters search criteria whose parameter names are listed
     * @return the subkey
     */

    static String generatePerfEntrySubkey2(List<Class<? extends FhirWrapper>> anyInstance, ICriterion<? extends IParam>[] whereParameters) {
        StringBuilder buf = new StringBuilder();
        // An empty list gives a subkey of just the parenthesised parameters, such as "()".
        for (int i = 0; i < anyInstance.size(); i++) {
            if (i > 0) {
                buf.append(",");
            }

            buf.append(anyInstance.get(i).getSimpleName());
        }
        buf.append('(').append(getParameterString(whereParameters)).append(')');
        return buf.toString();
    }

    static String getParameterName(ICriterionInternal criterionInternal) {
        return getParameterName(criterionInternal.getParameterName());
    }

    public static String getParameterName(String parameterName) {
        // Every hyphen is replaced, not only the first; for example "a-b-c" becomes "a.b.c".
        return parameterName.replace("-", ".");
    }


}
