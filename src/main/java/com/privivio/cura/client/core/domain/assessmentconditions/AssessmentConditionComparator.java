/*
 * Orders FHIR wrappers. When both are assessment conditions, they are first ranked by a value set
 * comparator on the first coding of their codes. Ties, and any pair where either side is not an
 * assessment condition, are settled by last update time with the newest first, then by id part in
 * descending order.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

import java.util.Comparator;

public class AssessmentConditionComparator<V extends ValueSetDeclaration> implements Comparator<FhirWrapper> {

    /**
     * Taken from the value set at construction and reused for every comparison.
     */
    private final ValueSet<V>.ValueSetComparator valueSetComparator;

    public AssessmentConditionComparator(ValueSet<V> valueSetComparator) {
        this.valueSetComparator = valueSetComparator.getComparator();
    }

    @Override
    public int compare(FhirWrapper object1, FhirWrapper object2) {
        int comparison = 0;

        // The code order needs both sides to be conditions; otherwise comparison stays 0 and the
        // update time decides.
        if ((object1 instanceof AssessmentCondition) && (object2 instanceof AssessmentCondition)) {
            comparison = valueSetComparator.compare(new Coding(((AssessmentCondition) object1).getCode().getCodingFirstRep()),
                    new Coding(((AssessmentCondition) object2).getCode().getCodingFirstRep()));

        }

        if (comparison == 0) {
            // The operands are swapped so that later update times sort earlier.
            comparison = object2.getLastUpdateTime().compareTo(object1.getLastUpdateTime());
        }
        if (comparison == 0) {
            // Ids compare as strings in descending order, so an id part "9" sorts before "10".
            comparison = object2.getId().getIdPart().compareTo(object1.getId().getIdPart());
        }
        return comparison;
    }
}
