/*
 * Turns a list of CuraAmountType values into a MappedAmountType: a single amount goes into
 * MappedSingleElementAmountType, several into MappedMultiElementAmountType.
 * mapToActivityAmountType checks the rules in a fixed order, and its helpers allOf, anyOf, first
 * and without each scan the list by amount type. In the day/evening/night plus twenty-four-hours
 * forms, the twenty-four-hours amount is taken out of the list and kept in its own field.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Classifies an activity's amounts into the display form the amount view models take, by the same
 * rules as the multiplatform AmountMapper.calculateType: an all-healthcare-related list first, then
 * several amounts (day/evening/night together with twenty-four hours gives the options form), then
 * a single amount by its type.
 */
public final class ActivityAmountTypeMapper
{
    /**
     * Includes the twenty-four-hours type, so a list of only healthcare-related amounts passes
     * allOf even when one of them is the twenty-four-hours amount.
     */
    private static final Set<AmountTypeValueSet> HEALTHCARE_RELATED_TYPES = EnumSet.of(AmountTypeValueSet.HEALTHCARE_RELATED_DAY,
            AmountTypeValueSet.HEALTHCARE_RELATED_EVENING, AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT, AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS);
    /**
     * Leaves out twenty-four hours, so anyOf succeeds only when there is at least one day, evening
     * or night amount besides the twenty-four-hours one.
     */
    private static final Set<AmountTypeValueSet> HEALTHCARE_DAY_EVENING_NIGHT_TYPES = EnumSet.of(AmountTypeValueSet.HEALTHCARE_RELATED_DAY,
            AmountTypeValueSet.HEALTHCARE_RELATED_EVENING, AmountTypeValueSet.HEALTHCARE_RELATED_NIGHT);
    /**
     * The same check for the amounts that are not healthcare-related.
     */
    private static final Set<AmountTypeValueSet> DAY_EVENING_NIGHT_TYPES = EnumSet.of(AmountTypeValueSet.DAY, AmountTypeValueSet.EVENING, AmountTypeValueSet.NIGHT);

    public enum ActivityAmountType
    {
        NOT_VISIBLE_AMOUNT_TYPE,
        N_TIMES_M_AMOUNT_TYPE,
        SIMPLE_AMOUNT_TYPE,
        MULTIPLE_AMOUNT_TYPE,
        DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE,
        HEALTHCARE_RELATED_AMOUNT_TYPE,
        MULTIPLE_HEALTHCARE_RELATED_AMOUNT_TYPE,
        MULTIPLE_HEALTHCARE_RELATED_DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE
    }

    public abstract static class MappedAmountType
    {
        private final ActivityAmountType activityAmountType;

        MappedAmountType(final ActivityAmountType activityAmountType)
        {
            this.activityAmountType = activityAmountType;
        }

        public ActivityAmountType getActivityAmountType()
        {
            return activityAmountType;
        }

        @Override
        public String toString()
        {
            // Gives, for example, MappedMultiElementAmountType[MULTIPLE_AMOUNT_TYPE].
            return getClass().getSimpleName() + "[" + activityAmountType + "]";
        }
    }

    public static final class MappedSingleElementAmountType extends MappedAmountType
    {
        private final CuraAmountType amount;

        MappedSingleElementAmountType(final ActivityAmountType type, final CuraAmountType amount)
        {
            super(type);
            this.amount = amount;
        }

        public CuraAmountType getAmount()
        {
            return amount;
        }
    }

    public static final class MappedMultiElementAmountType extends MappedAmountType
    {
        private final List<CuraAmountType> rateAmounts;
        private final CuraAmountType twentyFourHoursAmount;

        MappedMultiElementAmountType(final ActivityAmountType type, final List<CuraAmountType> rateAmounts, final CuraAmountType twentyFourHoursAmount)
        {
            super(type);
            // This is a read-only view. In the MULTIPLE_* forms it wraps the caller's own list, so
            // later changes to that list show through here.
            this.rateAmounts = Collections.unmodifiableList(rateAmounts);
            this.twentyFourHoursAmount = twentyFourHoursAmount;
        }

        /** The day/evening/night (or, for the multiple forms, all) amounts; never null. */
        public List<CuraAmountType> getRateAmounts()
        {
            return rateAmounts;
        }

        /** The twenty-four-hours amount of the options forms, null otherwise. */
        public CuraAmountType getTwentyFourHoursAmount()
        {
            return twentyFourHoursAmount;
        }
    }

    private ActivityAmountTypeMapper()
    {
    }

    /**
     * @return the classified amounts, or null when there are none or a single amount has no type
     * the screens show
     */
    public static MappedAmountType mapToActivityAmountType(final List<CuraAmountType> amounts)
    {
        // A null list and an empty list are treated alike.
        if (amounts == null || amounts.isEmpty())
        {
            return null;
        }
        // EnumSet.contains(null) is false, so an amount with a null type fails this check and the
        // list drops to the later rules.
        if (allOf(amounts, HEALTHCARE_RELATED_TYPES))
        {
            if (amounts.size() == 1)
            {
                return new MappedSingleElementAmountType(ActivityAmountType.HEALTHCARE_RELATED_AMOUNT_TYPE, amounts.get(0));
            }
            // For example, [HEALTHCARE_RELATED_DAY, HEALTHCARE_RELATED_TWENTY_FOUR_HOURS] gives
            // rate amounts [HEALTHCARE_RELATED_DAY] plus the separate twenty-four-hours amount.
            // Two twenty-four-hours amounts alone fail anyOf and give
            // MULTIPLE_HEALTHCARE_RELATED_AMOUNT_TYPE.
            final CuraAmountType twentyFourHours = first(amounts, AmountTypeValueSet.HEALTHCARE_RELATED_TWENTY_FOUR_HOURS);
            if (twentyFourHours != null && anyOf(amounts, HEALTHCARE_DAY_EVENING_NIGHT_TYPES))
            {
                return new MappedMultiElementAmountType(ActivityAmountType.MULTIPLE_HEALTHCARE_RELATED_DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE,
                        without(amounts, twentyFourHours), twentyFourHours);
            }
            return new MappedMultiElementAmountType(ActivityAmountType.MULTIPLE_HEALTHCARE_RELATED_AMOUNT_TYPE, amounts, null);
        }
        // Only anyOf is required, so a mixed list qualifies. For example, [DAY, TWENTY_FOUR_HOURS,
        // VOUCHERS] gives the options form with rate amounts [DAY, VOUCHERS].
        if (amounts.size() > 1)
        {
            final CuraAmountType twentyFourHours = first(amounts, AmountTypeValueSet.TWENTY_FOUR_HOURS);
            if (twentyFourHours != null && anyOf(amounts, DAY_EVENING_NIGHT_TYPES))
            {
                return new MappedMultiElementAmountType(ActivityAmountType.DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE, without(amounts, twentyFourHours), twentyFourHours);
            }
            return new MappedMultiElementAmountType(ActivityAmountType.MULTIPLE_AMOUNT_TYPE, amounts, null);
        }
        // Reached only for a single amount that is not healthcare-related.
        final CuraAmountType amount = amounts.get(0);
        // This null check must come first, because a switch on a null enum throws
        // NullPointerException.
        if (amount.getType() == null)
        {
            return null;
        }
        switch (amount.getType())
        {
            case DAY:
            case NIGHT:
            case EVENING:
            case TWENTY_FOUR_HOURS:
            case TIME_ALL_IN_ALL:
            case NUMBER_OF_TIMES:
            case HOURS_PER_WEEK:
            case VOUCHERS:
                return new MappedSingleElementAmountType(ActivityAmountType.SIMPLE_AMOUNT_TYPE, amount);
            case NO_AMOUNT:
                return new MappedSingleElementAmountType(ActivityAmountType.NOT_VISIBLE_AMOUNT_TYPE, amount);
            case N_TIMES_M_MINUTES:
                return new MappedSingleElementAmountType(ActivityAmountType.N_TIMES_M_AMOUNT_TYPE, amount);
            // Any other type, such as one added to the value set later, gives null.
            default:
                return null;
        }
    }

    private static boolean allOf(final List<CuraAmountType> amounts, final Set<AmountTypeValueSet> types)
    {
        for (final CuraAmountType amount : amounts)
        {
            if (!types.contains(amount.getType()))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean anyOf(final List<CuraAmountType> amounts, final Set<AmountTypeValueSet> types)
    {
        for (final CuraAmountType amount : amounts)
        {
            if (types.contains(amount.getType()))
            {
                return true;
            }
        }
        return false;
    }

    private static CuraAmountType first(final List<CuraAmountType> amounts, final AmountTypeValueSet type)
    {
        for (final CuraAmountType amount : amounts)
        {
            // Enum constants are compared by identity. A null type only matches when the requested
            // type is null too.
            if (amount.getType() == type)
            {
                return amount;
            }
        }
        return null;
    }

    private static List<CuraAmountType> without(final List<CuraAmountType> amounts, final CuraAmountType excluded)
    {
        final List<CuraAmountType> result = new ArrayList<>(amounts);
        // List.remove removes a single occurrence, so if the list holds two twenty-four-hours
        // amounts, one of them stays among the rate amounts.
        result.remove(excluded);
        return result;
    }
}
