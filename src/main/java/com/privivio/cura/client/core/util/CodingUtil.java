/*
 * Static helpers that turn FHIR DSTU2 codings into display text, lookup keys and debug strings,
 * and turn inline value sets into identifiers. The Coding overloads unwrap the wrapper's codingDt
 * and delegate to the CodingDt versions.
 */
package com.privivio.cura.client.core.util;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.util.ArrayList;
import java.util.List;

public class CodingUtil {

    /**
     * @see #getDisplayText(CodingDt)
     */
    public static String getDisplayText(Coding coding) {
        // A null coding throws NullPointerException here; only getHashForCoding guards the wrapper
        // against null.
        return getDisplayText(coding.codingDt);
    }

    /**
     * @return <code>coding.getDisplay() + " (" + coding.getCode() + ")"</code> or <code>coding.getDisplay()</code> if
     * code is null.
     */
    public static String getDisplayText(CodingDt coding) {
        // E.g. display "Fever" with code "R50" gives "Fever (R50)"; with a null code just "Fever".
        return coding.getCode() == null
                ? coding.getDisplay()
                : coding.getDisplay() + " (" + coding.getCode() + ")";
    }

    public static String getHashForCoding(CodingDt codingDt) {
        // The key is system and code joined by a bar, e.g. "sys|A1"; display is ignored, so
        // codings differing only in display share a key, and a null part becomes the text "null".
        return codingDt.getSystem() + "|" + codingDt.getCode();
    }

    public static String getHashForCoding(Coding coding) {
        if (coding == null) {
            return null;
        }
        return getHashForCoding(coding.codingDt);
    }

    public static String getDebugString(CodeableConceptDt codeableConcept) {
        StringBuilder debugString = new StringBuilder();
        // A separator follows every coding, including the last, and an empty coding list yields an
        // empty string.
        for (CodingDt coding : codeableConcept.getCoding()) {
            appendDebugString(debugString, coding).append(", ");
        }
        return debugString.toString();
    }

    public static String getDebugString(CodingDt coding) {
        StringBuilder debugString = new StringBuilder();
        if (coding == null) {
            debugString.append("Coding(null)");
        } else {
            appendDebugString(debugString, coding);
        }
        return debugString.toString();
    }

    private static StringBuilder appendDebugString(StringBuilder debugString, CodingDt coding) {
        return debugString.append("Coding(").append(coding.getSystem()).append(", ").append(coding.getCode()).append(", ").append(coding.getDisplay()).append(')');
    }

    public static List<IdentifierDt> getIdentifiers(List<? extends CuraInlineValueSet> valueSets) {
        return getIdentifiers(valueSets.toArray(new CuraInlineValueSet[valueSets.size()]));
    }

    public static List<IdentifierDt> getIdentifiers(CuraInlineValueSet... valueSets) {
        List<IdentifierDt> identifiers = new ArrayList<IdentifierDt>();
        for (CuraInlineValueSet valueSet : valueSets) {
            // One identifier per value set, in input order; duplicates are kept.
            identifiers.add(getIdentifier(valueSet));
        }
        return identifiers;
    }

    public static IdentifierDt getIdentifier(CuraInlineValueSet valueSet) {
        return new IdentifierDt(valueSet.getSystem(), valueSet.getCode());
    }
}
