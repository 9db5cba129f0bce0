/*
 * Turns prescription data into localized text through the injected ResourceManager.
 * formatMedicationPrescription builds labelled sections for a CuraOrderedPrescription, one per
 * line: creation time, orderer and status always, then cancellation reason, canceller and delivery
 * method when set. formatPrescriptionForDosageDispense builds one line for a
 * MedicationPrescription with its version, whether it was dosage-bag dispensed, its dates and,
 * when it is inactive, its state. The private helpers each build one section or map a status value
 * to a resource key.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.core.domain.prescription.PrescriptionDeliveryMethod;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.valuesets.FmkOrderStatusValueSet;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class MedicationPrescriptionFormatter {

    private final ResourceManager resourceManager;


    @Inject
    public MedicationPrescriptionFormatter(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public String formatMedicationPrescription(CuraOrderedPrescription curaOrderedPrescription) {
        String creationString = createCreationSection(curaOrderedPrescription);
        String orderedBy = resourceManager.getResource("prescription_text_ordered_by") + ": " + curaOrderedPrescription.getOrderedBy();
        String statusString = createStatusSection(curaOrderedPrescription);
        // Optional sections start null and are built only when their source field is set; the
        // isNotBlank checks below then skip both null and blank ones.
        String cancellationReasonString = null;
        String cancelledByString = null;
        String deliveryTypeString = null;

        if (curaOrderedPrescription.getCancellationReason() != null) {
            cancellationReasonString = createCancellationReasonSection(curaOrderedPrescription);
        }

        if (curaOrderedPrescription.getCancelledBy() != null) {
            cancelledByString = createCancelledBySection(curaOrderedPrescription);
        }

        if( curaOrderedPrescription.getDeliveryType() != null ) {
            deliveryTypeString = createDeliveryMethodSection(curaOrderedPrescription);
        }

        // The first three sections always appear, each later one on a new line: a prescription
        // with a cancellation reason but no canceller or delivery type gives four lines.
        StringBuilder concatenatedSections = new StringBuilder();
        concatenatedSections.append(creationString);
        concatenatedSections.append("\n").append(orderedBy);
        concatenatedSections.append("\n").append(statusString);

        if (StringUtils.isNotBlank(cancellationReasonString)) {
            concatenatedSections.append("\n").append(cancellationReasonString);
        }

        if (StringUtils.isNotBlank(cancelledByString)) {
            concatenatedSections.append("\n").append(cancelledByString);
        }

        if (StringUtils.isNotBlank(deliveryTypeString)) {
            concatenatedSections.append("\n").append(deliveryTypeString);
        }

        return concatenatedSections.toString();
    }

    public String formatPrescriptionForDosageDispense(MedicationPrescription prescription, boolean showVersion) {
        StringBuilder string = new StringBuilder();
        if (showVersion) {
            // The version is the version part of the resource's FHIR id, followed by " - " before
            // the dispense text.
            string.append(resourceManager.getResource("dosage_bag_dispense_prescription_version", prescription.getResource().getId().getVersionIdPart())).append(" - ");
        }

        if (prescription.isDosageBagDispensed()) {
            // A missing validity start or end is passed as an empty string, so the resource text
            // always receives three arguments.
            string.append(resourceManager.getResource("dosage_bag_dispense_prescription_dosage_bag_dispensed", DateUtil.DATE_ONLY.format(prescription.getDateWritten()),
                    prescription.getValidPeriod().getStart() == null
                            ? ""
                            : DateUtil.DATE_ONLY.format(prescription.getValidPeriod().getStart()),
                    prescription.getValidPeriod().getEnd() == null
                            ? ""
                            : DateUtil.DATE_ONLY.format(prescription.getValidPeriod().getEnd())));
        } else {
            string.append(resourceManager.getResource("dosage_bag_dispense_prescription_not_dosage_bag_dispensed", DateUtil.DATE_ONLY.format(prescription.getDateWritten())));
        }

        // Only inactive prescriptions get their state appended in parentheses, for example a
        // stopped one ends with the stopped text in brackets.
        if( !prescription.isActive()) {
            string.append(" (").append(getStatusText(resourceManager, prescription.getState())).append(")");
        }

        return string.toString();
    }

    private String createCreationSection(CuraOrderedPrescription curaOrderedPrescription) {
        // Creation uses date and time, while the dispense line above uses date only.
        return resourceManager.getResource("prescription_text_created") + ": " + DateUtil.DATE_AND_TIME.format(curaOrderedPrescription.getOrderedDateTime());
    }

    private String createStatusSection(CuraOrderedPrescription curaOrderedPrescription) {
        return resourceManager.getResource("prescription_text_status") + ": " + getFormattedStatus(curaOrderedPrescription.getStatus());
    }

    private String createCancellationReasonSection(CuraOrderedPrescription curaOrderedPrescription) {
        return resourceManager.getResource("prescription_text_cancellation_reason") + ": " + curaOrderedPrescription.getCancellationReason();
    }

    private String createCancelledBySection(CuraOrderedPrescription curaOrderedPrescription) {
        return resourceManager.getResource("prescription_text_cancelled_by") + ": " + curaOrderedPrescription.getCancelledBy();
    }


    private String createDeliveryMethodSection(CuraOrderedPrescription curaOrderedPrescription) {
        final String label =  resourceManager.getResource("prescription_text_delivery_method");
        // The delivery type is mapped to a PrescriptionDeliveryMethod via getFromDeliveryPriority,
        // whose key names the resource text to show.
        final String deliveyType =  resourceManager.getResource(PrescriptionDeliveryMethod.getFromDeliveryPriority(curaOrderedPrescription.getDeliveryType()).getKey());
        // A non-blank display address goes on its own line after the type, so this section can
        // span two lines.
        final String addressPart =  StringUtils.isNotBlank(curaOrderedPrescription.getDisplayAddress())?
                deliveyType + "\n" + curaOrderedPrescription.getDisplayAddress()
                : deliveyType;
        return label + ": " + addressPart;
    }

    private String getFormattedStatus(FmkOrderStatusValueSet statusOrder) {
        // A null status gives the unknown text instead of failing.
        if (statusOrder == null) {
            return resourceManager.getResource("prescription_order_status_unknown");
        }

        // Status values in declaration order: in progress, cancelled, completed
        switch (statusOrder.ordinal()) {
            // Any ordinal past 2 falls to unknown, and adding or reordering constants in
            // FmkOrderStatusValueSet changes which text each status gets.
            case 0:
                return resourceManager.getResource("prescription_order_status_in_progress");
            case 1:
                return resourceManager.getResource("prescription_status_cancelled");
            case 2:
                return resourceManager.getResource("prescription_order_status_completed");
            default:
                return resourceManager.getResource("prescription_order_status_unknown");
        }

    }

    private String getStatusText(ResourceManager resourceManager, MedicationOrderStatusEnum state) {
        String statusResourceKey;
        // A null state makes the switch throw NullPointerException, and any constant not listed
        // throws IllegalArgumentException, so a new enum value needs a key here.
        switch (state) {
            case ACTIVE:
                statusResourceKey = "dosage_bag_dispense_status_active";
                break;
            case ON_HOLD:
                statusResourceKey = "dosage_bag_dispense_status_on_hold";
                break;
            case COMPLETED:
                statusResourceKey = "dosage_bag_dispense_status_completed";
                break;
            case ENTERED_IN_ERROR:
                statusResourceKey = "dosage_bag_dispense_status_entered_in_error";
                break;
            case STOPPED:
                statusResourceKey = "dosage_bag_dispense_status_stopped";
                break;
            case DRAFT:
                statusResourceKey = "dosage_bag_dispense_status_draft";
                break;
            default:
                throw new IllegalArgumentException("Unknown state : " + state);
        }

        return resourceManager.getResource(statusResourceKey);
    }

}
