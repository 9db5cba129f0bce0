/*
 * Turns an inclusive LocalDate range into fractional counts of days, months or years for the price
 * formulas. It also holds the constants and rounding mode the formulas share. Each range method
 * adds one day to the end date so that both bounds count.
 */
package com.privivio.cura.services.shared.service.activitypricecalculationengine;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

import static java.math.BigDecimal.valueOf;
import static java.math.RoundingMode.HALF_UP;

public class PeriodCalculationUtils {
    private static final short NUMBER_OF_MONTHS_IN_YEAR = 12;
    /**
     * Decimal places kept when a leftover part of a month or year is turned into a fraction.
     */
    private static final int SCALE_FOR_PERIODS = 10;

    public static final BigDecimal NUMBER_OF_MINUTES_IN_HOUR = valueOf(60);
    public static final BigDecimal NUMBER_OF_DAYS_IN_WEEK = valueOf(7);
    public static final RoundingMode CALC_ENGINE_ROUNDING_MODE = HALF_UP;

    private PeriodCalculationUtils() {
    }

    /**
     * An inclusive count: equal start and end give 1, and a Monday through the following Sunday
     * gives 7.
     */
    public static BigDecimal getNumberOfDays(LocalDate startDate, LocalDate endDate) {
        LocalDate endDatePlusOneDay = endDate.plusDays(1);
        return BigDecimal.valueOf(ChronoUnit.DAYS.between(startDate, endDatePlusOneDay));
    }

    /**
     * Whole years times 12, plus months, plus leftover days over the length of the end date's
     * month. Example: from the 1st of one month to the 15th of a following 30-day month, the
     * period is 1 month 15 days, giving 1 + 15/30 = 1.5.
     */
    public static BigDecimal getNumberOfMonths(LocalDate startDate, LocalDate endDate) {
        Period period = Period.between(startDate, endDate.plusDays(1));
        YearMonth yearMonth = YearMonth.of(endDate.getYear(), endDate.getMonth());
        BigDecimal lengthDaysInMonth = valueOf(yearMonth.lengthOfMonth());

        return valueOf(period.getYears()).multiply(valueOf(NUMBER_OF_MONTHS_IN_YEAR)) // Number of years in months
                .add(valueOf(period.getMonths())) // Number of months
                .add(valueOf(period.getDays()).divide(lengthDaysInMonth, SCALE_FOR_PERIODS, CALC_ENGINE_ROUNDING_MODE)); // Days
    }

    /**
     * Whole years plus months/12, plus leftover days over the length of the end date's year (365
     * or 366). A period of 1 year 6 months 0 days gives 1.5.
     */
    public static BigDecimal getNumberOfYears(LocalDate startDate, LocalDate endDate) {
        Period period = Period.between(startDate, endDate.plusDays(1));
        Year startYear = Year.of(endDate.getYear());
        BigDecimal daysInYear = valueOf(startYear.length());

        return valueOf(period.getYears()) // Years
                .add(valueOf(period.getMonths()).divide(valueOf(NUMBER_OF_MONTHS_IN_YEAR), SCALE_FOR_PERIODS, CALC_ENGINE_ROUNDING_MODE)) // Months
                .add(valueOf(period.getDays()).divide(daysInYear, SCALE_FOR_PERIODS, CALC_ENGINE_ROUNDING_MODE)); // Days
    }

    public static Integer getNumberOfIterations(LocalDate startDate, LocalDate endDate, Integer frequency, UnitsOfTimeEnum frequencyUnit) {
        throw new UnsupportedOperationException("Calculation for activities with frequency are not supported!");
    }
}
