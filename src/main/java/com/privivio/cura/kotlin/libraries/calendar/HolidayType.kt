/*
 * Labels each kind of day that HolidayProvider pairs with a date, and gives each kind a resource
 * key string.
 */
package com.privivio.cura.kotlin.libraries.calendar

enum class HolidayType(val resourceKey: String) {
    /**
     * Marks every Saturday and Sunday when weekends are requested.
     */
    WEEKEND("holiday_type_weekend"),
    NEWYEAR("holiday_type_newyear"),
    PALM_SUNDAY("holiday_type_palm_sunday"),
    MAUNDY_THURSDAY("holiday_type_maundy_thursday"),
    GOOD_FRIDAY("holiday_type_good_friday"),
    EASTER_DAY("holiday_type_easter_day"),
    SECOND_EASTER_DAY("holiday_type_easter_monday"),
    /**
     * Only added for years before 2024.
     */
    PRAYER_DAY("holiday_type_prayer_day"),
    ASCENSION_DAY("holiday_type_ascension_day"),
    PENTECOST_DAY("holiday_type_pentecost_day"),
    WHIT_MONDAY("holiday_type_whit_monday"),
    CHRISTMAS_DAY("holiday_type_christmas_day"),
    BOXING_DAY("holiday_type_boxing_day")
}
