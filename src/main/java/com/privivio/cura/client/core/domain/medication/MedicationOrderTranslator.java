/*
 * Turns medication-order enum values into localized display text by looking up a fixed resource
 * key through the given ResourceManager. Each getTranslatedString overload switches on one enum:
 * who administers, order type, or dispensation type. getTranslatedStringWithPrefix builds on the
 * administrator overload. A value with no case throws IllegalArgumentException, and a null value
 * makes the switch throw NullPointerException.
 */
package com.privivio.cura.client.core.domain.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensationTypeEnum;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

public class MedicationOrderTranslator {

    public static String getTranslatedString(ResourceManager rm, MedicationOrderAdministratedByValueSet role) {
        switch (role) {
            case OTHER:
                return rm.getResource("medication_order_administrated_by_other");
            case EXTERNAL:
                return rm.getResource("medication_order_administrated_by_external");
            case CITIZEN:
                return rm.getResource("medication_order_administrated_by_citizen");
            case NURSE:
                return rm.getResource("medication_order_administrated_by_nurse");
            // HELPER reads the non_authorized key rather than one named after the constant.
            case HELPER:
                return rm.getResource("medication_order_administrated_by_non_authorized");
            case MEDICATION_STOCK:
                return rm.getResource("medication_order_administrated_from_medication_stock");
            // Reached only by a constant that has no case above.
            default:
                throw new IllegalArgumentException("Unknown role : " + role);

        }
    }


    public static String getTranslatedStringWithPrefix(ResourceManager rm, MedicationOrderAdministratedByValueSet role) {
        // Joins the prefix text, one space and the role text, so a prefix "P" and role text "R"
        // give "P R". Exceptions from the role lookup propagate unchanged.
        return rm.getResource("medication_order_administrated_by") + " " + MedicationOrderTranslator.getTranslatedString(rm, role);
    }

    public static String getTranslatedString(ResourceManager rm, MedicationOrderTypeValueSet type) {
        switch (type) {
            case AS_NEEDED:
                return rm.getResource("dosage_type_as_needed");
            // SCHEDULED is shown with the dosage_type_fixed text.
            case SCHEDULED:
                return rm.getResource("dosage_type_fixed");
            default:
                throw new IllegalArgumentException("Unknown type : " + type);

        }
    }

    public static String getTranslatedString(ResourceManager rm,
                                             MedicationOrderDispensationTypeEnum dispensationType) {
        // Covers four dispensation types; any other value falls through to the exception.
        switch (dispensationType) {
            case PILLBOX_DISPENSED:
                return rm.getResource("dispensation_type_pillbox_dispensed");
            case DOSAGE_BAG_DISPENSED:
                return rm.getResource("dispensation_type_dosage_bag_dispensed");
            case NON_DISPENSED:
                return rm.getResource("dispensation_type_non_dispensed");
            case PN_MEDICATION:
                return rm.getResource("dispensation_type_pn_medication");
            default:
                throw new IllegalArgumentException("Unknown dispensation type : " + dispensationType);

        }
    }
}
