/*
 * Maps the dosage-code strings Structured, Text and ByWrittenOrder to constants whose system and
 * url share the id below.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicationOrderDosageCodeValueSet(override val code: String) : EnumCode {
	STRUCTURED("Structured"),
	TEXT("Text"),
	BY_WRITTEN_ORDER("ByWrittenOrder");

	override val id: String = "medicationOrderDosageCode-valueSet"
	override val system: String = "http://curafhir.dk/cs/$id"
	override val url: String = "http://curafhir.dk/vs/$id"

	companion object {
		/**
		 * This get is not an operator, so callers use .get(code); null yields null and an
		 * unmatched code throws.
		 */
		fun get(code: String?): MedicationOrderDosageCodeValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
