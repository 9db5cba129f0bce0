/*
 * Holds a Quantity together with optional bounds set from the definition. asString prints whole
 * values without decimals and other values rounded to ten decimal places.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

import com.privivio.cura.kotlin.core.model.Quantity
import kotlin.math.sign

class DynamicObservationQuantityFieldDTO : DynamicObservationFieldDTO<Quantity, Quantity>(InputType.Quantity) {

    var maxValue: Double? = null
    var minValue: Double? = null

    override fun setFieldValue(value: Quantity?) {
        this.value = value
    }

    fun getValue(): Quantity? {
        return value
    }

    @Suppress("MagicNumber")
    override fun asString(): String {
        val quantity = value

        // Fraction of the value moved into the range 0 to 1; for example -2.5 rem 1 is -0.5, which
        // becomes 0.5. Only the zero case decides the branch below.
        val rounding = quantity?.value?.rem(1.0)?.let {
            when {
                it == 0.0 -> 0.0
                sign(it) != sign(1.0) -> 1+it
                else -> it
            }
        }

        return when (rounding) {
            0.0 -> {
                //Do not show decimals
                quantity?.value?.toInt()
            }
            else -> {
                //Show decimals
                quantity?.value?.round(10)
            }
        }.toString()
    }

    /**
     * Example: 2.30000000004 with 10 decimals is multiplied by 1e10, rounded and divided back to
     * 2.3.
     */
    fun Double.round(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return kotlin.math.round(this * multiplier) / multiplier
    }
}
