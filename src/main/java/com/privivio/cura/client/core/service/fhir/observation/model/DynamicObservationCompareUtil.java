package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.util.DateUtil;

import java.util.Date;

/**Helper class to compare DynamicObservations */
public final class DynamicObservationCompareUtil {

	public static int compareDynamicObservations(DynamicObservation l, DynamicObservation r) {
        // When comparing we need to account for observations with effective time (dateTimeDt) and those with
        // effective period. For both these observations the comparison must be between start date and effective date
        Date lDate = getCompareDate(l);
        Date rDate = getCompareDate(r);

		// The arguments are swapped so later dates sort first. An observation with no date sorts
		// after all dated ones.
		int order = DateUtil.compareToNullsFirst(rDate, lDate); // Newest first..
		if (order != 0){
			return order;
		}
		// Ties are broken by id part, which keeps the order total and deterministic. Both ids must
		// be non-null.
		return l.getId().getIdPart().compareTo(r.getId().getIdPart());
	}

    private static Date getCompareDate(DynamicObservation obs) {
        if (obs.isEffectivePeriod()) {
            return obs.getEffectivePeriodStart();
        }
        return obs.getEffectiveTime();
    }


    public static Date getDateFromobservation(DynamicObservationWithDefinition obs) {
        // When comparing we need to account for observations with effective time (dateTimeDt) and those with
        // effective period. For both these observations the comparison must be between start date and effective date
        if (obs.isEffectivePeriod()) {
            return obs.getEffectivePeriodStart();
        }
        return obs.getEffectiveTime();
    }


    /**
     * Same ordering as the DynamicObservation overload: newest first, undated last, then by id
     * part.
     */
    public static int compareDynamicObservations(DynamicObservationWithDefinition left, DynamicObservationWithDefinition right) {
        Date lDate = getDateFromobservation(left);
        Date rDate = getDateFromobservation(right);

        int order = DateUtil.compareToNullsFirst(rDate, lDate); // Newest first..
        if (order != 0){
            return order;
        }
        return left.getId().getIdPart().compareTo(right.getId().getIdPart());
    }
}
