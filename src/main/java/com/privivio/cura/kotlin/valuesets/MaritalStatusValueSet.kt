/*
 * Maps marital-status code strings to enum constants that all share one value-set id, from which
 * system and url are built.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MaritalStatusValueSet(override val code: String) : EnumCode {
	REGISTERED_PARTNERSHIP("Registered partnership"),
	DISSOLVED_PARTNERSHIP("Dissolved partnership"),
	LONGEST_LIVING_PARTNER("Longest living partner"),
	NO_PARTNERSHIP("No partnership"),
	DEAD("Dead");

	override val id: String = "maritalStatus-valueSet"
	override val system: String = "http://curafhir.dk/cs/$id"
	override val url: String = "http://curafhir.dk/vs/$id"

	companion object {
		/**
		 * Null returns null, while a code that matches no constant makes single throw; the match
		 * is exact and case-sensitive.
		 */
		fun get(code: String?): MaritalStatusValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
