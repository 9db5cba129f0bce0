/*
 * Builds a display name from the first given name and the first family name, skipping missing or
 * empty parts; for example, a given name "Ann" with no family name gives "Ann".
 */
package com.privivio.cura.kotlin.modules.organizationmodule.practitioner

import com.privivio.cura.kotlin.core.model.CuraPractitioner

class PractitionerNameHelper {
    companion object {
        fun getName(practitioner: CuraPractitioner): String =
            listOf(
                practitioner.name.given?.firstOrNull() ?: "",
                practitioner.name.family?.firstOrNull() ?: ""
            )
                .filter { it.isNotEmpty() }
                .joinToString(" ")
    }
}
