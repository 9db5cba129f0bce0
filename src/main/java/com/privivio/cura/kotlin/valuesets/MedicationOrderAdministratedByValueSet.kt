package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Codes are lowercase, and get matches them case-sensitively.
 */
enum class MedicationOrderAdministratedByValueSet(override val code: String) : EnumCode {
	NURSE("nurse"),
	HELPER("helper"),
	EXTERNAL("external"),
	CITIZEN("citizen"),
	OTHER("other"),
	MEDICATION_STOCK("medication-stock");

	override val id: String = "medicationOrderAdministratedBy-valueSet"
	override val system: String = "http://health-records.example/cs/$id"
	override val url: String = "http://health-records.example/vs/$id"

	companion object {
		/**
		 * A null code gives null. "medication-stock" resolves, but the entry name
		 * "MEDICATION_STOCK" matches no code and throws.
		 */
		operator fun get(code: String?): MedicationOrderAdministratedByValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
