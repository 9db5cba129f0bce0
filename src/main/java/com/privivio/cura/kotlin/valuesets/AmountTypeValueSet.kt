package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * This valueset is used for describing the amount type.
 */
@Suppress("EnumEntryName", "unused")
enum class AmountTypeValueSet(override val code: String) : EnumCode
{
    /**
     * Amounttype is day based interval
     */
    DAY("grant_activities_amount_type_day"),

    /**
     * Amounttype is night based interval
     */
    NIGHT("grant_activities_amount_type_night"),

    /**
     * Amounttype is evening based interval
     */
    EVENING("grant_activities_amount_type_evening"),

    /**
     * Amounttype is 24 hours based interval
     */
    TWENTY_FOUR_HOURS("grant_activities_amount_type_twenty_four_hours"),

    /**
     * Amounttype is all-in-all based interval
     */
    TIME_ALL_IN_ALL("grant_activities_amount_type_time_all_in_all"),

    /**
     * Amounttype is times based interval
     */
    NUMBER_OF_TIMES("grant_activities_amount_type_number_of_times"),

    /**
     * Amounttype is voucher based interval
     */
    VOUCHERS("grant_activities_amount_type_vouchers"),

    /**
     * Amounttype is no amount
     */
    NO_AMOUNT("grant_activities_amount_type_no_amount"),

    /**
     * Amounttype is n-times-m-minutes based interval
     */
    N_TIMES_M_MINUTES("grant_activities_amount_type_n_times_m_minutes"),

    /**
     * Healthcare related agreement (Day) (Sundhedsfagligt beløb)
     */
    HEALTHCARE_RELATED_DAY("grant_activities_amount_type_healthcare_related"),

    /**
     * Healthcare related agreement (Evening) (Sundhedsfagligt beløb)
     */
    HEALTHCARE_RELATED_EVENING("grant_activities_amount_type_healthcare_related_evening"),

    /**
     * Healthcare related agreement (Night) (Sundhedsfagligt beløb)
     */
    HEALTHCARE_RELATED_NIGHT("grant_activities_amount_type_healthcare_related_night"),

    /**
     * Healthcare related agreement (Twenty four hours) (Sundhedsfagligt beløb)
     */
    HEALTHCARE_RELATED_TWENTY_FOUR_HOURS("grant_activities_amount_type_healthcare_related_twenty_four_hours"),

    /**
     * Amounttype is hours per week
     */
    HOURS_PER_WEEK("grant_activities_amount_type_hours_per_week");

    // This is the code-system address; url below is the value-set address.
    override val system: String
        get() = "http://curafhir.dk/cs/amountType-valueSet"

    companion object
    {
        /**
         * Returns the corresponding [AmountTypeValueSet], or null if the code is null.
         * Throws if no single entry has the code.
         */
        operator fun get(code: String?): AmountTypeValueSet?
        {
            // Null gives null; every other input must match a code.
            if (code == null) return null
            // The lookup compares codes, not entry names. For example,
            // "grant_activities_amount_type_day" returns DAY, but "DAY" throws
            // NoSuchElementException. HEALTHCARE_RELATED_DAY's code has no "_day" suffix, while
            // its evening, night and twenty-four-hour siblings do. Any new entry needs a unique
            // code, or every lookup of that code throws IllegalArgumentException.
            return AmountTypeValueSet.entries
                .single { it.code == code }
        }
    }

    override val url: String
        get() = "http://curafhir.dk/vs/amountType-valueSet"
    // The id equals the last segment of url.
    override val id: String
        get() = "amountType-valueSet"
}
