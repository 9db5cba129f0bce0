package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **ExternalMedicationFlagTypeValueSet**
 *
 * Specifies the type of Flag which is displayed after saving the external medication list.
 */
public enum class ExternalMedicationFlagTypeValueSet(override val code: String) : EnumCode {

    /**
     * Note when medicine card is invalidated
     */
    MEDICINE_CARD_INVALIDATED("MedicineCardInvalidated"),

    /**
     * Note when the order medication tile is visited
     */
    MEDICATION_ORDER("MedicationOrder"),

    /**
     * Note when the prescription medication tile is created
     */
    PRESCRIPTION_MEDICATION_CREATED("PrescriptionMedicationCreated"),

    /**
     * Note when the prescription medication tile is attached to medication tile
     */
    PRESCRIPTION_MEDICATION_ATTACHED("PrescriptionMedicationAttached"),

    /**
     * Note when a effectuation tile has been created
     */
    EFFECTUATION_CREATED("EffectuationCreated"),

    /**
     * Note when the renewal has been cancelled
     */
    PRESCRIPTION_RENEWAL_CANCELLED("PrescriptionRenewalCancelled"),

    /**
     * Note when a renewal has been deleted
     */
    PRESCRIPTION_RENEWAL_DELETED("PrescriptionRenewalDeleted"),

    /**
     * Note when the dose dispensing card is updated
     */
    DOSE_DISPENSING_CARD_UPDATED("DoseDispensingCardUpdated"),
    
    /**
     * Note when medication out of stock has been modified
     */
    ADVIS_LOST("AdvisLost");

    /**
     * Every constant carries the same id, system and url, so these describe the whole value set
     * rather than a single entry.
     */
    override val id: String = "externalMedication-flagType-valueSet"
    /**
     * The system (cs) and url (vs) differ only in that path segment; callers that match on one
     * must not be given the other.
     */
    override val system: String = "http://curafhir.dk/cs/externalMedication-flagType-valueSet"
    override val url: String = "http://curafhir.dk/vs/externalMedication-flagType-valueSet"

    public companion object {
        /**
         * Gets the [ExternalMedicationFlagTypeValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): ExternalMedicationFlagTypeValueSet? {
            // A null code yields null instead of an exception, so absent values pass straight
            // through.
            if (code == null) return null
            // single throws when no entry has this exact, case-sensitive code, and also when two
            // entries share it. Codes must therefore stay unique, and unknown input fails loudly
            // rather than returning null.
            return entries.single { it.code == code }
        }
    }
}
