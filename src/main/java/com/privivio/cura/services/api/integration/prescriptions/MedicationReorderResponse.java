/*
 * Outcome of one medication reorder, tied to the Cura reorder resource id. Two factories fill it
 * in. createSuccessfulResponse sets the resource id, the FMK prescription request identifier and
 * SUCCESS, and leaves failureReason null. createFailedResponse sets the resource id, a failure
 * reason and FAILED, and leaves the identifier null. The setters stay public, so a caller can
 * still change fields after a factory returns.
 */
package com.privivio.cura.services.api.integration.prescriptions;

public class MedicationReorderResponse {

    private String curaMedicationReorderResourceId;
    private String failureReason;
    private String fmkPrescriptionRequestIdentifier;
    /**
     * Null on an instance made with the default constructor until a setter or factory assigns it.
     */
    private MedicationReorderResponseStatus outcomeStatus;

    public String getCuraMedicationReorderResourceId() {
        return curaMedicationReorderResourceId;
    }

    public void setCuraMedicationReorderResourceId(String curaMedicationReorderResourceId) {
        this.curaMedicationReorderResourceId = curaMedicationReorderResourceId;
    }

    public String getFmkPrescriptionRequestIdentifier() {
        return fmkPrescriptionRequestIdentifier;
    }

    public void setFmkPrescriptionRequestIdentifier(String fmkPrescriptionRequestIdentifier) {
        this.fmkPrescriptionRequestIdentifier = fmkPrescriptionRequestIdentifier;
    }

    public MedicationReorderResponseStatus getOutcomeStatus() {
        return outcomeStatus;
    }

    public void setOutcomeStatus(MedicationReorderResponseStatus outcomeStatus) {
        this.outcomeStatus = outcomeStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public static MedicationReorderResponse createSuccessfulResponse(String curaMedicationReorderResourceId, String fmkPrescriptionRequestIdentifier){
        MedicationReorderResponse res = new MedicationReorderResponse();
        res.setCuraMedicationReorderResourceId(curaMedicationReorderResourceId);
        res.setFmkPrescriptionRequestIdentifier(fmkPrescriptionRequestIdentifier);
        res.setOutcomeStatus(MedicationReorderResponseStatus.SUCCESS);
        return res;
    }

    /**
     * For example, createFailedResponse("r1", "timeout") yields outcomeStatus FAILED,
     * failureReason "timeout" and a null fmkPrescriptionRequestIdentifier.
     */
    public static MedicationReorderResponse createFailedResponse(String curaMedicationReorderResourceId, String failureReason){
        MedicationReorderResponse res = new MedicationReorderResponse();
        res.setCuraMedicationReorderResourceId(curaMedicationReorderResourceId);
        res.setFailureReason(failureReason);
        res.setOutcomeStatus(MedicationReorderResponseStatus.FAILED);
        return res;
    }

    /**
     * Two outcome values, one for each factory method.
     */
    public enum MedicationReorderResponseStatus {
        SUCCESS, FAILED
    }
}
