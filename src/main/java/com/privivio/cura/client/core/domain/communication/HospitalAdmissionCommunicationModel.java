/*
 * Bundles a hospital encounter with its ordered communications and exposes them as card data. At
 * construction it scans the list once for the manual admission report that the encounter
 * references, and keeps the result so the getters do no further work. The list is stored as a
 * read-only view, and getSize reports how many communications it holds.
 */
package com.privivio.cura.client.core.domain.communication;

import com.privivio.cura.client.core.context.CustomCardDataModel;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Card data model holding a hospital encounter together with its list of connected communications.
 */
public class HospitalAdmissionCommunicationModel implements Serializable, CustomCardDataModel {

    /**
     * A read-only view of the caller's list, not a copy; later changes to the original list show
     * through, but writes through this field throw UnsupportedOperationException.
     */
    private final List<? extends GenericCommunication> orderedCommunicationList;
    private final HospitalEncounterModel encounter;
    /**
     * Resolved once in the constructor; stays null when the encounter has no manual report
     * reference or when no list entry matches it.
     */
    private final ReportOfAdmissionCommunicationModel manualReportOfAdmission;

    public HospitalAdmissionCommunicationModel(List<? extends GenericCommunication> orderedCommunicationList, HospitalEncounterModel encounter) {
        // Collections.unmodifiableList throws NullPointerException for a null list, so
        // construction fails on a null argument.
        this.orderedCommunicationList = Collections.unmodifiableList(orderedCommunicationList);
        this.encounter = encounter;
        // Must come after both assignments above, because findManualAdmissionReport reads
        // encounter and orderedCommunicationList.
        this.manualReportOfAdmission = this.findManualAdmissionReport();
    }

    /**
     * An empty reference skips the scan entirely. Otherwise the first non-automatic report, in
     * list order, whose request the reference points to is returned, and any later matches are
     * ignored.
     */
    private ReportOfAdmissionCommunicationModel findManualAdmissionReport() {
        ReportOfAdmissionCommunicationModel report = null;
        Reference manualAdmissionReport = encounter.getManualAdmissionReport();
        if (!FHIRResourceHelper.isEmptyReference(manualAdmissionReport)) {
            for (GenericCommunication communication : orderedCommunicationList) {
                if (communication instanceof ReportOfAdmissionCommunicationModel) {
                    ReportOfAdmissionCommunicationModel inComm = (ReportOfAdmissionCommunicationModel) communication;
                    // Automatic reports are skipped even when the reference would match them.
                    if (!inComm.isAutomatic()) {
                        if (FHIRResourceHelper.isReferenceToResource(manualAdmissionReport, inComm.getCuraCommunicationRequest())) {
                            report = inComm;
                            break;
                        }
                    }
                }
            }
        }
        return report;
    }

    public List<? extends GenericCommunication> getOrderedCommunicationList() {
        return orderedCommunicationList;
    }

    public ReportOfAdmissionCommunicationModel getManualReportOfAdmission() {
        return manualReportOfAdmission;
    }

    public HospitalEncounterModel getEncounter() {
        return encounter;
    }

    @Override
    public int getSize() {
        // Counts every communication in the list, whatever its type.
        return orderedCommunicationList != null ? orderedCommunicationList.size() : 0;
    }
}
