/*
 * Wraps a diagnosis reason so the client can edit its code, responsible, dates and status through
 * delegating accessors. It can also compare itself with another instance to detect unsaved edits.
 * It keeps the reason in its own final field and delegates equality and hashing to that object. A
 * reason without a recorded date counts as new. Static helpers build a fresh active reason and
 * convert lists in both directions.
 */
package com.privivio.cura.client.core.domain.diagnosis;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.valuesets.DiagnosisReasonStatusValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DiagnosisReasonModel implements Serializable {
    /**
     * Bound to one reason for the model's lifetime; the setters mutate this object in place.
     */
    private final CuraDiagnosisReason curaDiagnosisReason;

    public DiagnosisReasonModel(CuraDiagnosisReason curaDiagnosisReason) {
        this.curaDiagnosisReason = curaDiagnosisReason;
    }

    public CuraDiagnosisReason getResource() {
        return curaDiagnosisReason;
    }

    public CodeableConceptDt getCode() {
        return curaDiagnosisReason.getCode();
    }

    public void setCode(CodeableConceptDt code) {
        curaDiagnosisReason.setCode(code);
    }

    public String getResponsible() {
        return curaDiagnosisReason.getSource();
    }

    public void setResponsible(String responsible) {
        curaDiagnosisReason.setSource(responsible);
    }

    public Date getDateRecorded() {
        return curaDiagnosisReason.getDateRecorded();
    }

    public void setDateRecorded(Date dateRecorded) {
        curaDiagnosisReason.setDateRecorded(dateRecorded);
    }

    public DiagnosisReasonStatusValueSet getStatus() {
        return curaDiagnosisReason.getStatus();
    }

    public void setStatus(DiagnosisReasonStatusValueSet status) {
        curaDiagnosisReason.setStatus(status);
    }

    /**
     * The closed date is stored as the reason's end date.
     */
    public Date getDateClosed() {
        return curaDiagnosisReason.getEndDate();
    }

    public void setDateClosed(Date dateClosed) {
        curaDiagnosisReason.setEndDate(dateClosed);
    }

    /**
     * A new reason starts ACTIVE with no recorded date, so isNew returns true until a date is set.
     */
    public static DiagnosisReasonModel createDiagnosisReason() {
        CuraDiagnosisReason curaDiagnosisReason = new CuraDiagnosisReason();
        curaDiagnosisReason.setStatus(DiagnosisReasonStatusValueSet.ACTIVE);

        return new DiagnosisReasonModel(curaDiagnosisReason);
    }

    public static List<DiagnosisReasonModel> wrapEach(List<CuraDiagnosisReason> diagnosisReasons) {
        List<DiagnosisReasonModel> result = new ArrayList<>(diagnosisReasons.size());
        for (CuraDiagnosisReason curaDiagnosisReason : diagnosisReasons) {
            result.add(new DiagnosisReasonModel(curaDiagnosisReason));
        }

        return result;
    }

    public static List<CuraDiagnosisReason> unwrapEach(List<DiagnosisReasonModel> diagnosisReasonModels) {
        List<CuraDiagnosisReason> result = new ArrayList<>(diagnosisReasonModels.size());
        for (DiagnosisReasonModel diagnosisReasonModel : diagnosisReasonModels) {
            result.add(diagnosisReasonModel.getResource());
        }

        return result;
    }

    /**
     * Static so it can be applied to a raw reason without wrapping it; a null status counts as not
     * active.
     */
    public static boolean isActive(CuraDiagnosisReason curaDiagnosisReason) {
        return curaDiagnosisReason.getStatus() == DiagnosisReasonStatusValueSet.ACTIVE;
    }

    /**
     * Newness is inferred only from the missing recorded date.
     */
    public boolean isNew() {
        return getDateRecorded() == null;
    }

    /**
     * Compares code, responsible and status only. A change to just the recorded or closed date
     * reports no changes.
     */
    public boolean hasChangesWith(DiagnosisReasonModel diagnosisReason) {
        return UnsavedChangesFinder.hasModelChanged(diagnosisReason.getCode(), getCode())
                || UnsavedChangesFinder.hasValueChanged(diagnosisReason.getResponsible(), getResponsible())
                || UnsavedChangesFinder.hasModelChanged(diagnosisReason.getStatus(), getStatus());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiagnosisReasonModel that = (DiagnosisReasonModel) o;
        return Objects.equals(curaDiagnosisReason, that.curaDiagnosisReason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(curaDiagnosisReason);
    }
}
