/*
 * Orders guardians: pairs with the same GuardianHelper.isActiveNowOrInFuture result are ordered by
 * the superclass from the text built in getCompareText. Otherwise the guardian that is active now
 * or in the future compares greater, so it sorts after the other.
 */
package com.privivio.cura.client.core.service.fhir.guardian;

import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.util.AlphabeticComparator;

public class GuardianComparator extends AlphabeticComparator<GuardianInfoDTO> {

    @Override
    public int compare(GuardianInfoDTO o1, GuardianInfoDTO o2) {
        if (GuardianHelper.isActiveNowOrInFuture(o1) == GuardianHelper.isActiveNowOrInFuture(o2)) {
            return super.compare(o2, o1) * -1;
        }
        if (GuardianHelper.isActiveNowOrInFuture(o1)) {
            return 1;
        }
        return -1;
    }

    @Override
    protected String getCompareText(GuardianInfoDTO itemNeverNull) {
        // The text is given name and family name, plus the relationship value only when one is
        // present.
        if (itemNeverNull.relationship == null || itemNeverNull.relationship.value == null) {
            return itemNeverNull.givenName + " " + itemNeverNull.familyName;
        }
        return itemNeverNull.givenName + " " + itemNeverNull.familyName + " " + itemNeverNull.relationship.value;
    }
}
