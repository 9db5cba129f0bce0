/*
 * Provides emptiness checks for FHIR ids, references and composite datatypes, each treating null
 * as empty. The any-match versions take arrays or lists and apply the single-object checks to each
 * element.
 */
package com.privivio.cura.client.core.util.fhir;

import ca.uhn.fhir.model.api.ICompositeDatatype;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IIdType;

public class FhirValidationUtil {
    private FhirValidationUtil() {
    }

    /**
     * Each overload relies on the object's own isEmpty once null has been ruled out.
     */
    public static boolean isObjectEmpty(IIdType idType) {
        Objects.isNull(idType);
        return idType == null || idType.isEmpty();
    }

    public static boolean isObjectEmpty(Reference<? extends FhirWrapper> reference) {
        Objects.isNull(reference);
        return reference == null || reference.isEmpty();
    }

    public static boolean isObjectEmpty(ICompositeDatatype compositeDatatype) {
        Objects.isNull(compositeDatatype);
        return compositeDatatype == null || compositeDatatype.isEmpty();
    }


    /**
     * A null array counts as empty, while a zero-length array gives false because anyMatch finds
     * nothing. Each element goes to the Reference overload, so one null element makes the result
     * true.
     */
    public static boolean isAnyObjectEmpty(Reference<? extends FhirWrapper>... references) {
        if (references == null) {
            return true;
        }
        return Arrays.stream(references).anyMatch(FhirValidationUtil::isObjectEmpty);
    }

    /**
     * IdDt elements resolve to the IIdType overload. A null array gives true and a zero-length one
     * gives false.
     */
    public static boolean isAnyObjectEmpty(IdDt... idTypes) {
        if (idTypes == null) {
            return true;
        }
        return Arrays.stream(idTypes).anyMatch(FhirValidationUtil::isObjectEmpty);
    }

    /**
     * The list form follows the same rule: a null list gives true, an empty list gives false, and
     * a null element gives true.
     */
    public static boolean isAnyObjectEmpty(List<IdDt> idTypes) {
        if (idTypes == null) {
            return true;
        }
        return idTypes.stream().anyMatch(FhirValidationUtil::isObjectEmpty);
    }
}
