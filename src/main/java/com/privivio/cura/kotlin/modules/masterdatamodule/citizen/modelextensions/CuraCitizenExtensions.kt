package com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.isAfter
import com.privivio.cura.kotlin.basictypes.isBefore
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.valuesets.dstu2.AddressUseEnum
import kotlinx.datetime.LocalDateTime

/**
 * Returns the first home address of the citizen, or null if there is none.
 */
fun CuraCitizen.getPrimaryAddress(): CuraAddress? = address?.filter { it.use == AddressUseEnum.HOME }?.firstOrNull()

/**
 * Returns an empty list, never null, when the citizen has no addresses.
 */
fun CuraCitizen.getTemporaryAddresses() = address?.filter { it.use == AddressUseEnum.TEMPORARY } ?: emptyList()

/**
 * Returns the temporary address valid at the given time; if several are valid, the one with the latest start.
 */
fun CuraCitizen.getCurrentTemporaryAddress(validAt: LocalDateTime): CuraAddress? {
    var result: CuraAddress? = null

    for (temporaryAddress in getTemporaryAddresses()) {
        val periodStart = temporaryAddress.period?.start
        val periodEnd = temporaryAddress.period?.end

        // A temporary address with no start is never treated as valid, even when its end lies in
        // the future.
        val validAtIsAfterStartOrNull = periodStart != null && periodStart.compareTo(validAt) <= 0
        // A missing end means open-ended; both bounds are inclusive, so an address ending exactly
        // at validAt still counts.
        val validAtIsBeforeEndOrNull = periodEnd == null || periodEnd.compareTo(validAt) >= 0

        if (!validAtIsAfterStartOrNull || !validAtIsBeforeEndOrNull) {
            continue
        }

        if (result == null) {
            result = temporaryAddress
        } else {
            // A current result without a start is never replaced, so it wins over any later
            // candidate.
            if (result.period?.start == null) {
                continue
            }

            // periodStart is non-null here, since the validity check above skipped entries without
            // a start.
            if (periodStart.compareTo(result.period?.start!!) > 0) {
                result = temporaryAddress
            }
        }
    }

    return result
}

/**
 * Returns whether the citizen has any temporary address.
 */
fun CuraCitizen.hasTemporaryAddress(): Boolean {
    return getTemporaryAddresses().isEmpty() == false
}

/**
 * Returns whether the citizen has a temporary address valid at the given time.
 */
fun CuraCitizen.hasValidTemporaryAddress(validAt: LocalDateTime): Boolean {
    return getCurrentTemporaryAddress(validAt) != null
}

fun CuraCitizen.isAddressProtected(): Boolean {
    val startDate = this.addressProtection?.start
    val endDate = this.addressProtection?.end

    return if (startDate != null) {
        val today = DateHelper.localNow

        // Both bounds are exclusive here: protection is inactive exactly at its start and its end,
        // unlike temporary address periods.
        today.isAfter(startDate) && (endDate == null || today.isBefore(endDate))
    } else {
        false
    }
}
