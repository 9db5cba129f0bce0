/*
 * Holds a list of drug-abuse case configurations that starts empty; the field is final and is
 * never replaced.
 */
package com.privivio.cura.services.api.configuration.smdb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugAbuseCasesConfiguration implements Serializable {

    private final List<DrugAbuseCaseConfiguration> drugAbuseCases = new ArrayList<>();

    /**
     * Returns the live list itself, so a caller's changes show up in this object.
     */
    public List<DrugAbuseCaseConfiguration> getDrugAbuseCases() {
        return drugAbuseCases;
    }

    private void addDrugAbuseCases(DrugAbuseCaseConfiguration drugAbuseCase) {
        this.drugAbuseCases.add(drugAbuseCase);
    }

}
