/*
 * Computes a citizen's age in whole years, using DateHelper.yearsBetween from the birth date to
 * the current time.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.core.model.CuraCitizen

class CitizenHelper {

    companion object {
        fun calculateAge(citizen: CuraCitizen): Int? {
            // Returns null when no birth date is set, so callers must handle an unknown age.
            return if (citizen.birthDate == null) null else
                DateHelper.yearsBetween(DateHelper.localDateToLocalDateTime(citizen.birthDate!!), DateHelper.getLocalNow())
        }

    }
}
