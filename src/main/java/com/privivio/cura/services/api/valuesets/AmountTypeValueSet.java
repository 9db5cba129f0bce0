/*
 * Enumerates the amount types a granted activity can carry, each bound to a fixed code string, and
 * exposes the shared code system, value-set ID and URL through the CuraInlineValueSet accessors.
 * getByCode turns a stored code back into its constant by scanning values() in declaration order,
 * so each new constant needs a code unlike all the others.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AmountTypeValueSet implements CuraInlineValueSet {
    DAY("grant_activities_amount_type_day"),
    NIGHT("grant_activities_amount_type_night"),
    EVENING("grant_activities_amount_type_evening"),
    TWENTY_FOUR_HOURS("grant_activities_amount_type_twenty_four_hours"),
    TIME_ALL_IN_ALL("grant_activities_amount_type_time_all_in_all"),
    NUMBER_OF_TIMES("grant_activities_amount_type_number_of_times"),
    VOUCHERS("grant_activities_amount_type_vouchers"),
    NO_AMOUNT("grant_activities_amount_type_no_amount"),
    N_TIMES_M_MINUTES("grant_activities_amount_type_n_times_m_minutes"),
    /**
     * Its code has no day suffix, unlike the evening, night and twenty-four-hour healthcare
     * variants, so lookups must use this exact string.
     */
    HEALTHCARE_RELATED_DAY("grant_activities_amount_type_healthcare_related"),
    HEALTHCARE_RELATED_EVENING("grant_activities_amount_type_healthcare_related_evening"),
    HEALTHCARE_RELATED_NIGHT("grant_activities_amount_type_healthcare_related_night"),
    HEALTHCARE_RELATED_TWENTY_FOUR_HOURS("grant_activities_amount_type_healthcare_related_twenty_four_hours"),
    HOURS_PER_WEEK("grant_activities_amount_type_hours_per_week");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/amountType-valueSet";
    public static final String ID = "amountType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/amountType-valueSet";
    public static final IValueSetEnumBinder<AmountTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(AmountTypeValueSet.class);

    private final String code;

    AmountTypeValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * A null or unknown code matches nothing, since equals on each stored code returns false, and
     * so ends in the exception rather than a null result.
     */
    public static AmountTypeValueSet getByCode(String code) {
        for (AmountTypeValueSet elem : AmountTypeValueSet.values()) {
            if (elem.getCode().equals(code)) {
                return elem;
            }
        }
        throw new IllegalArgumentException("Can't find AmountTypeValueSet element for code: " + code);
    }
}
