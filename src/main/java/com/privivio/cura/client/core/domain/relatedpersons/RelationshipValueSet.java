/*
 * A ValueSet of relationship types that turns its codings into RelationshipValue objects and picks
 * out the professional guardian entry by its code. The values list is built on first use and
 * cached. The constructor triggers that first build, so the guardian lookup and later getValues
 * calls share one list.
 */
package com.privivio.cura.client.core.domain.relatedpersons;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class RelationshipValueSet extends ValueSet {

    public static String url = "http://curafhir.dk/vs/cura-related-person-relationship-type";

    private List<RelationshipValue> values;

    private final String guardian_special_code = "GUARDIAN";
    private RelationshipValue professionalGuardian;

    public RelationshipValueSet(CuraValueSet valueSet) {
        super(valueSet);
        professionalGuardian = findSpecialValueProfessionalGuardian();
    }

    /**
     * Later calls return the same cached list, so the codings are read only once per instance.
     */
    public List<RelationshipValue> getValues() {
        if (values != null) {
            return values;
        }

        List<Coding> codings = getCodings();
        List<RelationshipValue> rv = new ArrayList<>();
        for (Coding c : codings) {
            rv.add(new RelationshipValue(c));
        }
        values = rv;
        return values;
    }

    public RelationshipValue getSpecialValueProfessionalGuardian() {
        return professionalGuardian;
    }

    public String getProfessionalGuardianCode() {
        return guardian_special_code;
    }

    /**
     * Returns the first value whose code equals the special code, or null when the set has none.
     */
    private RelationshipValue findSpecialValueProfessionalGuardian() {
        for (RelationshipValue rv : getValues()) {
            if (rv.getCoding().getCode().equals(guardian_special_code)) {
                return rv;
            }
        }
        return null;
    }

}
