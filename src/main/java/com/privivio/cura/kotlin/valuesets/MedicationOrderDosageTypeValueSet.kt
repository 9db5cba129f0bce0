package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicationOrderDosageTypeValueSet(override val code: String) : EnumCode {
	NONE("None"),
	FIXED("Fixed"),
	AS_NEEDED("AsNeeded"),
	COMBINED("Combined");

	override val id: String = "medicationOrderDosageType-valueSet"
	override val system: String = "http://health-records.example/cs/$id"
	override val url: String = "http://health-records.example/vs/$id"

	companion object {
		/**
		 * A null code gives null, not NONE. Only "None" yields NONE, and unknown codes throw.
		 */
		operator fun get(code: String?): MedicationOrderDosageTypeValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
