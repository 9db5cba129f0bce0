/*
 * Translates between the editable reorder model and the FHIR reorder resources held in a reorder
 * list. addOrder is the entry point for writing. It looks for a reorder with the same
 * ordered-drug-medication identifier and either reactivates and overwrites it or appends a newly
 * built resource. newReorderToFHIR and addExistingOrderAgain both finish with
 * mapReorderDetailsToFHIR, which rebuilds the snapshot, note and dispense request.
 * mapReorderFromFHIR fills a model from a stored reorder, and removeOrderIfNeeded stops matching
 * reorders without deleting entries.
 */
package com.privivio.cura.client.core.domain.prescription;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.resources.wrapper.CuraReorderSnapshotMedication;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReorderRequestStatusValueSet;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

public class MedicationReorderMapper {

    /**
     * Used only to render the drug strength text into the medication snapshot.
     */
    private final ResourceManager resourceManager;

    @Inject
    public MedicationReorderMapper(final ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * You are only supposed to use this method if a completely new order is being made.
     *
     * @see MedicationReorderMapper#mapReorderFromFHIR(MedicationReorderModel, CuraMedicationReorder) for existing repeats
     * @see MedicationReorderMapper#addExistingOrderAgain(MedicationReorderModel, CuraMedicationReorder) when order already exists.
     */
    private CuraMedicationReorder newReorderToFHIR(MedicationReorderModel newOrderingRequest) {
        // Builds a fresh resource; the order identifier is always set, and the prescription
        // identifier only when the model has one.
        CuraMedicationReorder result = new CuraMedicationReorder();
        Identifier fmkIdentifier = new Identifier("https://fmk-online.dk/fmk/orderedDrugMedication",
                newOrderingRequest.getFmkMedicationOrderIdentifier());

        // The ordered-drug-medication identifier is what addOrder and removeOrderIfNeeded later
        // match on, so every new reorder gets it.
        result.setIdentifiers(FHIRResourceHelper.addOrReplaceIdentifier(result.getIdentifiers(), fmkIdentifier));

        // The starting status depends on whether a prescription already exists. With a
        // prescription ID, the reorder request status starts as READY. Without one, the
        // prescription request status starts as NEW, and in each case the other status is left
        // unset.
        if (newOrderingRequest.getPrescriptionID() != null) {
            Identifier prescriptionID = new Identifier("https://fmk-online.dk/fmk/prescription",
                    newOrderingRequest.getPrescriptionID());
            result.setIdentifiers(FHIRResourceHelper.addOrReplaceIdentifier(result.getIdentifiers(), prescriptionID));
            result.setReorderRequestStatus(ReorderRequestStatusValueSet.READY);
        } else {
            result.setPrescriptionRequestStatus(PrescriptionRequestStatusValueSet.NEW);
        }
        // Details are mapped after the identifiers and statuses, using the same routine that
        // addExistingOrderAgain uses when it overwrites an existing reorder.
        mapReorderDetailsToFHIR(newOrderingRequest, result);

        return result;
    }

    /**
     * Overwrites the medication, note and dispense request of result from the model. Because a new
     * DispenseRequest is built on each call, optional fields the model leaves null end up unset
     * rather than keeping their earlier values.
     */
    private void mapReorderDetailsToFHIR(MedicationReorderModel medicationReorder, CuraMedicationReorder result) {
        CuraReorderSnapshotMedication medication = new CuraReorderSnapshotMedication();
        CodeableConceptDt code = new CodeableConceptDt();
        // One code element holds two codings: the drug identifier with the drug name as display,
        // and the ATC code with the ingredient as display. mapReorderFromFHIR does not read these
        // back.
        code.addCoding()
                .setCode(medicationReorder.getDrugIdentifier())
                .setSystem(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value())
                .setDisplay(medicationReorder.getDrug());
        code.addCoding()
                .setCode(medicationReorder.getATC())
                .setSystem(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value())
                .setDisplay(medicationReorder.getIngredient());
        medication.setCode(code);

        CuraReorderSnapshotMedication.Product product = new CuraReorderSnapshotMedication.Product();
        // Strength is kept only as text rendered by the model with the resource manager, not as a
        // quantity.
        product.setStrengthText(medicationReorder.getDrugStrength(resourceManager));
        // Form is likewise stored as free text only, so no form coding can be recovered from the
        // snapshot.
        product.setForm(new CodeableConceptDt().setText(medicationReorder.getForm()));//Only the text is set, no code.
        medication.setProduct(product);

        medication.setDosageType(medicationReorder.getDosageType());

        result.setMedication(medication);

        result.setNote(medicationReorder.getOrderingNote());

        CuraMedicationReorder.DispenseRequest dispenseRequest = new CuraMedicationReorder.DispenseRequest();
        PackageDTO aPackage = medicationReorder.getMedicationPackage();
        // The package is optional. When present, its number becomes the coding's code, its size
        // the display and its size text the concept's text, and the catalogue version is unwrapped
        // into the medication version. mapReorderFromFHIR reads back exactly these four values.
        if (aPackage != null) {
            CodeableConceptDt packageFHIR = new CodeableConceptDt();
            packageFHIR.addCoding()
                    .setSystem(IdentifierSystemEnum.DKMA_PACKAGE_CODE_SYSTEM.value())
                    .setCode(aPackage.getPackageNumber())
                    .setDisplay(aPackage.getPackageSize());
            packageFHIR.setText(aPackage.getPackageSizeText());
            dispenseRequest.setMedication(packageFHIR);
            dispenseRequest.setMedicationVersion(FMKSourceAndValidityDTO.unwrapCode(aPackage.getCatalogueVersion()));
        }
        if (medicationReorder.getPackageQuantity() != null) {
            Quantity quantity = new Quantity();
            // Package quantity is stored as a whole-number value, e.g. 3 packages becomes a
            // quantity value of 3.
            quantity.setValue(new BigDecimal(medicationReorder.getPackageQuantity().intValue()));
            dispenseRequest.setQuantity(quantity);
        }
        dispenseRequest.setNumberOfRepeatsAllowed(medicationReorder.getRedispensations());
        // Interval and unit travel together in one duration, but only the interval is checked for
        // null. A non-null interval therefore needs a unit too, e.g. an interval of 14 becomes a
        // duration value of 14 with the unit's code as its unit.
        if (medicationReorder.getRedispensationInterval() != null) {
            DurationDt expectedSupplyDuration = new DurationDt();
            expectedSupplyDuration.setValue(medicationReorder.getRedispensationInterval().intValue());
            expectedSupplyDuration.setUnit(medicationReorder.getRedispensationIntervalUnit().getCode());
            dispenseRequest.setExpectedSupplyDuration(expectedSupplyDuration);
        }
        dispenseRequest.setPrescriptionRenewer(medicationReorder.getPrescriptionRenewer());

        result.setDispenseRequest(dispenseRequest);
    }

    /**
     * Fills the model from a stored reorder so it can be edited, starting with the FHIR id; the
     * medication snapshot is not read back here.
     */
    public void mapReorderFromFHIR(MedicationReorderModel newOrderingRequest, CuraMedicationReorder fromFHIR) {
        newOrderingRequest.setFHIRId(fromFHIR.getId());

        CuraMedicationReorder.DispenseRequest dispenseRequest = fromFHIR.getDispenseRequest();
        // The package, interval and quantity parts are copied only when present, so the model
        // keeps its earlier value for any part the resource lacks.
        if (!dispenseRequest.getMedication().isEmpty()) {
            String number = dispenseRequest.getMedication().getCodingFirstRep().getCode();
            String size = dispenseRequest.getMedication().getCodingFirstRep().getDisplay();
            String text = dispenseRequest.getMedication().getText();
            newOrderingRequest.setMedicationPackage(new PackageDTO(number, size, text, FMKSourceAndValidityDTO.wrap(dispenseRequest.getMedicationVersion())));
        }
        newOrderingRequest.setPrescriptionRenewer(dispenseRequest.getPrescriptionRenewer());
        if (!dispenseRequest.getExpectedSupplyDuration().isEmpty()) {
            DurationDt fhir = dispenseRequest.getExpectedSupplyDuration();
            // A duration without a value gives a null interval, while the unit is still converted
            // from its code string.
            newOrderingRequest.setRedispensationInterval(fhir.getValue() != null ? fhir.getValue().intValue() : null);
            newOrderingRequest.setRedispensationIntervalUnit(PackageRedispensationIntervalValueSet.VALUESET_BINDER.fromCodeString(fhir.getUnit()));
        }
        if (!dispenseRequest.getQuantity().isEmpty()) {
            newOrderingRequest.setPackageQuantity(dispenseRequest.getQuantity().getValue().intValue());
        }
        newOrderingRequest.setRedispensations(dispenseRequest.getNumberOfRepeatsAllowed());
        newOrderingRequest.setOrderingNote(fromFHIR.getNote());
        // The prescription identifier read here is the same one addExistingOrderAgain uses to
        // decide which cancellation rule applies.
        newOrderingRequest.setPrescriptionID(FHIRResourceHelper.getIdentifierValue(fromFHIR.getIdentifiers(),
                "https://fmk-online.dk/fmk/prescription"));
        newOrderingRequest.setPrescriptionRequestID(FHIRResourceHelper.getIdentifierValue(fromFHIR.getIdentifiers(),
                "https://fmk-online.dk/fmk/prescriptionRequest"));
        newOrderingRequest.setReorderRequestStatus(fromFHIR.getReorderRequestStatus());
        newOrderingRequest.setReorderRequestStatusText(fromFHIR.getReorderRequestStatusText());
        newOrderingRequest.setPrescriptionRequestStatus(fromFHIR.getPrescriptionRequestStatus());
        newOrderingRequest.setPrescriptionRequestStatusText(fromFHIR.getPrescriptionRequestStatusText());
        newOrderingRequest.setStatus(fromFHIR.getStatus());
    }

    /**
     * Does not remove entries: every reorder whose order identifier equals the given one is set to
     * STOPPED, not just the first match. Entries without a resolved resource are skipped.
     */
    public void removeOrderIfNeeded(MedicationReorderListModel reorderListModel, String fmkOrderIdentifierToRemove) {
        for (CuraMedicationReorderList.Entry entry : reorderListModel.getReorderList().getEntries()) {
            CuraMedicationReorder medicationReorder = (CuraMedicationReorder) entry.getItem().getResource();
            if (medicationReorder != null) {
                String identifierValue = FHIRResourceHelper.getIdentifierValue(
                        medicationReorder.getIdentifiers(),
                        "https://fmk-online.dk/fmk/orderedDrugMedication");
                // Because identifierValue must be non-null and equals(null) is false, a null
                // identifier to remove changes nothing.
                if (identifierValue != null && identifierValue.equals(fmkOrderIdentifierToRemove)) {
                    medicationReorder.setStatus(MedicationOrderStatusEnum.STOPPED);
                }
            }
        }
    }

    /**
     * <p>
     * Method <code>addOrder</code> adds an order to a medicationReorderListModel. It ensures that only one order exists
     * with the same FMK identifier.
     * </p>
     *
     * @param reorderListModel the FHIR list to which the reorder is added.
     * @param reorderToAdd     the medication reorder to be added.
     */
    public void addOrder(MedicationReorderListModel reorderListModel, MedicationReorderModel reorderToAdd) {
        // A null order identifier on the model never matches an existing entry, so it always leads
        // to a new entry.
        String orderFMKIdentifier = reorderToAdd.getFmkMedicationOrderIdentifier();
        for (CuraMedicationReorderList.Entry entry : reorderListModel.getReorderList().getEntries()) {
            CuraMedicationReorder medicationReorder = (CuraMedicationReorder) entry.getItem().getResource();
            if (medicationReorder != null) {
                String identifierValue = FHIRResourceHelper.getIdentifierValue(
                        medicationReorder.getIdentifiers(),
                        "https://fmk-online.dk/fmk/orderedDrugMedication");
                if (identifierValue != null && identifierValue.equals(orderFMKIdentifier)) {
                    // Returns after the first match, so at most one existing reorder is updated
                    // and no new entry is added.
                    addExistingOrderAgain(reorderToAdd, medicationReorder);
                    return;
                }
            }
        }

        // The new entry's reference holds the built resource itself, which the loops here and
        // getCuraMedicationReorders read back through getResource.
        reorderListModel.getReorderList().addEntry().setItem(new Reference<>(newReorderToFHIR(reorderToAdd)));
    }

    /**
     * <p>
     * An order with the same FMKOrderIdentifier already exists. You are trying to add it again when it was maybe cancelled. If possible put it in the order
     * again.
     * </p>
     *
     * @param reorderToAdd the model holding the new data of the medication.
     * @param fhirToEdit   the data of the existing medication.
     */
    private void addExistingOrderAgain(MedicationReorderModel reorderToAdd, CuraMedicationReorder fhirToEdit) {
        // Which cancellation rule applies depends on whether a prescription exists yet. Without
        // one, a cancelled prescription request is reset to NEW. With one, a cancelled reorder
        // request cannot be revived, and an IllegalArgumentException is thrown.
        String prescriptionID = FHIRResourceHelper.getIdentifierValue(fhirToEdit.getIdentifiers(),
                "https://fmk-online.dk/fmk/prescription");
        if (prescriptionID == null) { // No prescription identifier yet
            if (fhirToEdit.getPrescriptionRequestStatus() == PrescriptionRequestStatusValueSet.CANCELLED) {
                fhirToEdit.setPrescriptionRequestStatus(PrescriptionRequestStatusValueSet.NEW);
            }
        } else {
            // The reorder identifier is read only to put it in the exception message, and it may
            // be null there.
            String reorderID = FHIRResourceHelper.getIdentifierValue(fhirToEdit.getIdentifiers(), "https://fmk-online.dk/fmk/reorder");
            if (fhirToEdit.getReorderRequestStatus() == ReorderRequestStatusValueSet.CANCELLED) {
                throw new IllegalArgumentException("The reorder has already been sent to the pharmacy and called afterwards " + reorderID
                        + " you are not allowed to undo a reordercancellation");
            }
        }
        // The status is set to active only after the cancellation check, so a refused order keeps
        // its old status.
        if (fhirToEdit.getStatus() != MedicationOrderStatusEnum.ACTIVE) {
            fhirToEdit.setStatus(MedicationOrderStatusEnum.ACTIVE);
        }
        // After reactivation the details are overwritten from the new model, so the earlier
        // package, quantity, note and snapshot are replaced.
        mapReorderDetailsToFHIR(reorderToAdd, fhirToEdit);
    }

    /**
     * Creates an empty list in current status and working-list mode, dated with the current time
     * and linked to the given citizen.
     */
    public MedicationReorderListModel mapNewMedicationReorderListFromFHIR(Reference<CuraCitizen> citizen) {
        CuraMedicationReorderList medicationReorderList = new CuraMedicationReorderList();

        medicationReorderList.setStatus(ListStatusEnum.CURRENT);
        medicationReorderList.setMode(ListModeEnum.WORKING_LIST);
        medicationReorderList.setDate(new Date());
        medicationReorderList.setCitizen(citizen);

        return new MedicationReorderListModel(medicationReorderList);
    }

    public MedicationReorderListModel mapExistingReorderListFromFHIR(CuraMedicationReorderList medicationReorderList) {
        // Wraps the given list without copying it, so the returned model and the caller share the
        // same list object.
        return new MedicationReorderListModel(medicationReorderList);
    }
}
