/*
 * Builds a display name for a citizen from the first name entry whose use is OFFICIAL, or returns
 * an empty string when there is none.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.valuesets.dstu2.NameUseEnum

class CitizenNameHelper {
    companion object {
        fun getName(curaCitizen: CuraCitizen): String {
            val name =
                findName(curaCitizen, NameUseEnum.OFFICIAL)
            if (name != null) {
                val firstName = name.given?.firstOrNull() ?: ""
                val familyName = name.family?.firstOrNull()
                // Uses only the first given and first family name, and adds a space only when both
                // exist. Given ["Ann","May"] with family ["Lee"] gives "Ann Lee", no given names
                // with ["Lee"] gives "Lee", and ["Ann"] with no family gives "Ann".
                return (if (firstName.isNotEmpty() && familyName != null) "$firstName " else firstName) + (familyName ?: "")
            }
            return ""
        }

        private fun findName(curaCitizen: CuraCitizen, nameUse: NameUseEnum): HumanName? {
            // Takes the first matching entry in list order, so any later OFFICIAL name is ignored.
            return curaCitizen.name.firstOrNull { it.use == nameUse }
        }
    }
}
