/*
 * Builds display strings from a citizen's official name, which is the first entry in the name list
 * whose use is OFFICIAL. Each accessor uses only the first given name and the first family name. A
 * citizen with no official name yields empty strings, never null.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.valuesets.dstu2.NameUseEnum

class CitizenNameHelper {

    companion object {
        fun getName(curaCitizen: CuraCitizen): String {
            val name = findName(curaCitizen, NameUseEnum.OFFICIAL) ?: return ""

            val firstName = name.given?.firstOrNull() ?: ""
            val lastName = name.family?.firstOrNull()

            var fullName = firstName
            // A space is added only when both parts exist. Given "Anna" with no family name yields
            // "Anna", and family "Hansen" alone yields "Hansen" with no leading space.
            if (firstName.isNotEmpty() && lastName != null) {
                fullName += " "
            }
            if (lastName != null) {
                fullName += lastName
            }

            return fullName
        }

        fun getFirstName(curaCitizen: CuraCitizen): String {
            return findName(curaCitizen, NameUseEnum.OFFICIAL)?.given?.firstOrNull() ?: ""
        }

        fun getLastName(curaCitizen: CuraCitizen): String {
            return findName(curaCitizen, NameUseEnum.OFFICIAL)?.family?.firstOrNull() ?: ""
        }

        private fun findName(curaCitizen: CuraCitizen, nameUse: NameUseEnum): HumanName? {
            // Returns the first match, so any later official names are ignored.
            return curaCitizen.name.find { name -> name.use == nameUse }
        }
    }
}
