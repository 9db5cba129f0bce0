/*
 * Decides whether the strength of an effectuated medication can be converted to the strength of
 * the ordered medication. Each product's strength quantity and strength text are read into a
 * StrengthQuantity. A stored manual factor counts only when its from and to strings equal the
 * encoded order and effectuation strengths. An automatic factor counts when both numeric strengths
 * share a unit and are positive, or otherwise when both strength texts compare equal.
 * encodeStrength supplies the string used both for matching the manual factor and for comparing
 * texts.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.effectuation

import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.ManualConversionFactor

class MedicationEffectuationUtil {
    companion object {
        /**
         * Checks if a conversion factor exists between the strength of the ordered medication and the strength
         * of the effectuated medication, either set manually or derived from matching units or strength texts
         *
         * @param effectuation The medication effectuation
         * @param order The medication order the effectuation is related to
         * @return Boolean indicating if a manual or automatic conversion factor is present
         */
        fun hasAutomaticOrManualConversionFactor(
            effectuation: CuraMedicationEffectuation,
            order: CuraMedicationOrder
        ): Boolean {
            val conversionFactor = effectuation.manualConversionFactor

            val orderStrength = order.medication.containedResource?.product?.let {
                extractStrengthQuantity(it)
            }

            val effectuationStrength = effectuation.medication.containedResource?.product?.let {
                extractStrengthQuantity(it)
            }

            // If either product has no usable strength, the result is false even when a manual
            // factor is stored.
            if (orderStrength != null && effectuationStrength != null) {
                // The factor is matched by exact encoded strings; for example, an order strength
                // of 5.0 with unit "mg" encodes as "5 mg", so fromStrength must read exactly "5
                // mg".
                val manualConversionFactorPresent =
                    conversionFactor != null &&
                            conversionFactor.fromStrength == orderStrength.encodeStrength() &&
                            conversionFactor.toStrength == effectuationStrength.encodeStrength()

                val automatedConversionFactorPresent =
                    if (orderStrength.hasQuantity() && effectuationStrength.hasQuantity()) {
                        // A zero or negative value on either side rules out the automatic factor,
                        // even when the units agree.
                        orderStrength.isSameUnit(effectuationStrength) && (orderStrength.value != null
                                && effectuationStrength.value != null
                                && orderStrength.value > 0
                                && effectuationStrength.value > 0)
                    } else if (orderStrength.hasTextQuantity() && effectuationStrength.hasTextQuantity()) {
                        orderStrength.isSameTextStrength(effectuationStrength)
                    } else {
                        false
                    }

                return manualConversionFactorPresent || automatedConversionFactorPresent
            } else {
                return false
            }
        }

        private fun extractStrengthQuantity(product: CuraMedication.Product): StrengthQuantity? {
            val value = product.strengthQuantity?.value?.toDouble()
            val unit = product.strengthQuantity?.unit
            val unitCode = product.strengthQuantity?.code
            val text = product.strengthText

            // Returns null only when there is neither a numeric value nor a non-blank text. A unit
            // or code with no value is still kept, alongside a text.
            if (value == null && text.isNullOrBlank()) {
                return null
            }

            return StrengthQuantity(
                value = value,
                unit = unit,
                unitCode = unitCode,
                strengthText = text
            )
        }

    }

    data class StrengthQuantity(
        val value: Double?,
        val unit: String?,
        val unitCode: String?,
        val strengthText: String?,
    ) {
        /**
         * Only the value and unit are needed here; unitCode plays no part in this check.
         */
        fun hasQuantity(): Boolean {
            return value != null && unit != null
        }

        fun hasTextQuantity(): Boolean {
            return !strengthText.isNullOrBlank()
        }

        /**
         * Create a simple string dosage number presentation
         */
        fun encodeStrength(): String {
            if (this.hasQuantity()) {
                val v = if (value == null) "" else formatDecimal(value)
                val u = unit ?: ""
                // Within this branch the value is never null, but the unit may be an empty string,
                // in which case only the number is returned, such as "5".
                return if (v.isNotEmpty() && u.isNotEmpty()) {
                    "$v $u"
                } else {
                    "${v}${u}"
                }
            } else if (strengthText == null) {
                return ""
            } else {
                return strengthText
            }
        }

        /**
         * Cuts the fraction to 10 digits and drops trailing zeros, so 2.50 gives "2.5" and 5.0
         * gives "5".
         */
        private fun formatDecimal(number: Double): String {
            val text = number.toString()
            val parts = text.split('.')
            if (parts.size == 2) {
                val fraction =
                    parts[1].take(10).trimEnd('0') // limit to 10 decimals and remove extra zeros
                if (fraction.isEmpty()) {
                    return parts[0] // no fraction remaining
                } else {
                    return "${parts[0]}.${fraction}"
                }
            } else {
                return text
            }
        }

        fun isSameUnit(other: StrengthQuantity): Boolean {
            if (this.unit != null && other.unit != null && this.unit == other.unit) {
                return true
            }
            // Codes also match when one equals the other with a "dose_" prefix, for example "mg"
            // and "dose_mg".
            if (this.unitCode != null && other.unitCode != null &&
                (this.unitCode == other.unitCode ||
                        (("dose_" + this.unitCode) == other.unitCode) ||
                        (("dose_" + other.unitCode) == this.unitCode))
            ) {
                return true
            }
            return false
        }

        fun isSameTextStrength(other: StrengthQuantity): Boolean {
            val a = this.encodeStrength().trim()
            val b = other.encodeStrength().trim()
            // Two empty encodings never count as the same strength.
            return a.isNotEmpty() && b.isNotEmpty() && a == b
        }

    }
}
