/*
 * Builds an in-memory view of a citizen's medication card from a CuraIntMedicationBundle.
 * Medication orders are indexed by FMK identifier, and external effectuations are attached to the
 * orders they refer to. createFromBundle is the first step and leaves the map of existing orders
 * empty. createWithUpdateLocalOrders then takes such a card plus locally stored orders, gives
 * matching fresh orders their local ids, and returns a new card sharing the same bundle and order
 * map. The remaining methods read bundle data such as version, registration and managing
 * organizations filtered by type.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationBundle;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.valuesets.FmkOrganizationTypeValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FMKMedicationCard holds the medication orders known by the system.
 */
public class FMKMedicationCard implements Serializable {

    private final CuraIntMedicationBundle curaIntMedicationBundle;
    /**
     * Fresh orders from the bundle, keyed by FMK identifier; shared between a challenge card and
     * the card derived from it.
     */
    private final Map<String, FMKMedicationOrder> fmkIndentifierToFMKMedicationOrders;
    /**
     * Locally stored orders keyed by FMK identifier; empty for cards built by createFromBundle.
     */
    private final Map<String, FMKMedicationOrder> fmkIndentifierToExistingFMKMedicationOrders;

    /**
     * Factory method for instantiating a FMKMedicationCard.
     *
     * @param curaIntMedicationBundle CuraIntMedicationBundle
     * @param citizen                 CuraCitizen
     * @return FMKMedicationCard
     */
    public static FMKMedicationCard createFromBundle(CuraIntMedicationBundle curaIntMedicationBundle, CuraCitizen citizen) {
        // Keyed by order id and used only to resolve effectuations; it is not kept in the card.
        Map<String, FMKMedicationOrder> fmkMedicationOrderMapById = new HashMap<>();

        Map<String, FMKMedicationOrder> fmkMedicationOrderMapByFMKIdentifier = new HashMap<>();
        // When two orders list the same prescription id, the order read later overwrites the
        // earlier mapping.
        Map<String, String> fmkOrderIdByPrescriptionId = new HashMap<>();

        // Effectuations are only collected during the first pass and linked afterwards, because an
        // effectuation may appear in the bundle before the order it refers to.
        List<ExternalEffectuation> externalEffectuationList = new ArrayList<>();
        // Iterate entries in the bundle and collect orders and effectuations
        for (Bundle.Entry entry : curaIntMedicationBundle.getEntries()) {
            // Dispatches on the FHIR type of each entry; any type other than order, effectuation
            // or medication aborts the whole build with IllegalArgumentException.
            if (entry.getResource() instanceof CuraIntMedicationOrderFHIR) {
                CuraIntMedicationOrderFHIR curaIntMedicationOrderFHIR = (CuraIntMedicationOrderFHIR) entry.getResource();
                CuraIntMedicationOrder curaIntMedicationOrder = new CuraIntMedicationOrder(curaIntMedicationOrderFHIR);
                FMKMedicationOrder fmkMedicationOrder = new FMKMedicationOrder(curaIntMedicationOrder);

                for (String prescriptionId : fmkMedicationOrder.getPrescriptionIdsForOrder()) {
                    fmkOrderIdByPrescriptionId.put(prescriptionId, fmkMedicationOrder.getId());
                }

                // Put medicationOrder into map by id
                fmkMedicationOrderMapById.put(fmkMedicationOrder.getId(), fmkMedicationOrder);
                // If two orders share an FMK identifier, the later one replaces the earlier here,
                // though both stay in the id map.
                fmkMedicationOrderMapByFMKIdentifier.put(fmkMedicationOrder.getFMKIdentifier(), fmkMedicationOrder);
                curaIntMedicationOrder.setCitizen(citizen.getReference());
            } else if (entry.getResource() instanceof CuraIntMedicationEffectuationFHIR) {
                CuraIntMedicationEffectuationFHIR curaIntMedicationEffectuationFHIR = (CuraIntMedicationEffectuationFHIR) entry.getResource();
                CuraIntMedicationEffectuation curaEffectuation = new CuraIntMedicationEffectuation(curaIntMedicationEffectuationFHIR);

                ExternalEffectuation externalEffectuation = new ExternalEffectuation(curaEffectuation);
                externalEffectuationList.add(externalEffectuation);
            } else if (entry.getResource() instanceof CuraIntMedicationFHIR) {
                // Medication resources are accepted but not collected
            } else {
                throw new IllegalArgumentException("Unsupported fhir type : " + entry.getResource());
            }
        }

        // Create relations between external medication orders and effectuations
        for (ExternalEffectuation externalEffectuation : externalEffectuationList) {
            FMKMedicationOrder fmkMedicationOrder;

            // A prescription link wins over a direct order reference. For example, prescription P1
            // maps to order id O7, which maps to that order. An unknown P1 yields a null id, and
            // the lookup with null returns null, so the effectuation is skipped.
            if (externalEffectuation.getMedicationOrderPrescription() != null) {
                String fmkIdentifier = externalEffectuation.getMedicationOrderPrescription();
                String medicationOrderId = fmkOrderIdByPrescriptionId.get(fmkIdentifier);
                fmkMedicationOrder = fmkMedicationOrderMapById.get(medicationOrderId);
            } else {
                // Falls back to the id part of the referenced order, which must match the key used
                // in fmkMedicationOrderMapById.
                String id = externalEffectuation.getMedicationOrder().getId().getIdPart();
                fmkMedicationOrder = fmkMedicationOrderMapById.get(id);
            }

            // Skipped if the effectuation points to an order or prescription
            // not present in the bundle.
            if (fmkMedicationOrder != null) {
                fmkMedicationOrder.addEffectuation(externalEffectuation);
            }
        }

        // Collections.emptyMap is immutable, so getExistingOrder on this card always returns null.
        return new FMKMedicationCard(curaIntMedicationBundle, fmkMedicationOrderMapByFMKIdentifier, Collections.emptyMap());
    }

    private static Map<String, FMKMedicationOrder> toIdentifierToFMKMedicationOrderMap(List<CuraIntMedicationOrder> existingFMKOrders) {
        // Sizes the map at four thirds of the order count so it holds every entry under HashMap's
        // default 0.75 load factor without resizing; for example, 30 orders give a requested
        // capacity of 40. Duplicate identifiers keep the last order.
        Map<String, FMKMedicationOrder> existingOrdersByIdentifier = new HashMap<>(existingFMKOrders.size() * 4 / 3);
        for (CuraIntMedicationOrder existingFMKOrder : existingFMKOrders) {
            FMKMedicationOrder fmkMedicationOrder = new FMKMedicationOrder(existingFMKOrder);
            existingOrdersByIdentifier.put(fmkMedicationOrder.getFMKIdentifier(), fmkMedicationOrder);
        }
        return existingOrdersByIdentifier;
    }

    /**
     * Create FMKMedicationCard instance copies objects with updated challenged local orders.
     * Updates medication order ids.
     *
     * @param challengeCard       FMKMedicationCard freshly loaded from medicin kortet.
     * @param existingFMKOrders List<CuraIntMedicationOrder> Existing orders. Fetched locally.
     * @return FMKMedicationCard
     */
    public static FMKMedicationCard createWithUpdateLocalOrders(FMKMedicationCard challengeCard, List<CuraIntMedicationOrder> existingFMKOrders) {

        Map<String, FMKMedicationOrder> existingOrdersByIdentifier = toIdentifierToFMKMedicationOrderMap(existingFMKOrders);

        // Loop through locally loaded orders. Matching FMKMedicationOrders get their ids set to the old local ids.
        for (Map.Entry<String, FMKMedicationOrder> existingKeyIdElement : existingOrdersByIdentifier.entrySet()) {
            String existingOrderFMKIdentifier = existingKeyIdElement.getKey();
            // Looks up the fresh order in the challenge card's own map, so any id change applies
            // to objects the challenge card still holds.
            FMKMedicationOrder fmkMedOrder = challengeCard.fmkIndentifierToFMKMedicationOrders.get(existingOrderFMKIdentifier);
            if (fmkMedOrder != null) {
                fmkMedOrder.stealIdFromOldMedicationOrder(existingKeyIdElement.getValue());
            }
        }

        // The new card reuses the challenge card's bundle and order map rather than copying them.
        // Local orders with no fresh match stay in the existing map and remain reachable through
        // getExistingOrder.
        return new FMKMedicationCard(challengeCard.curaIntMedicationBundle, challengeCard.fmkIndentifierToFMKMedicationOrders, existingOrdersByIdentifier);
    }

    /**
     * Member variables are for internal use only.
     *
     * @param curaIntMedicationBundle
     * @param fmkIndentifierToFMKMedicationOrders
     * @param fmkIndentifierToExistingFMKMedicationOrders
     */
    public FMKMedicationCard(CuraIntMedicationBundle curaIntMedicationBundle,
                             Map<String, FMKMedicationOrder> fmkIndentifierToFMKMedicationOrders,
                             Map<String, FMKMedicationOrder> fmkIndentifierToExistingFMKMedicationOrders) {
        this.curaIntMedicationBundle = curaIntMedicationBundle;
        this.fmkIndentifierToFMKMedicationOrders = fmkIndentifierToFMKMedicationOrders;
        this.fmkIndentifierToExistingFMKMedicationOrders = fmkIndentifierToExistingFMKMedicationOrders;
    }

    /**
     * Get domain representation of fhir resource.
     *
     * @return CuraIntMedicationBundle
     */
    public CuraIntMedicationBundle getCuraIntMedicationBundle() {
        return curaIntMedicationBundle;
    }

    /**
     * Get FMKMedicationOrders by medication order FMK Identifier.
     *
     * @return Map<String, FMKMedicationOrder>
     */
    public Map<String, FMKMedicationOrder> getFMKMedicationOrders() {
        return fmkIndentifierToFMKMedicationOrders;
    }

    public FMKMedicationOrder getExistingOrder(String fmkIdentifier) {
        // Returns null when no local order has this identifier.
        return fmkIndentifierToExistingFMKMedicationOrders.get(fmkIdentifier);
    }

    /**
     * Get Existing FMKMedicationOrder by medication order FMK Identifier.
     *
     * @return Map<String, FMKMedicationOrder>
     */
    public Map<String, FMKMedicationOrder> getExistingFMKMedicationOrders() {
        return fmkIndentifierToExistingFMKMedicationOrders;
    }

    /**
     * Get version of fhir bundle.
     *
     * @return BigDecimal
     */
    public BigDecimal getVersion() {
        return curaIntMedicationBundle.getVersion().getValue();
    }

    /**
     * Get relations to city which the citizen is registered to.
     *
     * @return List<CuraFmkOrganization>
     */
    public List<CuraFmkOrganization> getRegisteredToOrganizations() {
        // Keeps only organizations of type VISITERET_TIL_HJEMMESYGEPLEJEN.
        return getManagingOrganizationsOfType(new HashSet<>(Collections.singleton(FmkOrganizationTypeValueSet.VISITERET_TIL_HJEMMESYGEPLEJEN)));
    }

    public List<CuraFmkOrganization> getRelationsToHospitalsAndOtherOrganizations() {
        // Keeps organizations of type INDLAGT or ANDEN_TYPE; isAccurate requires this list to be
        // empty.
        return getManagingOrganizationsOfType(new HashSet<>(Arrays.asList(FmkOrganizationTypeValueSet.INDLAGT, FmkOrganizationTypeValueSet.ANDEN_TYPE)));
    }

    private List<CuraFmkOrganization> getManagingOrganizationsOfType(Set<FmkOrganizationTypeValueSet> organizationTypes) {
        List<CuraFmkOrganization> organizations = new ArrayList<>();
        for (CuraFmkOrganization organization : this.curaIntMedicationBundle.getManagingOrganizations()) {
            // Filters the bundle's managing organizations by set membership, keeping their order
            // in the bundle.
            if (organizationTypes.contains(organization.getType())) {
                organizations.add(organization);
            }
        }
        return organizations;
    }

    /**
     * Is citizen registered to the municipality.
     *
     * @return boolean
     */
    public boolean hasRegisteredPOR() {
        return curaIntMedicationBundle.getIsRegisteredToMunicipality();
    }

    /**
     * Is citizen registered to other municipalities.
     *
     * @return boolean
     */
    public boolean isRegisteredToOtherMunicipalities() {
        // True as soon as the bundle lists at least one organization returned by
        // getRegisteredToOrganizations.
        return !getRegisteredToOrganizations().isEmpty();
    }

    public boolean isAccurate() {
        // All three conditions must hold, and the check stops early: an invalid bundle is not
        // examined for unreviewed items or organizations.
        return this.curaIntMedicationBundle.getValid()
            && this.curaIntMedicationBundle.getNotReviewed().isEmpty()
            && this.getRelationsToHospitalsAndOtherOrganizations().size() == 0;
    }

}
