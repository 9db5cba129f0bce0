/*
 * Turns a list of amounts into one display string by looking up localized templates through the
 * resource manager. The list is walked once. Ordinary amounts are appended to a builder in list
 * order, while healthcare-related ones are gathered in a side list that is joined after the loop.
 * The rate level is added after both. An amount whose type has no formatting, or whose value does
 * not fit its type, raises IllegalArgumentException instead of being skipped. The booked-count
 * text is a separate, independent lookup.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedAmountScheduleCalculator;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The display text of an activity's amounts, for the Java screens and letters: the same text as the
 * multiplatform ActivityAmountMapper builds (minutes per week per rate, times, n times m minutes,
 * hours per week, vouchers; healthcare related amounts last, one a line; the rate level's display in
 * brackets at the end), over the FHIR wrapper's CuraAmountType.
 */
public class ActivityAmountService {

    private final ResourceManager resourceManager;

    @Inject
    public ActivityAmountService(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public String getAmountTypesString(List<CuraAmountType> amounts) {
        // Passing a null rate level means the result never gets a bracketed suffix.
        return getAmountTypesString(amounts, null);
    }

    /**
     * @throws IllegalArgumentException for an amount of a type this text does not know
     */
    public String getAmountTypesString(List<CuraAmountType> amounts, Coding<?> rateLevel) {
        StringBuilder builder = new StringBuilder();
        List<String> healthcareRelated = new ArrayList<>();
        if (amounts != null) {
            for (CuraAmountType amount : amounts) {
                // A missing amount becomes -1. It therefore fails the positive test below and
                // lands in the voucher and no-amount checks.
                int value = amount.getAmount() != null ? amount.getAmount() : -1;
                AmountTypeValueSet type = amount.getType();
                // Only a positive value with a non-null type is formatted here. Zero, negative and
                // missing values, and entries without a type, go to the else branches.
                if (value > 0 && type != null) {
                    switch (type) {
                        case DAY:
                            appendMinutesPerWeek(builder, value, "grant_activities_amount_type_day");
                            break;
                        case NIGHT:
                            appendMinutesPerWeek(builder, value, "grant_activities_amount_type_night");
                            break;
                        case EVENING:
                            appendMinutesPerWeek(builder, value, "grant_activities_amount_type_evening");
                            break;
                        case TWENTY_FOUR_HOURS:
                            appendMinutesPerWeek(builder, value, "grant_activities_amount_type_twenty_four_hours");
                            break;
                        case TIME_ALL_IN_ALL:
                            builder.append(resourceManager.getResource("grant_activities_amount_time_all_in_all_type", String.valueOf(value)));
                            break;
                        case NUMBER_OF_TIMES:
                            builder.append(resourceManager.getResource("grant_activities_amount_number_of_times_type", String.valueOf(value)));
                            break;
                        case N_TIMES_M_MINUTES:
                            builder.append(resourceManager.getResource("grant_activities_amount_n_times_m_minutes", String.valueOf(value), String.valueOf(amount.getDuration())));
                            break;
                        case HEALTHCARE_RELATED_DAY:
                            // Healthcare-related amounts are collected rather than appended, so
                            // they follow every other amount whatever their place in the list.
                            addHealthcareRelated(healthcareRelated, amount, "grant_activities_amount_type_day");
                            break;
                        case HEALTHCARE_RELATED_EVENING:
                            addHealthcareRelated(healthcareRelated, amount, "grant_activities_amount_type_evening");
                            break;
                        case HEALTHCARE_RELATED_NIGHT:
                            addHealthcareRelated(healthcareRelated, amount, "grant_activities_amount_type_night");
                            break;
                        case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                            addHealthcareRelated(healthcareRelated, amount, "grant_activities_amount_type_twenty_four_hours");
                            break;
                        case HOURS_PER_WEEK:
                            builder.append(resourceManager.getResource("grant_activities_amount_type_hours_per_week", String.valueOf(value)));
                            break;
                        // Every type without a case reaches this branch when its value is positive
                        // and throws, including VOUCHERS and NO_AMOUNT.
                        default:
                            throw new IllegalArgumentException("Wrong amount type " + type.getCode());
                    }
                } else if (type == AmountTypeValueSet.VOUCHERS) {
                    builder.append(resourceManager.getResource("grant_activities_amount_type_vouchers"));
                } else if (type != AmountTypeValueSet.NO_AMOUNT && value != 0) {
                    throw new IllegalArgumentException("Wrong amount type " + (type != null ? type.getCode() : null));
                }
            }
        }
        // Healthcare lines are separated by newlines, but no newline follows the last one.
        for (Iterator<String> iterator = healthcareRelated.iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append("\n");
            }
        }
        // The bracket is added only for a non-empty display, with a leading space unless nothing
        // was written before. For example, no amounts and the display "Rate A" give "(Rate A)".
        if (rateLevel != null && rateLevel.getDisplay() != null && !rateLevel.getDisplay().isEmpty()) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append("(").append(rateLevel.getDisplay()).append(")");
        }
        return builder.toString();
    }

    /**
     * The booking screen's amount text for an activity with one amount: how many of its
     * appointments are booked, e.g. "2 / 3".
     */
    public String getAmountBookedString(CuraAmountType amount, int amountBooked) {
        // A missing total shows as "-". The "{0}" and "{1}" placeholders are replaced as literal
        // text in whichever template the resource manager returns, the stored one or the default.
        String total = amount.getAmount() != null ? String.valueOf(amount.getAmount()) : "-";
        return resourceManager.getResourceWithDefault("activity_booking_amount_booked", "{0} / {1}")
                .replace("{0}", String.valueOf(amountBooked)).replace("{1}", total);
    }

    /**
     * The localized rate name is the first template argument and the minutes the second. The
     * trailing space separates this text from whatever is appended next.
     */
    private void appendMinutesPerWeek(StringBuilder builder, int value, String rateKey) {
        builder.append(resourceManager.getResource("grant_activities_amount_minutes_per_week_type", resourceManager.getResource(rateKey), String.valueOf(value)));
        builder.append(" ");
    }

    private void addHealthcareRelated(List<String> healthcareRelated, CuraAmountType amount, String rateKey) {
        // A healthcare-related amount that ActivityService judges empty adds no line, even when
        // its value is positive.
        if (ActivityService.isHealthcareRelatedAmountEmpty(amount)) {
            return;
        }
        healthcareRelated.add(resourceManager.getResource("grant_activities_amount_healthcare_related", resourceManager.getResource(rateKey),
                HealthcareRelatedAmountScheduleCalculator.calculateScheduleDisplayTextWithDuration(amount, resourceManager)));
    }
}
