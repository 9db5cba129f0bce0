package com.privivio.cura.services.shared.hospitalencounter;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.AdmissionPatientStatus;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;
import com.privivio.cura.services.api.valuesets.PatientStatusModifierValueSet;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class HospitalEncounterService {

    public static final String ADMISSION_REPORT_CONSENT_CATEGORY = "ADMISSION_REPORT";

    /**
     * Connects a manual report of admission communication to a hospital encounter.
     *
     * @param hospitalEncounterOrNull           The hospital encounter the communication should be connected to, or null.
     * @param manualReportOfAdmissionCommGroup The manual report of admission communication to handle.
     *
     * @return A list containing the manual report of admission communication and the updated hospital encounter.
     */
    public static List<FhirWrapper<?>> setManualAdmissionReport(HospitalEncounterModel hospitalEncounterOrNull, CuraCommunicationRequest manualReportOfAdmissionCommGroup) {
        Objects.requireNonNull(manualReportOfAdmissionCommGroup);
        // Only manual reports of admission are accepted; an automatic one or another type is
        // rejected with its id in the message.
        if (manualReportOfAdmissionCommGroup.getType() != CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION || manualReportOfAdmissionCommGroup.getAutomatic()) {
            throw new IllegalArgumentException("Expected a manual report of admission " + manualReportOfAdmissionCommGroup.getId());
        }

        List<FhirWrapper<?>> toPersist = new ArrayList<>();
        toPersist.add(manualReportOfAdmissionCommGroup);

        // Without an encounter only the communication is returned, so the list holds one or two
        // entries.
        if (hospitalEncounterOrNull != null) {
            hospitalEncounterOrNull.setManualAdmissionReport(manualReportOfAdmissionCommGroup.getReference());
            toPersist.add(hospitalEncounterOrNull.getWrapper());
        }

        return toPersist;
    }

    /**
     * Checks if it is possible to manually create an admission
     *
     * @param admissionFlagModelOrNull The admission flag.
     *
     * @return True if it is possible to manually create an admission, else false.
     */
    public static boolean mayCreateManualAdmission(CitizenAdmissionFlagModel admissionFlagModelOrNull) {
        return admissionFlagModelOrNull == null || !admissionFlagModelOrNull.isActive();
    }

    /**
     * Creates a manual admission encounter for a citizen.
     *
     * @param citizenId              Reference to the citizen the admission belongs to.
     * @param admissionFlagModel     The admission flag.
     * @param manualAdmissionInfo    The admission information.
     *
     * @return The manual admission encounter followed by the updated admission flag if the DKP may create a manual admission.
     * Otherwise an empty list.
     */
    public static List<FhirWrapper<?>> createManualEncounter(Reference<CuraCitizen> citizenId, CitizenAdmissionFlagModel admissionFlagModel, ManualAdmissionInfo manualAdmissionInfo) {
        List<FhirWrapper<?>> result = new ArrayList(2);

        if (mayCreateManualAdmission(admissionFlagModel)) {
            // The admission date is only required when an admission may actually be created;
            // otherwise the call returns an empty list without checking it.
            Objects.requireNonNull(manualAdmissionInfo.admissionDate);

            HospitalEncounterModel encounterModel = HospitalEncounterModel.createNewManualEncounter(citizenId, manualAdmissionInfo.admissionDate);
            encounterModel.setAdmissionDate(manualAdmissionInfo.admissionDate);
            encounterModel.setManualAdmissionDescription(manualAdmissionInfo.admissionDescription);
            result.add(encounterModel.getWrapper());

            // A missing flag is created here, so the result always ends with a flag when an
            // encounter was created.
            CitizenAdmissionFlagModel citizenAdmissionFlagModel = getFlagForCitizen(admissionFlagModel, citizenId);
            setNewEncounterOnFlag(citizenAdmissionFlagModel.getFlag(), encounterModel);

            result.add(citizenAdmissionFlagModel.getFlag());
        }
        return result;
    }

    /**
     * Checks if the DKP may edit treatment end dates
     *
     * @param encounterModel The hospital encounter to edit.
     *
     * @return True if the DKP may edit expected treatment end date, else false.
     */
    public static boolean mayEditTreatmentEndDates(HospitalEncounterModel encounterModel) {
        // Only active encounters that were not created by the system may have their treatment end
        // dates edited.
        return encounterModel != null && !encounterModel.isSystemCreatedEncounter() && encounterModel.isActive();
    }

    /**
     * Sets expected treatment end date to an existing hospital encounter
     *
     * @param encounterModel      The hospital encounter to edit.
     * @param newExpectedEndDate  The new expected treatment end date.
     *
     * @return If the DPK may edit the treatment end dates, a list containing an updated hospital encounter model. Otherwise an empty list.
     */
    public static List<FhirWrapper<?>> setExpectedTreatmentEndDate(HospitalEncounterModel encounterModel, Date newExpectedEndDate) {
        List<FhirWrapper<?>> updatedEncounter = new ArrayList<>();
        if (mayEditTreatmentEndDates(encounterModel)) {
            encounterModel.setExpectedTreatmentEndDate(newExpectedEndDate);
            updatedEncounter.add(encounterModel.getWrapper());
        }
        return updatedEncounter;
    }

    /**
     * Sets treatment end date to an existing hospital encounter
     *
     * @param encounterModel The hospital encounter model to edit.
     * @param newEndDate     The new treatment end date.
     *
     * @return If the DPK may edit the treatment end dates, a list containing an updated hospital encounter model. Otherwise an empty list.
     */
    public static List<FhirWrapper<?>> setTreatmentEndDate(HospitalEncounterModel encounterModel, Date newEndDate) {
        List<FhirWrapper<?>> updatedModels = new ArrayList<>();
        if (mayEditTreatmentEndDates(encounterModel)) {
            encounterModel.setTreatmentEndDate(newEndDate);
            updatedModels.add(encounterModel.getWrapper());
        }
        return updatedModels;
    }

    /**
     * Checks if a DPK may cancel an admission
     *
     * @param encounterModel An existing hospital encounter
     *
     * @return True, if the DKP may cancel an admission. Else false.
     */
    public static boolean mayCancelAdmission(HospitalEncounterModel encounterModel) {
        return encounterModel != null && !encounterModel.isSystemCreatedEncounter() && encounterModel.isActive();
    }

    /**
     * Cancels a manual admission
     *
     * @param encounterModel           The encounter to cancel.
     * @param citizenAdmissionFlagModelOrNull The admission flag.
     * @param newActiveEncounterOrNull The encounter the flag should point to if another encounter is active, or null.
     *
     * @return The encounter followed by the admission flag. Or an empty list if the DPK isn't allowed to cancel an
     * admission.
     */
    public static List<FhirWrapper<?>> cancelManualAdmission(HospitalEncounterModel encounterModel, CitizenAdmissionFlagModel citizenAdmissionFlagModelOrNull, Reference<CuraHospitalEncounter> newActiveEncounterOrNull) {
        if (mayCancelAdmission(encounterModel)) {
            return inactivateEncounter(encounterModel, HospitalEncounterType.CANCELLED, citizenAdmissionFlagModelOrNull, newActiveEncounterOrNull);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Checks if a DPK may discharge a citizen
     *
     * @param encounterModel An existing hospital encounter model
     *
     * @return True, if the DPK may discharge a citizen. Else false.
     */
    public static boolean mayDischargeCitizen(HospitalEncounterModel encounterModel) {
        // Discharge is allowed for both manual and system-created encounters, as long as they are
        // active.
        return encounterModel != null && encounterModel.isActive();
    }

    /**
     * Discharges a citizen
     *
     * @param encounterModel           An existing hospital encounter.
     * @param citizenAdmissionFlagModelOrNull The admission flag.
     * @param newActiveEncounterOrNull The encounter the flag should point to if another encounter is active, or null.
     *
     * @return The encounter followed by the admission flag. Or an empty list if the DPK isn't allowed to discharge the
     * citizen.
     */
    public static List<FhirWrapper<?>> dischargeCitizen(HospitalEncounterModel encounterModel, CitizenAdmissionFlagModel citizenAdmissionFlagModelOrNull, Reference<CuraHospitalEncounter> newActiveEncounterOrNull) {
        if (mayDischargeCitizen(encounterModel)) {
            return inactivateEncounter(encounterModel, HospitalEncounterType.DISCHARGED, citizenAdmissionFlagModelOrNull, newActiveEncounterOrNull);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Discharges a citizen on a specified date
     *
     * @param encounterModel           An existing hospital encounter.
     * @param citizenAdmissionFlagModelOrNull The admission flag.
     * @param dischargeDate            The date when the DPK discharged the citizen.
     * @param newActiveEncounterOrNull The encounter the flag should point to if another encounter is active, or null.
     *
     * @return The encounter followed by the admission flag. Or an empty list if the DPK isn't allowed to discharge the
     * citizen.
     */
    public static List<FhirWrapper<?>> dischargeCitizen(HospitalEncounterModel encounterModel, CitizenAdmissionFlagModel citizenAdmissionFlagModelOrNull, Date dischargeDate, Reference<CuraHospitalEncounter> newActiveEncounterOrNull) {
        if (mayDischargeCitizen(encounterModel)) {
            return inactivateEncounter(encounterModel, HospitalEncounterType.DISCHARGED, citizenAdmissionFlagModelOrNull, dischargeDate, newActiveEncounterOrNull);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Checks if a manual report of admission may be sent
     *
     * @param encounterModel An existing hospital encounter model
     *
     * @return True if a manual report of admission may be sent, otherwise false.
     */
    public static boolean maySendManualReportOfAdmission(HospitalEncounterModel encounterModel) {
        // Unlike cancelling or editing, this requires an encounter created by the system.
        return encounterModel != null && encounterModel.isSystemCreatedEncounter() && encounterModel.isActive();
    }

    /**
     * Rebuilds a hospital encounter from the communications belonging to it.
     *
     * @param encounterModel          The hospital encounter to rebuild, or null.
     * @param encounterCommunications The communications belonging to the encounter.
     *
     * @return The rebuilt hospital encounter model, or null if no encounter was given.
     */
    public static HospitalEncounterModel reopenEncounter(HospitalEncounterModel encounterModel, List<IncomingCommunication> encounterCommunications) {
        if (encounterModel == null) {
            return null;
        }

        // A throwaway list collects the cancelled communications because the caller of a rebuild
        // has no use for them.
        List<IncomingCommunication> allIncomingCommunications = sortAndFilterCommunications(encounterCommunications, new ArrayList<>());

        Reference<CuraCitizen> citizenId = encounterModel.getCitizen();
        Date admissionCreatedDate = encounterModel != null ? encounterModel.getAdmissionCreatedDate() : null;
        HospitalEncounterType oldEncounterTypeOrNull = encounterModel != null ? encounterModel.getStatus() : null;
        Reference<CuraExternalOrganization> organizationId = encounterModel.getOrganization();

        HospitalEncounterModel updatedEncounter = null;

        if (allIncomingCommunications.isEmpty()) {
            // Every communication has been cancelled, so the encounter is cancelled.
            updatedEncounter = HospitalEncounterModel.createNewEncounterForTopic(encounterModel.getEpisodeOfCareId(), citizenId, organizationId, HospitalEncounterType.CANCELLED, admissionCreatedDate);
        } else {
            for (IncomingCommunication incomingCommunication : allIncomingCommunications) {
                updatedEncounter = handleNewOrExistingIncomingCommunication(incomingCommunication, updatedEncounter, citizenId, organizationId, admissionCreatedDate, oldEncounterTypeOrNull);
            }
        }

        return HospitalEncounterServiceUtils.getUpdatedEncounterModel(encounterModel, updatedEncounter);
    }

    /**
     * Handles communications sent by a hospital
     *
     * @param incomingCommunication      The incoming communication from the hospital. Can be an admission report, discharge report, end
     *                                   treatment report or progress of care plan.
     * @param oldHospitalEncounterModel  The old hospital encounter model, if such exists.
     * @param existingCommunications     All previous communications on the topic in the communication collection.
     * @param cancelledCommunications    Any communications that have been cancelled
     *
     * @return Returns a model that represents the hospital encounter, or null for clinical e-mails. May possibly return an encounter model
     * representing the current communication but that has been cancelled or similar.
     */
    public static HospitalEncounterModel handleHospitalCommunication(IncomingCommunication incomingCommunication, HospitalEncounterModel oldHospitalEncounterModel, Collection<IncomingCommunication> existingCommunications, List<AdmissionNotificationCommunication> cancelledCommunications) {

        if (incomingCommunication instanceof CuraClinicalEmail) {
            return null;
        }

        // Make sure the topic id and the episode of care id match before continuing.
        if (oldHospitalEncounterModel != null && !StringUtils.equalsIgnoreCase(incomingCommunication.getTopicID(), oldHospitalEncounterModel.getEpisodeOfCareId())) {
            throw new IllegalArgumentException("The topic id of the message and the episode of care id for the encounter did not match: " + incomingCommunication);
        }

        // Align the topic id and the external identifiers of the admission communication with the episode of care id.
        if (incomingCommunication instanceof AdmissionCommunication && oldHospitalEncounterModel != null) {
            ((AdmissionCommunication) incomingCommunication).setTopicID(oldHospitalEncounterModel.getEpisodeOfCareId());

            for (Identifier identifier : incomingCommunication.getIdentifiers()) {
                if ("http://external.cura.privivio.com".equals(identifier.getSystem())) {
                    identifier.setValue(oldHospitalEncounterModel.getEpisodeOfCareId());
                }
            }
        }

        return handleNewIncomingCommunication(incomingCommunication, oldHospitalEncounterModel, existingCommunications, cancelledCommunications);
    }

    /**
     * Handles the admission flag for a citizen
     *
     * @param currentIncomingCommunication The incoming communication from the hospital. Can be an admission report, discharge report, end
     *                                     treatment report or progress of care plan.
     * @param oldAdmissionFlagModelOrNull  The old admission flag model or null.
     * @param currentEncounterModel        The current hospital encounter model.
     * @param existingHospitalEncounters   All the existing hospital encounters for the citizen.
     *
     * @return The admission flag model, updated to point to the latest active encounter or else the current encounter.
     */
    public static CitizenAdmissionFlagModel handleAdmissionFlag(IncomingCommunication currentIncomingCommunication, CitizenAdmissionFlagModel oldAdmissionFlagModelOrNull, HospitalEncounterModel currentEncounterModel, Collection<HospitalEncounterModel> existingHospitalEncounters) {

        CitizenAdmissionFlagModel flagModel = getFlagForCitizen(oldAdmissionFlagModelOrNull, currentIncomingCommunication.getCitizen());

        Optional<HospitalEncounterModel> latestActiveEncounter = getLatestActiveEncounter(currentEncounterModel, existingHospitalEncounters);
        if (latestActiveEncounter.isPresent()) {
            setNewEncounterOnFlag(flagModel.getFlag(), latestActiveEncounter.get());
        } else {
            // With no active encounter the flag still points at the current encounter and becomes
            // inactive through setNewEncounterOnFlag.
            setNewEncounterOnFlag(flagModel.getFlag(), currentEncounterModel);
        }

        return flagModel;
    }

    /**
     * Inactivates an encounter now and adjusts the flag to match another active encounter
     *
     * @param encounterModel           The hospital encounter to inactivate.
     * @param status                   The new hospital encounter status. Can be either DISCHARGED or CANCELLED.
     * @param citizenAdmissionFlagModelOrNull The admission flag.
     * @param newActiveEncounterOrNull The new active encounter if there is another encounter active
     *
     * @return The encounter followed by the admission flag.
     */
    private static List<FhirWrapper<?>> inactivateEncounter(HospitalEncounterModel encounterModel, HospitalEncounterType status, CitizenAdmissionFlagModel citizenAdmissionFlagModelOrNull, Reference<CuraHospitalEncounter> newActiveEncounterOrNull) {
        return inactivateEncounter(encounterModel, status, citizenAdmissionFlagModelOrNull, new Date(), newActiveEncounterOrNull);
    }

    /**
     * Inactivates an encounter and adjusts the flag to match another active encounter
     *
     * @param encounterModel         The hospital encounter to inactivate.
     * @param status                 The new hospital encounter status. Can be either DISCHARGED or CANCELLED.
     * @param citizenAdmissionFlagModelOrNull The admission flag.
     * @param dischargeDate          The date when the DPK discharged the citizen.
     * @param newActiveEncounterOrNull   The new active encounter if there is another encounter active
     *
     * @return The encounter followed by the admission flag.
     */
    private static List<FhirWrapper<?>> inactivateEncounter(HospitalEncounterModel encounterModel, HospitalEncounterType status, CitizenAdmissionFlagModel citizenAdmissionFlagModelOrNull, Date dischargeDate, Reference<CuraHospitalEncounter> newActiveEncounterOrNull) {
        List<FhirWrapper<?>> toPersist = new ArrayList<>();
        // The status is changed before the wrapper is added, so the persisted encounter already
        // holds the new status.
        encounterModel.setStatus(status);

        if (status == HospitalEncounterType.DISCHARGED) {
            encounterModel.setDischargeDate(dischargeDate);
        }

        toPersist.add(encounterModel.getWrapper());

        // This throws a NullPointerException when no flag model is given, even though the
        // parameter name allows null. The flag is only moved or made inactive when it points at
        // this encounter and is active; it is added to the result in either case.
        if (isSameEncounterAsFlag(citizenAdmissionFlagModelOrNull.getFlag(), encounterModel) && citizenAdmissionFlagModelOrNull.isActive()) {
            if(newActiveEncounterOrNull != null) {
                citizenAdmissionFlagModelOrNull.getFlag().setEncounter(newActiveEncounterOrNull);
            } else {
                citizenAdmissionFlagModelOrNull.getFlag().setStatus(FlagStatusEnum.INACTIVE);
            }
        }

        toPersist.add(citizenAdmissionFlagModelOrNull.getFlag());

        return toPersist;
    }

    /**
     * Handles incoming communications from a hospital
     *
     * @param newCommunication             The new incoming communication, can represent and admission, discharge, end treatment or progress
     *                                     of care report.
     * @param oldEncounterModel            The current hospital encounter model that the old communications have created, if such exists.
     * @param existingCommunications       All the previous communications that influence the current hospital encounter model, if such
     *                                     exists.
     * @param cancelledCommunications      Any communications that have been cancelled
     *
     * @return Returns a model that represents the hospital encounter. May possible return an encounter model
     * representing the current communication but that has been cancelled or similar.
     */
    private static HospitalEncounterModel handleNewIncomingCommunication(IncomingCommunication newCommunication, HospitalEncounterModel oldEncounterModel, Collection<IncomingCommunication> existingCommunications, List<AdmissionNotificationCommunication> cancelledCommunications) {
        List<IncomingCommunication> allIncomingCommunications = sortAndFilterCommunications(newCommunication, existingCommunications, cancelledCommunications);

        Reference<CuraCitizen> citizenId = newCommunication.getCitizen();
        Date admissionCreatedDate = oldEncounterModel != null ? oldEncounterModel.getAdmissionCreatedDate() : null;
        // The created date only moves forward: it is replaced by the sent date when there is none
        // yet or when the sent date is equal or later. Example: old created 10:00, new sent 09:00
        // keeps 10:00; sent 11:00 gives 11:00.
        if (admissionCreatedDate == null || !admissionCreatedDate.after(newCommunication.getSent())) {
            admissionCreatedDate = newCommunication.getSent();
        }

        HospitalEncounterType oldEncounterTypeOrNull = oldEncounterModel != null ? oldEncounterModel.getStatus() : null;

        HospitalEncounterModel updatedEncounter = null;
        Reference<CuraExternalOrganization> organizationId = newCommunication.getSender();

        if (allIncomingCommunications.isEmpty()) {
            // Every communication has been cancelled, so the encounter is cancelled.
            updatedEncounter = HospitalEncounterModel.createNewEncounterForTopic(newCommunication.getTopicID(), citizenId, organizationId, HospitalEncounterType.CANCELLED, admissionCreatedDate);
        } else {
            // Every remaining communication is replayed in sorted order onto one model, so the
            // latest communication wins for fields it sets; the first one creates the model.
            for (IncomingCommunication incomingCommunication : allIncomingCommunications) {
                updatedEncounter = handleNewOrExistingIncomingCommunication(incomingCommunication, updatedEncounter, citizenId, organizationId, admissionCreatedDate, oldEncounterTypeOrNull);
            }
        }

        // The rebuilt model is combined with the old model so that the old encounter is updated
        // rather than replaced.
        return HospitalEncounterServiceUtils.getUpdatedEncounterModel(oldEncounterModel, updatedEncounter);
    }

    /**
     * Creates a sorted list of new and old incoming communications
     *
     * @param newCommunication        The new communication
     * @param existingCommunications  List with all the old communications
     * @param cancelledCommunications List with communications that are cancelled
     *
     * @return The sorted list of communications without cancellations and the communications they cancel
     */
    private static List<IncomingCommunication> sortAndFilterCommunications(IncomingCommunication newCommunication, Collection<IncomingCommunication> existingCommunications, List<AdmissionNotificationCommunication> cancelledCommunications) {
        // The existing communications are copied so that sorting and removal never change the
        // caller's collection.
        List<IncomingCommunication> allIncomingCommunications = new ArrayList<>(existingCommunications);
        allIncomingCommunications.add(newCommunication);
        return sortAndFilterCommunications(allIncomingCommunications, cancelledCommunications);
    }

    /**
     * Sorts a list of incoming communications and removes cancellations and the communications they cancel.
     *
     * @param allIncomingCommunications The list with all the communications.
     * @param cancelledCommunications   Communications that should have recipient notifications removed as a result of cancellation.
     *
     * @return The sorted list of communications without cancellations and the communications they cancel
     */
    private static List<IncomingCommunication> sortAndFilterCommunications(List<IncomingCommunication> allIncomingCommunications, List<AdmissionNotificationCommunication> cancelledCommunications) {
        // Sorting must come before removing cancellations, because pairing a cancellation with its
        // notification depends on seeing the earlier notification first. The list passed in is
        // sorted and filtered in place and also returned.
        allIncomingCommunications.sort(HospitalEncounterServiceUtils.createIncomingCommunicationComparator());

        List<AdmissionNotificationCommunication> newCancelledCommunications = removeCancellationsAndRelatedMessages(allIncomingCommunications);
        // Cancelled notifications are appended to the caller's list, so callers receive them as an
        // output parameter in addition to the returned list.
        cancelledCommunications.addAll(newCancelledCommunications);
        return allIncomingCommunications;
    }

    /**
     * Removes admission and discharge requests that have been cancelled.
     *
     * @param allIncomingCommunications List with all incoming communications. It is assumed that the communications are sorted.
     *
     * @return Returns the list of admission requests that were cancelled
     */
    private static List<AdmissionNotificationCommunication> removeCancellationsAndRelatedMessages(List<IncomingCommunication> allIncomingCommunications) {
        List<AdmissionNotificationCommunication> cancelledCommunications = new ArrayList<>();
        // Each notification kind has its own queue so that a cancellation only undoes the most
        // recent non-cancelled notification of the same kind. Example: sorted ADMITTED,
        // START_LEAVE, cancelled START_LEAVE removes START_LEAVE and leaves ADMITTED.
        Deque<CuraNotificationOfAdmission> admissionQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfAdmission> admissionTypeAdmittedQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfAdmission> admissionTypeAcuteOutpatientQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfAdmission> admissionTypeStartLeaveQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfAdmission> admissionTypeEndLeaveQueue = new ArrayDeque<>();
        // Deceased notifications of admission and of discharge share one queue, so a cancelled
        // DEAD discharge can undo a DEAD admission and the other way round.
        Deque<AdmissionNotificationCommunication> admissionTypeDeceasedQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfDischarge> dischargeQueue = new ArrayDeque<>();
        Deque<CuraNotificationOfDischarge> dischargeFullQueue = new ArrayDeque<>();
        // The loop walks a copy because the handlers below remove entries from
        // allIncomingCommunications while it is being iterated; iterating the list itself would
        // throw a ConcurrentModificationException.
        for (IncomingCommunication itr : new ArrayList<>(allIncomingCommunications)) {

            if (itr instanceof CuraNotificationOfAdmission) {
                CuraNotificationOfAdmission notification = ((CuraNotificationOfAdmission) itr);
                // A missing version is treated like XDIS, so such notifications are matched
                // against one shared admission queue regardless of their notification type.
                if (notification.getHospitalNotificationVersion() == null || notification.getHospitalNotificationVersion().equals(HospitalNotificationVersion.XDIS)) {
                    handleCancellationAndRelatedMessageForAdmission(admissionQueue, allIncomingCommunications, notification, cancelledCommunications);
                } else {
                    switch (notification.getHospitalNotificationType()) {
                        case ADMITTED:
                            handleCancellationAndRelatedMessageForHospitalNotificationAdmission(admissionTypeAdmittedQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        case ACUTE_OUTPATIENT:
                            handleCancellationAndRelatedMessageForHospitalNotificationAdmission(admissionTypeAcuteOutpatientQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        case START_LEAVE:
                            handleCancellationAndRelatedMessageForHospitalNotificationAdmission(admissionTypeStartLeaveQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        case END_LEAVE:
                            handleCancellationAndRelatedMessageForHospitalNotificationAdmission(admissionTypeEndLeaveQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        case DEAD:
                            handleCancellationAndRelatedMessageForHospitalNotificationDeceased(admissionTypeDeceasedQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        default:
                            // break is enough
                    }
                }
            }

            if (itr instanceof CuraNotificationOfDischarge) {
                CuraNotificationOfDischarge notification = ((CuraNotificationOfDischarge) itr);
                if (notification.getHospitalNotificationVersion() == null || notification.getHospitalNotificationVersion().equals(HospitalNotificationVersion.XDIS)) {
                    handleCancellationAndRelatedMessageForDischarge(dischargeQueue, allIncomingCommunications, notification, cancelledCommunications);
                } else {
                    switch (notification.getHospitalNotificationType()) {
                        case DISCHARGED:
                            handleCancellationAndRelatedMessageForHospitalNotificationDischarge(dischargeFullQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        case DEAD:
                            handleCancellationAndRelatedMessageForHospitalNotificationDeceased(admissionTypeDeceasedQueue, allIncomingCommunications, notification, cancelledCommunications);
                            break;
                        default:
                            // break is enough
                    }

                }
            }
        }

        return cancelledCommunications;
    }

    /**
     * Updates the allIncomingCommunications list depending on if cancellation is requested. If the cancellation is requested the first
     * indexed message in the organization queue is removed from the list as well as being added to the cancelledCommunications list,
     * otherwise the admissionNotification is added first to the queue in order to be identifiable for a later cancellation.
     *
     * @param organizationQueue     The queue of earlier notifications of this type.
     * @param allIncomingCommunications The list of all incoming communications.
     * @param admissionNotification     The current notification which is beeing checked for cancellation.
     * @param cancelledCommunications   The list with all cancelled communications
     */
    private static void handleCancellationAndRelatedMessageForHospitalNotificationAdmission(Deque<CuraNotificationOfAdmission> organizationQueue, List<IncomingCommunication> allIncomingCommunications, CuraNotificationOfAdmission admissionNotification, List<AdmissionNotificationCommunication> cancelledCommunications) {
        if (admissionNotification.getNotificationStatus() == NotificationStatus.CANCELLED) {

            if (!organizationQueue.isEmpty()) {
                CuraNotificationOfAdmission notificationOfAdmission = organizationQueue.pollFirst();
                if (notificationOfAdmission != null) {
                    allIncomingCommunications.remove(notificationOfAdmission);
                    cancelledCommunications.add(notificationOfAdmission);
                }
            }

            // The cancellation itself is always removed, even when nothing was left to cancel, so
            // a cancellation never reaches the encounter update.
            allIncomingCommunications.remove(admissionNotification);
        } else {
            // addFirst together with pollFirst makes the queue a stack: a cancellation always
            // pairs with the latest earlier notification of its kind, which relies on the list
            // being sorted first.
            organizationQueue.addFirst(admissionNotification);
        }

    }

    /**
     * Updates the allIncomingCommunications list depending on if cancellation is requested. If the cancellation is requested the first
     * indexed message in the queue is removed from the list as well as being added to the cancelledCommunications list, otherwise the
     * admissionNotification is added first to the queue in order to be identifiable for a later cancellation.
     *
     * @param admissionNotificationsQueue The queue of earlier admission notifications.
     * @param allIncomingCommunications       The list of all incoming communications.
     * @param admissionNotification       The current notification which is beeing checked for cancellation.
     * @param cancelledCommunications     The list with all cancelled communications
     */
    private static void handleCancellationAndRelatedMessageForAdmission(Deque<CuraNotificationOfAdmission> admissionNotificationsQueue, List<IncomingCommunication> allIncomingCommunications, CuraNotificationOfAdmission admissionNotification, List<AdmissionNotificationCommunication> cancelledCommunications) {
        if (admissionNotification.getNotificationStatus() == NotificationStatus.CANCELLED) {
            CuraNotificationOfAdmission notificationOfAdmission = admissionNotificationsQueue.pollFirst();
            if (notificationOfAdmission != null) {
                allIncomingCommunications.remove(notificationOfAdmission);
                cancelledCommunications.add(notificationOfAdmission);
            }

            allIncomingCommunications.remove(admissionNotification);
        } else {
            admissionNotificationsQueue.addFirst(admissionNotification);
        }
    }

    /**
     * Updates the allIncomingCommunications list depending on if cancellation is requested. If the cancellation is requested the first
     * indexed message in the queue is removed from the list as well as being added to the cancelledCommunications list, otherwise the
     * dischargeNotification is added first to the queue in order to be identifiable for a later cancellation.
     *
     * @param admissionNotificationsQueue The queue of earlier discharge notifications.
     * @param allIncomingCommunications       The list of all incoming communications.
     * @param dischargeNotification       The current notification which is beeing checked for cancellation.
     * @param cancelledCommunications     The list with all cancelled communications
     */
    private static void handleCancellationAndRelatedMessageForDischarge(Deque<CuraNotificationOfDischarge> admissionNotificationsQueue, List<IncomingCommunication> allIncomingCommunications, CuraNotificationOfDischarge dischargeNotification, List<AdmissionNotificationCommunication> cancelledCommunications) {
        if (dischargeNotification.getNotificationStatus() == NotificationStatus.CANCELLED) {
            CuraNotificationOfDischarge notificationOfDischarge = admissionNotificationsQueue.pollFirst();
            if (notificationOfDischarge != null) {
                allIncomingCommunications.remove(notificationOfDischarge);
                cancelledCommunications.add(notificationOfDischarge);
            }

            allIncomingCommunications.remove(dischargeNotification);
        } else {
            admissionNotificationsQueue.addFirst(dischargeNotification);
        }
    }

    /**
     * Updates the allIncomingCommunications list depending on if cancellation is requested. If the cancellation is requested the first
     * indexed message in the organization queue is removed from the list as well as being added to the cancelledCommunications list,
     * otherwise the dischargeNotification is added first to the queue in order to be identifiable for a later cancellation.
     *
     * @param organizationQueue     The queue of earlier discharge notifications.
     * @param allIncomingCommunications The list of all incoming communications.
     * @param dischargeNotification     The current notification which is beeing checked for cancellation.
     * @param cancelledCommunications   The list with all cancelled communications
     */
    private static void handleCancellationAndRelatedMessageForHospitalNotificationDischarge(Deque<CuraNotificationOfDischarge> organizationQueue, List<IncomingCommunication> allIncomingCommunications, CuraNotificationOfDischarge dischargeNotification, List<AdmissionNotificationCommunication> cancelledCommunications) {
        if (dischargeNotification.getNotificationStatus() == NotificationStatus.CANCELLED) {
            if (!organizationQueue.isEmpty()) {
                CuraNotificationOfDischarge notificationOfDischarge = organizationQueue.pollFirst();
                if (notificationOfDischarge != null) {
                    allIncomingCommunications.remove(notificationOfDischarge);
                    cancelledCommunications.add(notificationOfDischarge);
                }
            }

            allIncomingCommunications.remove(dischargeNotification);
        } else {
            organizationQueue.addFirst(dischargeNotification);
        }
    }

    /**
     * Updates the allIncomingCommunications list depending on if cancellation is requested. If the cancellation is requested the first
     * message from the deceasedQueue is removed from the list as well as being added to the cancelledCommunications list, otherwise the
     * admissionNotification is first added to the deceasedQueue in order to be identifiable for a later cancellation.
     *
     * @param deceasedQueue                 The queue of earlier deceased notifications.
     * @param allIncomingCommunications            The list of all incoming communications.
     * @param admissionNotificationCommunication The notification of incoming communication object. Either CuraNotificationOfDischarge or
     *                                      CuraNotificationOfAdmission objects.
     * @param cancelledCommunications              The list with all cancelled communications
     */
    private static void handleCancellationAndRelatedMessageForHospitalNotificationDeceased(Deque<AdmissionNotificationCommunication> deceasedQueue, List<IncomingCommunication> allIncomingCommunications, AdmissionNotificationCommunication admissionNotificationCommunication, List<AdmissionNotificationCommunication> cancelledCommunications) {
        if (admissionNotificationCommunication.getNotificationStatus() == NotificationStatus.CANCELLED) {
            if (!deceasedQueue.isEmpty()) {
                AdmissionNotificationCommunication communicationToRemove = deceasedQueue.pollFirst();
                if (communicationToRemove != null) {
                    allIncomingCommunications.remove(communicationToRemove);
                    cancelledCommunications.add(communicationToRemove);
                }
            }

            allIncomingCommunications.remove(admissionNotificationCommunication);
        } else {
            deceasedQueue.addFirst(admissionNotificationCommunication);
        }
    }

    /**
     * Handles an incoming communication based on type and creates or updates a HospitalEncounterModel as needed.
     *
     * @param currentIncomingCommunication The incoming communication to handle.
     * @param oldHospitalEncounterModel The model to update, can be null.
     * @param citizenId id of the citizen the communication is related to.
     * @param organizationId id of the organization the Communication is related to.
     * @param admissionCreatedDate date when the new or old Encounter was created.
     * @param oldHospitalStatusOrNull status of the oldHospitalEncounterModel encounter, or null.
     *
     * @return The created or current model with the latest data contained in the current incoming communication and the old communications
     */
    private static HospitalEncounterModel handleNewOrExistingIncomingCommunication(IncomingCommunication currentIncomingCommunication, HospitalEncounterModel oldHospitalEncounterModel, Reference<CuraCitizen> citizenId, Reference<CuraExternalOrganization> organizationId, Date admissionCreatedDate, HospitalEncounterType oldHospitalStatusOrNull) {

        HospitalEncounterModel updatedEncounter = oldHospitalEncounterModel;
        if (updatedEncounter == null) {
            // A first communication that is a report of discharge starts the encounter as
            // discharged; any other kind starts it as active.
            HospitalEncounterType status = currentIncomingCommunication instanceof CuraReportOfDischarge ? HospitalEncounterType.DISCHARGED : HospitalEncounterType.ACTIVE;
            updatedEncounter = HospitalEncounterModel.createNewEncounterForTopic(currentIncomingCommunication.getTopicID(), citizenId, organizationId, status, admissionCreatedDate);
        }

        updateModelBasedOnCommunication(currentIncomingCommunication, updatedEncounter, oldHospitalStatusOrNull);

        return updatedEncounter;
    }

    /**
     * Checks if the hospital encounter in the admission flag and the hospital encounter model is the same
     *
     * @param citizenAdmittedFlag An existing admission flag
     * @param encounterModel An existing hospital encounter
     *
     * @return True if the hospital encounter in the admission flag and the hospital encounter model is the same, else false.
     */
    private static boolean isSameEncounterAsFlag(CuraCitizenAdmittedFlag citizenAdmittedFlag, HospitalEncounterModel encounterModel) {
        return encounterModel.getReference().equalIdParts(citizenAdmittedFlag.getEncounter());
    }

    /**
     * Updates a CuraCitizenAdmittedFlag with a new hospital encounter
     *
     * @param citizenAdmittedFlag The admission flag to update
     * @param newEncounter The new encounter.
     */
    private static void setNewEncounterOnFlag(CuraCitizenAdmittedFlag citizenAdmittedFlag, HospitalEncounterModel newEncounter) {
        citizenAdmittedFlag.setEncounter(newEncounter.getReference());
        citizenAdmittedFlag.setAdmissionCreatedDate(newEncounter.getAdmissionCreatedDate());
        // The flag status copies the encounter state, so pointing the flag at an inactive
        // encounter also makes the flag inactive.
        citizenAdmittedFlag.setStatus(newEncounter.isActive() ? FlagStatusEnum.ACTIVE : FlagStatusEnum.INACTIVE);

        // Without a modifier the flag keeps its current code. Every known modifier returns at
        // once, and an unknown one throws.
        if (newEncounter.getPatientStatusModifier() != null) {
            switch (newEncounter.getPatientStatusModifier()) {
                case NO_MODIFIER:
                case TRANSFERRED:
                case DEAD:
                    citizenAdmittedFlag.setCode(FlagCodeValueSet.CITIZEN_ADMITTED);
                    return;
                case ON_LEAVE:
                    citizenAdmittedFlag.setCode(FlagCodeValueSet.CITIZEN_ON_LEAVE_FROM_ADMISSION);
                    return;
                case ACUTE_OUTPATIENT:
                    citizenAdmittedFlag.setCode(FlagCodeValueSet.CITIZEN_ACUTE_OUTPATIENT);
                    return;
                default:
                    throw new IllegalArgumentException("Unknown patient status modifier: " + newEncounter.getPatientStatusModifier());
            }
        }
    }

    /**
     * Creates a CitizenAdmissionFlagModel
     *
     * @param flagModelOrNull   The current CitizenAdmissionFlagModel, or null.
     * @param citizenId         The id of the citizen the flag is related to.
     *
     * @return A CitizenAdmissionFlagModel (new or current) for the citizen
     */
    private static CitizenAdmissionFlagModel getFlagForCitizen(CitizenAdmissionFlagModel flagModelOrNull, Reference<CuraCitizen> citizenId) {
        // A missing flag is replaced by a new inactive CITIZEN_ADMITTED flag for the citizen, so
        // callers never receive null.
        if (flagModelOrNull == null || flagModelOrNull.getFlag() == null) {
            CuraCitizenAdmittedFlag admittedFlag = new CuraCitizenAdmittedFlag();
            admittedFlag.setStatus(FlagStatusEnum.INACTIVE);
            admittedFlag.setCitizen(citizenId);
            admittedFlag.setCode(FlagCodeValueSet.CITIZEN_ADMITTED);

            return new CitizenAdmissionFlagModel(admittedFlag);
        }

        // An existing flag must belong to the supplied citizen; a flag for another citizen is
        // rejected rather than reused.
        if (!citizenId.equals(flagModelOrNull.getCitizen())) {
            throw new IllegalArgumentException("The admission flag " + flagModelOrNull.getCitizen() + " does not match the supplied citizen " + citizenId);
        }

        return flagModelOrNull;
    }

    /**
     * Updates a hospital encounter model according to a received communication notification
     * @param currentIncomingCommunication The incoming communication
     * @param encounterModel The hospital encounter model
     * @param oldHospitalStatusOrNull The current status of the encounter
     */
    private static void updateModelBasedOnCommunication(IncomingCommunication currentIncomingCommunication,
                                                        HospitalEncounterModel encounterModel,
                                                        HospitalEncounterType oldHospitalStatusOrNull) {
        if(currentIncomingCommunication instanceof CuraNotificationOfAdmission) {
            HospitalEncounterService.handleAdmissionNotification((CuraNotificationOfAdmission) currentIncomingCommunication, encounterModel);
        } else if (currentIncomingCommunication instanceof CuraNotificationOfDischarge) {
            HospitalEncounterService.handleDischargeNotification((CuraNotificationOfDischarge) currentIncomingCommunication, encounterModel);
        } else if (currentIncomingCommunication instanceof CuraReportOfDischarge) {
            CuraReportOfDischarge reportOfDischarge = (CuraReportOfDischarge) currentIncomingCommunication;
            encounterModel.setAdmissionDate(reportOfDischarge.getAdmissionDate());
            // A report of discharge clears the expected discharge date and the expected and
            // resumed treatment dates, because the setters below overwrite all of them, with null
            // where no value is given.
            HospitalEncounterService.setDischargeDate(encounterModel, null, reportOfDischarge.getDischargeDate());
            HospitalEncounterService.setTreatmentDate(encounterModel, null, reportOfDischarge.getTreatmentEndedDate(), null);
        } else if (currentIncomingCommunication instanceof CuraNotificationOfEndedTreatment) {
            CuraNotificationOfEndedTreatment endedTreatment  = (CuraNotificationOfEndedTreatment) currentIncomingCommunication;
            // The status is only forced to discharged when there was no earlier encounter;
            // otherwise the status left by earlier communications is kept.
            if (oldHospitalStatusOrNull == null) {
                // Without an earlier status, an ended treatment marks the encounter as discharged.
                encounterModel.setStatus(HospitalEncounterType.DISCHARGED);
            }
            encounterModel.setAdmissionDate(endedTreatment.getAdmissionDate());
            if (endedTreatment.getTreatmentResumedDate() == null) {
                // Treatment ended
                HospitalEncounterService.setTreatmentDate(encounterModel, null, endedTreatment.getTreatmentEndedDate(), null);
            } else {
                // Treatment was resumed. Do not insert treatment end.
                HospitalEncounterService.setTreatmentDate(encounterModel, null, null, endedTreatment.getTreatmentResumedDate());
            }
        } else if (currentIncomingCommunication instanceof CuraProgressOfCarePlan) {
            CuraProgressOfCarePlan progressOfCarePlan = (CuraProgressOfCarePlan) currentIncomingCommunication;
            // A progress of care plan marks the encounter as active.
            encounterModel.setStatus(HospitalEncounterType.ACTIVE);
            encounterModel.setAdmissionDate(progressOfCarePlan.getAdmissionDate());
            // A progress of care plan clears the actual treatment end, resumed and discharge
            // dates, since only the expected dates are passed and the rest are set to null.
            HospitalEncounterService.setTreatmentDate(encounterModel, progressOfCarePlan.getExpectedTreatmentEndedDate(), null, null);
            HospitalEncounterService.setDischargeDate(encounterModel, progressOfCarePlan.getExpectedDischargeDate(), null);
        }
    }

    /**
     * Sets treatment dates to a hospital encounter
     *
     * @param encounterModel The hospital encounter model to edit.
     * @param treatmentExpectedDate The treatment expected date.
     * @param treatmentEndedDate The treatment ended date.
     * @param treatmentResumedDate The treatment resumed date.
     */
    private static void setTreatmentDate(HospitalEncounterModel encounterModel, Date treatmentExpectedDate, Date treatmentEndedDate, Date treatmentResumedDate) {
        encounterModel.setExpectedTreatmentEndDate(treatmentExpectedDate);
        encounterModel.setTreatmentEndDate(treatmentEndedDate);
        encounterModel.setTreatmentResumedDate(treatmentResumedDate);
    }

    /**
     * Set discharge dates to a hospital encounter
     *
     * @param encounterModel The hospital encounter model to edit.
     * @param dischargeExpectedDate The discharge expected date.
     * @param dischargedDate The discharge ended date.
     */
    private static void setDischargeDate(HospitalEncounterModel encounterModel, Date dischargeExpectedDate, Date dischargedDate) {
        encounterModel.setExpectedDischargeDate(dischargeExpectedDate);
        encounterModel.setDischargeDate(dischargedDate);
    }

    /**
     * Handles updating an encounter when the communication is an admission notification
     *
     * @param admission The notification of admission.
     * @param encounter The model to update.
     */
    private static void handleAdmissionNotification(CuraNotificationOfAdmission admission, HospitalEncounterModel encounter) {
        encounter.setStatus(HospitalEncounterType.ACTIVE);

        // DEAD is set before the type switch, so a type of END_LEAVE, START_LEAVE,
        // ACUTE_OUTPATIENT, ADMITTED or an unknown one overwrites it; only a DEAD type or a
        // missing type keeps it.
        if (admission.getPatientStatus() == AdmissionPatientStatus.DEAD) {
            encounter.setPatientStatusModifier(PatientStatusModifierValueSet.DEAD);
        }

        if (admission.getHospitalNotificationType() != null) {
            switch (admission.getHospitalNotificationType()) {
                case END_LEAVE:
                    encounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
                    break;
                case START_LEAVE:
                    encounter.setPatientStatusModifier(PatientStatusModifierValueSet.ON_LEAVE);
                    break;
                case ACUTE_OUTPATIENT:
                    encounter.setPatientStatusModifier(PatientStatusModifierValueSet.ACUTE_OUTPATIENT);
                    break;
                case ADMITTED:
                    encounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
                    break;
                // A DEAD admission notification closes the encounter but leaves the patient status
                // modifier untouched.
                case DEAD:
                    encounter.setStatus(HospitalEncounterType.DISCHARGED);
                    break;
                default:
                    encounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
                    break;
            }
        } else if (encounter.getPatientStatusModifier() == null) {
            encounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
        }

        encounter.setAdmissionDate(admission.getAdmissionDate());

        // A TRANSFERRED modifier can only survive here when the type was null, so a later
        // admission after a transfer reopens the encounter by clearing the discharge date.
        if (encounter.getPatientStatusModifier() == PatientStatusModifierValueSet.TRANSFERRED) {
            encounter.setDischargeDate(null);
        }

        encounter.setOrganization(admission.getSender());
    }

    /**
     * Handles updating an encounter when the communication is a discharge notification
     *
     * @param dischargeNotification The notification of discharge.
     * @param encounter The model to update.
     */
    private static void handleDischargeNotification(CuraNotificationOfDischarge dischargeNotification, HospitalEncounterModel encounter) {
        HospitalEncounterService.setDischargeDate(encounter, null, dischargeNotification.getDischargeDate());
        encounter.setStatus(HospitalEncounterType.DISCHARGED);

        // This switch throws a NullPointerException when the notification has no patient status,
        // because a switch on a null enum is not allowed.
        switch (dischargeNotification.getPatientStatus()) {
            case DEAD:
                encounter.setPatientStatusModifier(PatientStatusModifierValueSet.DEAD);
                // This runs after the discharge date was set above, so a deceased citizen without
                // an admission date gets the discharge date as both dates.
                if (encounter.getAdmissionDate() == null) {
                    // Without an admission date, use the discharge date
                    encounter.setAdmissionDate(encounter.getDischargeDate());
                }
                break;
            case MOVED_TO_HOSPITAL_DEPARTMENT:
            case MOVED_TO_HOSPITAL:
                encounter.setPatientStatusModifier(PatientStatusModifierValueSet.TRANSFERRED);
                break;
            default:
                encounter.setPatientStatusModifier(PatientStatusModifierValueSet.NO_MODIFIER);
                break;
        }
    }

    /**
     * Examines a collection of hospital encounters (including the current encounter) and returns the latest active one.
     *
     * @param currentEncounterModel The newly created model that represents the most recent hospital encounter for the admission flag.
     * @param existingHospitalEncounters All the hospital encounters for the citizen. Encounters on the same episode of care as the current
     *                                   encounter and encounters not created by the system are ignored.
     *
     * @return In all the hospital encounters with a state of active, the latest one will be returned as an optional. If no hospital
     * encounter is active, then an empty optional will be returned.
     */
    private static Optional<HospitalEncounterModel> getLatestActiveEncounter(HospitalEncounterModel currentEncounterModel, Collection<HospitalEncounterModel> existingHospitalEncounters) {
        List<HospitalEncounterModel> otherEncounters = new ArrayList<>();
        otherEncounters.add(currentEncounterModel);

        for (HospitalEncounterModel existingModel : existingHospitalEncounters) {
            // Only system-created encounters on other episodes of care compete with the current
            // one; the current encounter is always a candidate.
            if (!currentEncounterModel.getEpisodeOfCareId().equalsIgnoreCase(existingModel.getEpisodeOfCareId()) && existingModel.isSystemCreatedEncounter()) {
                otherEncounters.add(existingModel);
            }
        }
        Optional<HospitalEncounterModel> latestActiveEncounter = otherEncounters.stream()
                .filter(HospitalEncounterModel::isActive)
                .sorted(Comparator.comparing(HospitalEncounterModel::getAdmissionCreatedDate, Comparator.reverseOrder()))
                .findFirst();
        return latestActiveEncounter;
    }

    /**
     * Returns the External Episode of Care Identifier from the
     * incomingCommunication received
     * @param incomingCommunication The admission communication or admission report to inspect
     * @return External Episode of Care Identifier or else an empty string
     */
    public static String getExternalEpisodeOfCareIdentifier(AdmissionCommunication incomingCommunication) {
        List<Identifier> identifiers;

        if (incomingCommunication instanceof IncomingCommunication) {
            identifiers = ((IncomingCommunication) incomingCommunication).getIdentifiers();
        } else if (incomingCommunication instanceof CuraAdmissionReport) {
            identifiers = ((CuraAdmissionReport) incomingCommunication).getIdentifiers();
        } else {
            return "";
        }

        for (Identifier communicationIdentifier : identifiers) {
            if ("http://external.cura.privivio.com".equals(communicationIdentifier.getSystem())) {
                // The first identifier with the external system wins; later ones are ignored.
                return communicationIdentifier.getValue(); //this is external topic id
            }
        }

        return "";
    }

    /**
     * Returns URGENT for a cancelled notification when more than one non-cancelled notification exists on the same admission.
     * @param fhirWrapper The notification to prioritize
     * @param callback Looks up the notifications on the same admission
     * @return URGENT, or null when no priority applies
     */
    public static RequestPriorityEnum getTaskPriority(FhirWrapper fhirWrapper, SimilarNotificationsOnAdmissionCallback callback) throws Exception {
        // Only cancelled notifications of admission or discharge can get a priority.
        if (! (fhirWrapper instanceof AdmissionCommunication)
                || !isCancelledNotification(fhirWrapper)) {
            return null;
        }

        IncomingCommunication newIncomingCommunication = (IncomingCommunication) fhirWrapper;

        if (!AdmissionIdValidator.isTopicIdAValidAdmissionId(newIncomingCommunication.getTopicID())) {
            return null;
        }

        int activeAdmissionNotifications = 0;
        for (FhirWrapper<?> admissionNotification: callback.getSimilarNotificationsOnAdmission(newIncomingCommunication.getCitizen().getId(), newIncomingCommunication.getTopicID())) {
            if (!isCancelledNotification(admissionNotification)) {
                activeAdmissionNotifications += 1;
            }
        }

        // URGENT needs at least two non-cancelled notifications on the admission; zero or one
        // gives no priority.
        if (activeAdmissionNotifications > 1) {
            return RequestPriorityEnum.URGENT;
        } else {
            return null;
        }
    }

    /**
     * Checks whether a wrapper is a cancelled notification of admission or discharge
     * @param fhirWrapper The wrapper to check
     * @return True if the wrapper is a cancelled notification, else false
     */
    private static boolean isCancelledNotification(FhirWrapper<?> fhirWrapper) {
        return fhirWrapper instanceof CuraNotificationOfAdmission && ((CuraNotificationOfAdmission) fhirWrapper).getNotificationStatus() == NotificationStatus.CANCELLED ||
        fhirWrapper instanceof CuraNotificationOfDischarge && ((CuraNotificationOfDischarge) fhirWrapper).getNotificationStatus() == NotificationStatus.CANCELLED;
    }

    /**
     * Extra information when a DPK creates a manual admission.
     */
    public static class ManualAdmissionInfo implements Serializable {
        public Date admissionDate;
        public String admissionDescription;

        @JsonCreator
        public ManualAdmissionInfo(Date admissionDate, String admissionDescription) {
            this.admissionDate = admissionDate;
            this.admissionDescription = admissionDescription;
        }

        public Date getAdmissionDate() {
            return admissionDate;
        }

        public void setAdmissionDate(Date admissionDate) {
            this.admissionDate = admissionDate;
        }

        public String getAdmissionDescription() {
            return admissionDescription;
        }

        public void setAdmissionDescription(String admissionDescription) {
            this.admissionDescription = admissionDescription;
        }
    }

    /**
     * Looks up the notifications on the same admission, used to decide whether a task for a cancelled notification is urgent.
     */
    public interface SimilarNotificationsOnAdmissionCallback {
        List<? extends FhirWrapper> getSimilarNotificationsOnAdmission(IdDt citizenId, String topicId) throws Exception;
    }
}
