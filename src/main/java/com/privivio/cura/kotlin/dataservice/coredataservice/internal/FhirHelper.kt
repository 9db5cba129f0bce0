/*
 * Converts domain values into FHIR JSON values. Most supported types have two forms. The value
 * form returns the JSON-ready value. The builder form writes that value into a JsonObjectBuilder
 * under its FHIR value[x] key, such as valueDate or valueReference. Extension wrappers at the end
 * expose both forms as member-style calls. Conversions of required parts (codes, URI values) go
 * through required(), so a null there fails instead of writing an empty value.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.required

import kotlin.time.Instant

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class FhirHelper {

    companion object {

        /**
         * Produces an object with only a "reference" key, whose value is the id's typeAndIdPart
         * string.
         */
        fun toFhir(reference: Reference<out Entity>) : JsonElement {
            return buildJsonObject {
                put("reference", reference.id.typeAndIdPart())
            }
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, reference: Reference<out Entity>) {
            jsonObjectBuilder.put("valueReference", toFhir(reference))
        }

        /**
         * A null code fails in required() instead of being written as null.
         */
        fun toFhir(enumCode: EnumCode) : String {
            return enumCode.code.required()
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, enumCode: EnumCode) {
            jsonObjectBuilder.put("valueCode", toFhir(enumCode))
        }

        fun toFhir(it: LocalTime) : String {
            return it.toString()
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: LocalTime) {
            jsonObjectBuilder.put("valueTime", toFhir(it))
        }

        /**
         * Uses the ISO 8601 calendar-date text of kotlinx LocalDate.
         */
        fun toFhir(date: kotlinx.datetime.LocalDate) : String {
            return date.toString()
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, date: kotlinx.datetime.LocalDate) {
            jsonObjectBuilder.put("valueDate", toFhir(date))
        }

        /**
         * The date-time text format comes entirely from DateHelper, and the Instant form below
         * does the same.
         */
        fun toFhir(date: LocalDateTime) : String {
            return DateHelper.getFormattedDateTime(date)
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, date: LocalDateTime) {
            jsonObjectBuilder.put("valueDateTime", toFhir(date))
        }

        fun toFhir(instant: Instant) : String {
            return DateHelper.getFormattedInstant(instant)
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Instant) {
            jsonObjectBuilder.put("valueInstant", toFhir(it))
        }

        /**
         * Resolves to the Boolean identity overload further down, so the flag is written as a JSON
         * boolean.
         */
        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Boolean) {
            jsonObjectBuilder.put("valueBoolean", toFhir(it))
        }

        fun toFhir(code: SimpleEnumCode) : String {
            return code.code.required()
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: SimpleEnumCode) {
            jsonObjectBuilder.put("valueCode", toFhir(it))
        }

        /**
         * Both keys are written, each taken directly from the Identifier.
         */
        fun toFhir(it: Identifier) : JsonElement {
            return buildJsonObject {
                put("system", it.system)
                put("value", it.value)
            }
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Identifier) {
            jsonObjectBuilder.put("valueIdentifier", toFhir(it))
        }

        /**
         * convertNumber turns 3.0 into Long 3, which is written as 3, while 2.5 stays 2.5. NaN,
         * the infinities (their remainder by 1.0 is NaN) and values of 2^63 or more stay Double.
         */
        fun toFhir(it : Double) : Number {
            return convertNumber(it)
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Double) {
            jsonObjectBuilder.put("valueDecimal", toFhir(it))
        }

        // Whole numbers are written as integers, others keep their decimals
        private fun convertNumber(value: Double): Number =
            if (value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value < Long.MAX_VALUE) value.toLong() else value

        /**
         * Uses the Int identity overload, so the number is written as a JSON integer under
         * valueInteger.
         */
        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Int) {
            jsonObjectBuilder.put("valueInteger", toFhir(it))
        }
        /**
         * A null URI value fails in required().
         */
        fun toFhir(it: Uri) : String {
            return it.value.required()
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Uri) {
            jsonObjectBuilder.put("valueUri", toFhir(it))
        }

        /**
         * The stored text is passed through unchanged; no encoding happens here.
         */
        fun toFhir(it: Base64Binary) : String {
            return it.value
        }

        fun toFhir(jsonObjectBuilder: JsonObjectBuilder, it: Base64Binary) {
            jsonObjectBuilder.put("valueBase64Binary", toFhir(it))
        }

        /**
         * toInt keeps the bits, so values above Int.MAX_VALUE turn negative, for example
         * 4294967295u becomes -1. UInt has no builder form here.
         */
        fun toFhir(it : UInt) : Number {
            return it.toInt()
        }

        fun toFhir(it : Int) : Int {
            return it
        }

        fun toFhir(it: String) : String {
            return it
        }

        fun toFhir(it : Boolean) : Boolean {
            return it
        }

        // Extension forms of the conversions above, as the mappers call them: value.toFhir()
        // gives the FHIR value, and toFhir(value) inside a JSON object builder writes it under its
        // value[x] key.
        @JvmName("toFhirValue") fun Reference<out Entity>.toFhir() = toFhir(this)
        /**
         * Each extension would compile to the same JVM signature as the plain overload taking its
         * receiver as the only argument, for example toFhir(double). The shared JvmName avoids
         * that clash, and the receiver types keep these apart from each other. toFhir(this) passes
         * an argument, so it resolves to the plain overload and not back to the extension.
         */
        @JvmName("toFhirValue") fun SimpleEnumCode.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun LocalTime.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun kotlinx.datetime.LocalDate.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun LocalDateTime.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Instant.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Identifier.toFhir() = toFhir(this)
        /**
         * Returns Number, so whole values come back as Long.
         */
        @JvmName("toFhirValue") fun Double.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Uri.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Base64Binary.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun UInt.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Int.toFhir() = toFhir(this)
        /**
         * String and Boolean return their receiver unchanged, and only Boolean has a builder form
         * below.
         */
        @JvmName("toFhirValue") fun String.toFhir() = toFhir(this)
        @JvmName("toFhirValue") fun Boolean.toFhir() = toFhir(this)

        /**
         * As with the value forms, these would clash with the two-argument toFhir functions on the
         * JVM, hence the separate toFhirInto name. Each one writes into its receiver and returns
         * Unit.
         */
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(reference: Reference<out Entity>) = toFhir(this, reference)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: SimpleEnumCode) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: LocalTime) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: kotlinx.datetime.LocalDate) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: LocalDateTime) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Instant) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Identifier) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Double) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Uri) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Base64Binary) = toFhir(this, it)
        /**
         * String and UInt have no builder extension, so neither can be written under a value[x]
         * key through these wrappers.
         */
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Int) = toFhir(this, it)
        @JvmName("toFhirInto") fun JsonObjectBuilder.toFhir(it: Boolean) = toFhir(this, it)
    }
}
