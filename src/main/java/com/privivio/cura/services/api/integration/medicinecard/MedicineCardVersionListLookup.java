/*
 * Holds a list of citizen CPRs; the setter keeps the caller's list itself, and the field is null
 * until set.
 */
package com.privivio.cura.services.api.integration.medicinecard;

import java.util.List;

public class MedicineCardVersionListLookup {

    private List<String> citizenCprs;

    public List<String> getCitizenCprs() {
        return citizenCprs;
    }

    public void setCitizenCprs(List<String> citizenCprs) {
        this.citizenCprs = citizenCprs;
    }
}
