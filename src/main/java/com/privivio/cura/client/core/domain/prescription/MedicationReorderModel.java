/*
 * Holds one medication for the reorder flow, built either from an FMK medication order or from a
 * reorder snapshot medication. The drug description fields are final and fixed by whichever
 * constructor runs, while package, quantity, redispensation, request status and cart state are
 * filled in later through setters. Ordered prescriptions sit in an internal list that
 * setOrderedPrescriptions replaces as a whole and that the in-progress, presence and lookup
 * methods read. getSelectedPrescriptions links prescriptionID to the external prescriptions, and
 * hashCode is computed from the id and the later-set order state rather than from the drug fields.
 */
package com.privivio.cura.client.core.domain.prescription;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraReorderSnapshotMedication;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FmkOrderStatusValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReorderRequestStatusValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class MedicationReorderModel implements Serializable {
    /**
     * Final and owned by this model; only its contents change. The getter hands out this same
     * list, so changes made through it show up here.
     */
    private final List<CuraOrderedPrescription> orderedPrescriptions = new ArrayList<>();
    /**
     * True only for the snapshot constructor, which also leaves htmlDetails empty, prescriptions
     * empty and the effectuation map empty.
     */
    private final boolean isMedicationSnapshot;
    private final String htmlDetails;
    private final List<ExternalPrescription> prescriptions;
    private final String form;
    private final String drugIdentifier;
    private final String drug;
    private final ProductStrengthQuantity strengthQuantity;
    private final String ingredient;
    private final MedicationOrderDosageTypeValueSet dosageType;
    private final Date endDate;
    private final String fmkMedicationOrderIdentifier;
    private final String atc;
    /**
     * Maps a prescription id to its effectuations; read only by
     * getEffectuationCountForPrescription.
     */
    private final MultiMap<String, ExternalEffectuation> prescriptionIdToEffectiation;
    /**
     * Stays null until setFHIRId is called.
     */
    private FHIRId id;
    private PackageDTO medicationPackage;
    private String orderingNote;
    private Integer packageQuantity;
    /**
     * Matched against each external prescription's id in getSelectedPrescriptions.
     */
    private String prescriptionID;
    private Reference<CuraExternalOrganization> prescriptionRenewer;
    private String prescriptionRequestID;
    private PrescriptionRequestStatusValueSet prescriptionRequestStatus;
    private String prescriptionRequestStatusText;
    private Integer redispensationInterval;
    private PackageRedispensationIntervalValueSet redispensationIntervalUnit;
    private Integer redispensations;
    private ReorderRequestStatusValueSet reorderRequestStatus;
    private String reorderRequestStatusText;
    private MedicationOrderStatusEnum status;
    private Type type;
    private PrescriptionState prescriptionState;

    /**
     * Copies the description from the FMK order and keeps whatever its getters return for the
     * prescriptions list and the effectuation map. The id, statuses and package details stay unset
     * until their setters are called.
     */
    public MedicationReorderModel(FMKMedicationOrder fmkMedicationOrder, Type type, PrescriptionState prescriptionState) {
        this.isMedicationSnapshot = false;
        this.htmlDetails = fmkMedicationOrder.getCompleteDetailsHTML();
        this.prescriptions = fmkMedicationOrder.getPrescriptions();
        this.form = fmkMedicationOrder.getForm();
        this.drugIdentifier = fmkMedicationOrder.getDrugIdentifier();
        this.drug = fmkMedicationOrder.getDrug();
        this.strengthQuantity = fmkMedicationOrder.getStrengthQuantity();
        this.ingredient = fmkMedicationOrder.getIngredient();
        this.dosageType = fmkMedicationOrder.getDosageType();
        this.endDate = fmkMedicationOrder.getEndDate();
        this.fmkMedicationOrderIdentifier = fmkMedicationOrder.getFMKIdentifier();
        this.atc = fmkMedicationOrder.getATC();
        this.prescriptionIdToEffectiation = fmkMedicationOrder.getPrescriptionIdToEffectiation();
        this.type = type;
        this.prescriptionState = prescriptionState;
    }

    /**
     * The drug code and name both come from the snapshot code under the DKMA drug name system, and
     * the ATC code and ingredient name come from it under the ATC system. The FMK order identifier
     * is supplied by the caller rather than read from the snapshot.
     */
    public MedicationReorderModel(CuraReorderSnapshotMedication medicationSnapshot, String fmkMedicationOrderIdentifier, Type type, PrescriptionState prescriptionState) {
        this.isMedicationSnapshot = true;
        this.htmlDetails = "";
        this.prescriptions = Collections.emptyList();
        this.form = medicationSnapshot.getProduct().getForm().getText();
        this.drugIdentifier = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), medicationSnapshot.getCode()).getCode();
        this.drug = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), medicationSnapshot.getCode()).getDisplay();
        // Only the strength text is available here, so getDrugStrength falls back to the
        // no-strength resource whenever this text does not form a valid quantity.
        this.strengthQuantity = new ProductStrengthQuantity(medicationSnapshot.getProduct().getStrengthText());
        this.ingredient = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value(), medicationSnapshot.getCode()).getDisplay();
        this.dosageType = medicationSnapshot.getDosageType();
        // A snapshot is treated as having ended yesterday
        this.endDate = DateUtil.addDays(new Date(), -1);
        this.fmkMedicationOrderIdentifier = fmkMedicationOrderIdentifier;
        this.atc = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value(), medicationSnapshot.getCode()).getCode();
        // An empty map, so getEffectuationCountForPrescription returns 0 for every id on a
        // snapshot.
        this.prescriptionIdToEffectiation = new HashMultiMap<>();
        this.type = type;
        this.prescriptionState = prescriptionState;
    }

    public boolean isMedicationSnapshot() {
        return this.isMedicationSnapshot;
    }

    public void setFHIRId(IdDt id) {
        this.id = new FHIRId(id);
    }

    public FHIRId getId() {
        return this.id;
    }

    public void setStatus(MedicationOrderStatusEnum status) {
        this.status = status;
    }

    public MedicationOrderStatusEnum getStatus() {
        return this.status;
    }

    public ReorderRequestStatusValueSet getReorderRequestStatus() {
        return this.reorderRequestStatus;
    }

    public void setReorderRequestStatus(ReorderRequestStatusValueSet reorderRequestStatus) {
        this.reorderRequestStatus = reorderRequestStatus;
    }

    public void setPrescriptionRequestStatus(PrescriptionRequestStatusValueSet prescriptionRequestStatus) {
        this.prescriptionRequestStatus = prescriptionRequestStatus;
    }

    public PrescriptionRequestStatusValueSet getPrescriptionRequestStatus() {
        return this.prescriptionRequestStatus;
    }

    public String getPrescriptionRequestStatusText() {
        return this.prescriptionRequestStatusText;
    }

    public void setPrescriptionRequestStatusText(String prescriptionRequestStatusText) {
        this.prescriptionRequestStatusText = prescriptionRequestStatusText;
    }

    public void setReorderRequestStatusText(String reorderRequestStatusText) {
        this.reorderRequestStatusText = reorderRequestStatusText;
    }

    public String getReorderRequestStatusText() {
        return this.reorderRequestStatusText;
    }

    public String getHtmlDetails() {
        return this.htmlDetails;
    }

    public List<CuraOrderedPrescription> getOrderedPrescriptions() {
        return this.orderedPrescriptions;
    }

    /**
     * Returns true at the first ordered prescription with status IN_PROGRESS, and false for an
     * empty list.
     */
    public boolean getHasPrescriptionsInProgress() {
        for (CuraOrderedPrescription prescription : orderedPrescriptions) {
            if (prescription.getStatus() == FmkOrderStatusValueSet.IN_PROGRESS) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPrescriptions() {
        return !orderedPrescriptions.isEmpty();
    }

    /**
     * Clears before copying, so the list ends up holding exactly the given set in its iteration
     * order. A null set makes addAll throw only after the list has been emptied.
     */
    public void setOrderedPrescriptions(Set<CuraOrderedPrescription> orderedPrescriptions) {
        this.orderedPrescriptions.clear();
        this.orderedPrescriptions.addAll(orderedPrescriptions);
    }

    /**
     * Keyed by identifier value, holding only prescriptions whose identifier is in ids. For
     * example, ids {"a"} over prescriptions "a" and "b" gives {"a" to the first}. If two share an
     * identifier, the later one in the list wins.
     */
    public Map<String, CuraOrderedPrescription> getOrderedPrescriptions(Set<String> ids) {
        Map<String, CuraOrderedPrescription> map = new HashMap<>();
        List<CuraOrderedPrescription> orderedPrescriptions = getOrderedPrescriptions();
        for (CuraOrderedPrescription prescription : orderedPrescriptions) {
            if (ids.contains(prescription.getIdentifier().getValue())) {
                map.put(prescription.getIdentifier().getValue(), prescription);
            }
        }
        return map;
    }

    public void setPrescriptionRenewer(Reference<CuraExternalOrganization> curaExternalOrganization) {
        this.prescriptionRenewer = curaExternalOrganization;
    }

    public Reference<CuraExternalOrganization> getPrescriptionRenewer() {
        return this.prescriptionRenewer;
    }

    public PackageDTO getMedicationPackage() {
        return this.medicationPackage;
    }

    public void setMedicationPackage(PackageDTO medicationPackage) {
        this.medicationPackage = medicationPackage;
    }

    public Integer getPackageQuantity() {
        return this.packageQuantity;
    }

    public void setPackageQuantity(Integer packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public Integer getRedispensations() {
        return this.redispensations;
    }

    public void setRedispensations(Integer redispensations) {
        this.redispensations = redispensations;
    }

    public Integer getRedispensationInterval() {
        return this.redispensationInterval;
    }

    public void setRedispensationInterval(Integer redispensationInterval) {
        this.redispensationInterval = redispensationInterval;
    }

    public PackageRedispensationIntervalValueSet getRedispensationIntervalUnit() {
        return this.redispensationIntervalUnit;
    }

    public void setRedispensationIntervalUnit(PackageRedispensationIntervalValueSet redispensationIntervalUnit) {
        this.redispensationIntervalUnit = redispensationIntervalUnit;
    }

    public String getOrderingNote() {
        return orderingNote;
    }

    public void setOrderingNote(String orderingNote) {
        this.orderingNote = orderingNote;
    }

    public String getPrescriptionID() {
        return this.prescriptionID;
    }

    public void setPrescriptionID(String prescriptionID) {
        this.prescriptionID = prescriptionID;
    }

    public String getPrescriptionRequestID() {
        return this.prescriptionRequestID;
    }

    public void setPrescriptionRequestID(String id) {
        this.prescriptionRequestID = id;
    }

    public Type getType() {
        return this.type;
    }

    public void setPrescriptionState(PrescriptionState prescriptionState) {
        this.prescriptionState = prescriptionState;
    }

    public PrescriptionState getPrescriptionState() {
        return this.prescriptionState;
    }

    /**
     * Builds a new list on each call, filtered by isOpen; a snapshot always yields an empty list.
     */
    public List<ExternalPrescription> getOpenPrescriptions() {
        return prescriptions.stream().filter(ExternalPrescription::isOpen).collect(Collectors.toList());
    }

    /**
     * Returns at most one element, the first prescription whose id equals prescriptionID. Because
     * Objects.equals is used, a null id matches a null prescriptionID. Returns an empty list when
     * nothing matches or for a snapshot.
     */
    public List<ExternalPrescription> getSelectedPrescriptions() {
        for (ExternalPrescription prescription : prescriptions) {
            if (Objects.equals(prescription.getId(), prescriptionID)) {
                return Collections.singletonList(prescription);
            }
        }
        return Collections.emptyList();
    }

    public String getForm() {
        return form;
    }

    public String getDrugIdentifier() {
        return drugIdentifier;
    }

    public String getDrug() {
        return drug;
    }

    /**
     * The resource manager is used only for the fallback text when the strength is not a valid
     * quantity.
     */
    public String getDrugStrength(ResourceManager rm) {
        if (!strengthQuantity.isValidQuantity()) {
            return rm.getResource("medication_integration_transfer_no_strength_text");
        }
        return this.strengthQuantity.getDisplayText();
    }

    public String getIngredient() {
        return ingredient;
    }

    public MedicationOrderDosageTypeValueSet getDosageType() {
        return dosageType;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getFmkMedicationOrderIdentifier() {
        return fmkMedicationOrderIdentifier;
    }

    public String getATC() {
        return atc;
    }

    /**
     * A prescription id with no entry in the map counts as 0; otherwise the size of its
     * effectuation set is returned.
     */
    public int getEffectuationCountForPrescription(String prescriptionId) {
        Set<ExternalEffectuation> set = prescriptionIdToEffectiation.get(prescriptionId);
        if (set == null) {
            return 0;
        }
        return set.size();
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                id,
                prescriptionState,
                prescriptionRenewer,
                medicationPackage,
                packageQuantity,
                redispensations,
                redispensationInterval,
                redispensationIntervalUnit,
                orderingNote,
                prescriptionID,
                prescriptionRequestID,
                reorderRequestStatus,
                reorderRequestStatusText,
                prescriptionRequestStatus,
                prescriptionRequestStatusText,
                status
        );
    }

    /**
     * Passed to either constructor and read through getType; the class has no setter for it.
     */
    public enum Type {
        LOCAL, FMK
    }

    /**
     * Changeable through setPrescriptionState and included in hashCode, so changing it changes the
     * hash.
     */
    public enum PrescriptionState {
        IN_CART, NOT_IN_CART
    }
}
