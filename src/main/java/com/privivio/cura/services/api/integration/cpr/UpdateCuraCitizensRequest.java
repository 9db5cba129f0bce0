/*
 * Carries two lists of citizen identifiers, FHIR ids and CPR numbers, through plain getters and
 * setters; both start null, and each list is kept as the same object it was set to.
 */
package com.privivio.cura.services.api.integration.cpr;

import java.util.List;

public class UpdateCuraCitizensRequest {

    private List<String> curaCitizenFhirIds;
    private List<String> curaCitizenCprNumbers;

    public List<String> getCuraCitizenFhirIds() {
        return curaCitizenFhirIds;
    }

    public void setCuraCitizenFhirIds(List<String> curaCitizenFhirIds) {
        this.curaCitizenFhirIds = curaCitizenFhirIds;
    }

    public List<String> getCuraCitizenCprNumbers() {
        return curaCitizenCprNumbers;
    }

    public void setCuraCitizenCprNumbers(List<String> curaCitizenCprNumbers) {
        this.curaCitizenCprNumbers = curaCitizenCprNumbers;
    }
}
