/*
 * Static helpers that map value-set codes to enum constants, strictly or with a fallback, and turn
 * inline value sets into code strings. Another helper checks that a child date range lies within a
 * parent range, throwing a ServiceException at the first rule that fails.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.Date;
import java.util.List;

public class InlineValueSetHelper {

    /**
     * Strict variant: an unknown code becomes an IllegalArgumentException naming the code and the
     * enum class.
     */
    public static <E extends ValueSetEnum> E codeToEnum(Class<E> valueSet, String code) {
        final E vse = codeToEnum(valueSet, code, null);
        if (vse == null) {
            throw new IllegalArgumentException("Unknown code " + code + " in enum " + valueSet.getName());
        }
        return vse;
    }

    /**
     * Lenient variant: an unknown code yields fallbackValue, which may itself be null.
     */
    public static <E extends ValueSetEnum> E codeToEnum(Class<E> valueSet, String code, E fallbackValue) {
        final E vse = ValueSetEnumUtil.enumForCodeOrNull(valueSet, code);
        if (vse != null) {
            return vse;
        }
        return fallbackValue;
    }

    public static List<String> getCodesAsStrings(List<? extends CuraInlineValueSet> statuses) {
        // The ValueSetEnum::getCode reference compiles only because CuraInlineValueSet elements
        // are ValueSetEnum instances.
        return Iterables.map(statuses, ValueSetEnum::getCode);
    }

    /**
     * All four dates must be non-null, and the bounds are inclusive, so equal dates pass. The
     * parent's own start and end are not compared. A child end before the parent start cannot
     * pass, since the first two checks require start ≤ end and start ≥ parent start.
     */
    public static void checkChildDatesBetweenParentDates(Date childStartDate, Date childEndDate, Date parentStartDate, Date parentEndDate) throws ServiceException {
        if (childStartDate.after(childEndDate)) {
            throw new ServiceException("Child start date cannot be greater than its end date!");
        }
        if (childStartDate.before(parentStartDate)) {
            throw new ServiceException("Child start date cannot be smaller than parent start date!");
        }
        if (childStartDate.after(parentEndDate)) {
            throw new ServiceException("Child start date cannot be greater than parent end date!");
        }
        if (childEndDate.after(parentEndDate)) {
            throw new ServiceException("Child end date cannot be greater than parent end date!");
        }
    }


}
