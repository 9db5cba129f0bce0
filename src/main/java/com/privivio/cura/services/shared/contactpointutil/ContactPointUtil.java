/*
 * Picks a phone number from a list of contact points and orders contact points by use. The public
 * lookup first asks for the first non-empty phone with rank 1 and falls back to the first
 * non-empty phone of any rank only when that yields null. Both scans share the same system check,
 * which also skips null entries.
 */
package com.privivio.cura.services.shared.contactpointutil;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import java.util.Comparator;
import java.util.List;

public class ContactPointUtil {

    /**
     * Example: phone rank 2 "111" then phone rank 1 "222" gives "222"; with only the rank 2 phone
     * it gives "111"; with no non-empty phone it returns null. The list itself must not be null.
     */
    public static String getFirstPrimaryOrJustFirstPhoneContactValue(List<CuraContactPoint> contactPoints) {
        String contactPointValue = getPrimaryPhoneContactPointValue(contactPoints);
        if (contactPointValue != null) {
            return contactPointValue;
        } else {
            return getPhoneContactPointValue(contactPoints);
        }
    }

    /**
     * Returns the value of the first non-empty phone contact point with rank 1, or null if there is none
     */
    private static String getPrimaryPhoneContactPointValue(List<CuraContactPoint> contactPoints) {
        for (CuraContactPoint contactPoint : contactPoints) {
            if (isContactPointOfType(contactPoint, ContactPointSystemEnum.PHONE) && contactPoint.getRank() != null && contactPoint.getRank().intValue() == 1 && contactPoint.getValue() != null && !contactPoint.getValue().isEmpty()) {
                return contactPoint.getValue();
            }
        }

        return null;
    }

    private static String getPhoneContactPointValue(List<CuraContactPoint> contactPoints) {
        for (CuraContactPoint contactPoint : contactPoints) {
            if (isContactPointOfType(contactPoint, ContactPointSystemEnum.PHONE) && contactPoint.getValue() != null && !contactPoint.getValue().isEmpty()) {
                return contactPoint.getValue();
            }
        }

        return null;
    }

    private static boolean isContactPointOfType(CuraContactPoint contactPoint, ContactPointSystemEnum system) {
        // Null contact points and those without a system count as no match.
        return contactPoint != null && contactPoint.getSystem() != null && contactPoint.getSystem().equals(system);
    }

    public static class ContactPointComparator implements Comparator<CuraContactPoint> {

        @Override public int compare(CuraContactPoint contactPoint1, CuraContactPoint contactPoint2) {

            // Equal uses give 0; HOME against any other use, or MOBILE against WORK, gives -1;
            // every other pair gives 1, so among HOME, MOBILE and WORK the order is HOME, MOBILE,
            // WORK.
            if (contactPoint1.getUse() == contactPoint2.getUse()) {
                return 0;
            } else if (contactPoint1.getUse() == ContactPointUseEnum.HOME || (contactPoint1.getUse() == ContactPointUseEnum.MOBILE && contactPoint2.getUse() == ContactPointUseEnum.WORK)) {
                return -1;
            }

            return 1;
        }
    }
}
