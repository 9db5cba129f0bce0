/*
 * Builds display strings for a medication from its drug name, ingredient, strength and drug form.
 * The two public format methods join a drug part, the strength and the form with commas. Form and
 * unit codes are looked up through the resource manager. That string is split on '#' into two
 * alternatives, and the include flags choose which alternatives appear. All functions are
 * stateless companion members, so they need no instance and no call order.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper

import com.privivio.cura.kotlin.libraries.extensions.format
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyProductStrengthQuantityDTO
import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderStrengthUnitValueSet

class MedicationFormatter {
    companion object {

        // ---- Drug + Strength + Form ----
        fun formatAsDrugStrengthForm(
                medication: LegacyMedicationDTO,
                resourceManager: LegacyMedicationResourceManager
        ): String =
                medication.run {
                    // Strength and form both come from nullable helpers. The form always asks for
                    // only the second '#' alternative, so a resource "A#B" contributes just "B".
                    drug + ", " +
                            formatProductStrengthQuantity(strengthQuantity) + ", " +
                            formatForm(form, resourceManager, false, true)
                }

        // ---- Drug (Ingredient) + Strength + Form ----
        fun formatAsDrugIngredientStrengthForm(
                medication: LegacyMedicationDTO,
                resourceManager: LegacyMedicationResourceManager
        ): String =
                medication.run {
                    "$drug ($ingredient), " +
                            formatProductStrengthQuantity(strengthQuantity) + ", " +
                            formatForm(form, resourceManager, false, true)
                }

        // ---- Quantity + Unit Text ----
        private fun formatProductStrengthQuantity(productStrengthQuantity: LegacyProductStrengthQuantityDTO?): String? {
            if (productStrengthQuantity == null) {
                return null
            }

            val quantityValue = productStrengthQuantity.quantityValue
            // Without a numeric value, the free strength text is used and the unit is skipped.
            if (quantityValue == null) {
                return "${productStrengthQuantity.strengthText}"
            }

            val quantity = quantityValue.format(maxFractionDigits = 10)
            // A unit gets a leading space only when it is present, so the result is the formatted
            // number followed by " mg", or the number alone with no trailing space.
            val unit = productStrengthQuantity.quantityUnit?.let {" $it"} ?: ""

            return "$quantity$unit"
        }

        fun formatForm(
                form: MedicationOrderDrugFormValueSet?,
                resourceManager: LegacyMedicationResourceManager,
                includeFirst: Boolean,
                includeSecond: Boolean
        ): String? {
            if (form == null) {
                return null
            }

            val resources =
                    resourceManager.getString(form.code)
                            .split("#")

            return getPresentation(resources, includeFirst, includeSecond)
        }

        fun formatUnit(
                unit: MedicationOrderStrengthUnitValueSet?,
                resourceManager: LegacyMedicationResourceManager,
                includeFirst: Boolean,
                includeSecond: Boolean
        ): String? {
            if (unit == null) {
                return null
            }

            val resources =
                    resourceManager.getString(unit.code)
                            .split("#")

            return getPresentation(resources, includeFirst, includeSecond)
        }

        /**
         * With both flags, "A#B" yields "A - B", and with neither flag the result is an empty
         * string. Any request for the second alternative reads resources[1] directly, so it
         * requires the resource string to contain a '#'.
         */
        private fun getPresentation(resources: List<String>, includeFirst: Boolean, includeSecond: Boolean): String =
                if (includeFirst && includeSecond) resources[0] + " - " + resources[1]
                else if (includeSecond) resources[1]
                else if (includeFirst) resources[0]
                else ""
    }
}
