/*
 * Checks how ActivityAmountTypeMapper sorts a list of amount entries into one activity amount
 * type. Day and evening entries plus a 24-hours entry give a multi-element result that holds the
 * 24-hours entry apart from the rate amounts. Healthcare-related entries get their own types. A
 * single entry is classified by its type, and an empty list gives null.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper.ActivityAmountType;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper.MappedMultiElementAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ActivityAmountTypeMapperTest {

    /**
     * Builds an entry of the given type and amount in one expression by chaining the two setters.
     */
    private static CuraAmountType amount(AmountTypeValueSet type, int minutes) {
        return new CuraAmountType().setType(type).setAmount(minutes);
    }

    @Test
    public void dayAndEveningWithTwentyFourHoursGiveTheOptionsFormWithTheTwentyFourHoursApart() {
        CuraAmountType day = amount(AmountTypeValueSet.DAY, 60);
        CuraAmountType evening = amount(AmountTypeValueSet.EVENING, 30);
        CuraAmountType twentyFour = amount(AmountTypeValueSet.TWENTY_FOUR_HOURS, 0);

        // The 24-hours entry sits between day and evening in the input. The cast holds because
        // this mix of entries yields the multi-element subtype.
        MappedMultiElementAmountType mapped = (MappedMultiElementAmountType) ActivityAmountTypeMapper.mapToActivityAmountType(Arrays.asList(day, twentyFour, evening));

        assertEquals(ActivityAmountType.DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE, mapped.getActivityAmountType());
        // The rate amounts keep day before evening in input order, and the 24-hours entry is left
        // out of them.
        assertEquals(Arrays.asList(day, evening), mapped.getRateAmounts());
        // assertSame proves the result holds the very entry passed in, not an equal one.
        assertSame(twentyFour, mapped.getTwentyFourHoursAmount());
    }

    @Test
    public void healthcareRelatedAmountsAreClassifiedBeforeTheOtherRules() {
        // Healthcare day plus healthcare night gives the multiple healthcare type. Adding a
        // healthcare 24-hours entry instead gives the day-evening-night-24-hours variant.
        assertEquals(ActivityAmountType.MULTIPLE_HEALTHCARE_RELATED_AMOUNT_TYPE, ActivityAmountTypeMapper.mapToActivityAmountType(
                Arrays.asList(amount(AmountTypeValueSet.HEALTHCARE_RELATED_DAY, 1), amount(AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT, 1))).getActivityAmountType());
        assertEquals(ActivityAmountType.MULTIPLE_HEALTHCARE_RELATED_DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE, ActivityAmountTypeMapper.mapToActivityAmountType(
                Arrays.asList(amount(AmountTypeValueSet.HEALTHCARE_RELATED_DAY, 1), amount(AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS, 1))).getActivityAmountType());
    }

    @Test
    public void singleAmountsByType() {
        assertEquals(ActivityAmountType.N_TIMES_M_AMOUNT_TYPE,
                ActivityAmountTypeMapper.mapToActivityAmountType(Collections.singletonList(amount(AmountTypeValueSet.N_TIMES_M_MINUTES, 2))).getActivityAmountType());
        assertEquals(ActivityAmountType.NOT_VISIBLE_AMOUNT_TYPE,
                ActivityAmountTypeMapper.mapToActivityAmountType(Collections.singletonList(amount(AmountTypeValueSet.NO_AMOUNT, 0))).getActivityAmountType());
        // An empty list maps to null rather than to a type, so a caller has to check before it
        // calls getActivityAmountType.
        assertNull(ActivityAmountTypeMapper.mapToActivityAmountType(Collections.emptyList()));
    }
}
