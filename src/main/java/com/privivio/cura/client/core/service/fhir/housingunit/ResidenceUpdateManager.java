/*
 * Copies a housing unit's changed start and end dates onto its residences and returns the
 * residences it changed, so the caller can persist them. The residences are changed in place. For
 * each residence, the start and end are handled separately. A residence date follows the unit only
 * if it was unset, or still equals the unit's previous date. The new date is also rejected if it
 * would put the residence's start after its end.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResidenceUpdateManager {

    /**
     * A residence is returned once even if both its dates changed, and residences with no change
     * are left out, so an empty input yields an empty list.
     */
    public static List<FhirWrapper> collectResidencesToUpdate(CuraHousingUnitLocation unit, Date startOld, Date endOld, List<CuraResidenceLocation> residences) throws ServiceException {
        List<FhirWrapper> residencesToUpdate = new ArrayList<>();
        for (CuraResidenceLocation residence : residences) {
            // Both updates must run, so the results are combined without short-circuiting
            boolean startDateUpdated = updateResidenceStartDateIfNeeded(unit, startOld, residence);
            boolean endDateUpdated = updateResidenceEndDateIfNeeded(unit, endOld, residence);
            if (startDateUpdated | endDateUpdated) {
                residencesToUpdate.add(residence);
            }
        }
        return residencesToUpdate;
    }

    private static boolean updateResidenceStartDateIfNeeded(CuraHousingUnitLocation unit, Date startOld, CuraResidenceLocation residence) {
        if (shouldDateBeUpdated(residence.getStartDate(),unit.getStartDate(),startOld)) {
            // The new start is checked against the residence's current end; if the check fails,
            // nothing changes and false is returned, and getEndDate() must return a non-null
            // holder here.
            if(isUnitStartDateValidForResidence(unit.getStartDate(),residence.getEndDate().getDate())){
                residence.setStartDate(unit.getStartDate());
                return true;
            }
        }
        return false;
    }

    private static boolean updateResidenceEndDateIfNeeded(CuraHousingUnitLocation unit, Date endOld, CuraResidenceLocation residence) {
        if (shouldDateBeUpdated(residence.getEndDate().getDate(),unit.getEndDate().getDate(),endOld)) {
            if(isUnitEndDateValidForResidence(unit.getEndDate().getDate(),residence.getStartDate())){
                residence.getEndDate().setDate(unit.getEndDate().getDate());
                // The end reason is copied along with the date, so a residence takes the unit's
                // reason whenever it takes the unit's end.
                residence.getEndDate().setEndReason(unit.getEndDate().getEndReason());
                return true;
            }
        }
        return false;
    }

    // A residence date follows the unit date when it is unset, or when it still matches the unit's previous date
    private static boolean shouldDateBeUpdated(Date residenceDate, Date deliveryUnitDate, Date oldDeliveryUnitDate) {
        if (residenceDate == null && deliveryUnitDate != null) {
            return true;
        } else if (deliveryUnitDate != null && !deliveryUnitDate.equals(oldDeliveryUnitDate) && residenceDate.equals(oldDeliveryUnitDate)) {
            return true;
        } else return deliveryUnitDate == null && residenceDate != null && residenceDate.equals(oldDeliveryUnitDate);
    }

    private static boolean isUnitStartDateValidForResidence(Date housingUnitStartDate, Date residenceEndDate) {
        // A missing date on either side counts as open-ended and passes, and equal dates also
        // pass.
        return housingUnitStartDate == null || residenceEndDate == null || (housingUnitStartDate != null && residenceEndDate != null && DateUtil.isBeforeOrEqual(housingUnitStartDate,residenceEndDate));
    }

    private static boolean isUnitEndDateValidForResidence(Date housingUnitEndDate, Date residenceStartDate) {
        return housingUnitEndDate == null || residenceStartDate == null || (housingUnitEndDate != null && residenceStartDate != null && DateUtil.isBeforeOrEqual(residenceStartDate,housingUnitEndDate));
    }
}
