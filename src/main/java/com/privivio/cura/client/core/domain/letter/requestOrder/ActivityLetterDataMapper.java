/*
 * Builds an ActivityLetterData from a granted procedure request and its optional payment record.
 * The amount text comes from ActivityAmountService, using the request's amount types and rate
 * level. The dates, name, legal paragraph and performer organization come from the request. When
 * payments are given, both the single citizen self-payment value and the full list of payment
 * entries are derived from the same payment types.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPaymentType;

import java.util.stream.Collectors;

/**
 * Mapper class for creating ActivityLetterData
 */
public class ActivityLetterDataMapper {
    /**
     * Payment types are matched against this code ignoring case, so a code written with different
     * capitals still counts as the citizen's own payment.
     */
    private static final String CITIZEN_SELF_PAYMENT_CODING_CODE = "Egenbetaling";

    /**
     * Creates and initializes a new ActivityLetterData from a CuraGrantedProcedureRequest
     *
     * @param activityAmountService the ActivityAmountService
     * @param activity              the CuraGrantedProcedureRequest
     * @param activityPayments      Optional cura activity payments
     * @return created and initialized ActivityLetterData
     */
    public static ActivityLetterData map(
            ActivityAmountService activityAmountService,
            CuraGrantedProcedureRequest activity,
            CuraActivityPayments activityPayments) {
        ActivityLetterData activityLetterData = new ActivityLetterData(new FHIRId(activity.getId()));

        activityLetterData.setAmount(
                activityAmountService.getAmountTypesString(activity.getAmountTypes(), activity.getRateLevel())
        );

        activityLetterData.setStartDate(activity.getPeriod().getStart());
        activityLetterData.setEndDate(activity.getPeriod().getEnd());
        activityLetterData.setName(Activity.getActivityNameAndVariant(activity));
        activityLetterData.setParagraph(activity.getLegalParagraph());
        // The supplier is set only when the performer reference is not empty; otherwise the field
        // keeps its empty default.
        if (!activity.getPerformer().isEmpty()) {
            activityLetterData.setSupplier(activity.getPerformer().getResource(CuraOrganization.class));
        }
        if (activityPayments != null) {
            // findAny takes one matching price: if several payment types carry this code, which
            // one is used is not fixed, and if none match, the self-payment field stays empty.
            activityPayments.getActivityPaymentTypes().stream()
                    .filter(paymentPrice -> paymentPrice.getPaymentType().getCode().equalsIgnoreCase(CITIZEN_SELF_PAYMENT_CODING_CODE))
                    .map(paymentPrice -> paymentPrice.getPaymentPrice().getValue())
                    .findAny()
                    .ifPresent(activityLetterData::setCitizenSelfPayment);
            // Every payment type, including the self-payment one, is also copied in stream order
            // into the payments list, each entry holding an amount and display text.
            activityLetterData
                    .setPayments(activityPayments.getActivityPaymentTypes().stream()
                            .map(ActivityLetterDataMapper::getPaymentLetterData)
                            .collect(Collectors.toList()));
        }
        return activityLetterData;
    }

    /**
     * Construct merge field activity payment type
     *
     * @param paymentPrice the activity payment type
     * @return the merge field activity payment type
     */
    private static ActivityPaymentTypeLetterData getPaymentLetterData(CuraActivityPaymentType paymentPrice) {
        // The amount is the payment price value and the type is the coding's display text, not its
        // code.
        return new ActivityPaymentTypeLetterData(
                paymentPrice.getPaymentPrice().getValue(),
                paymentPrice.getPaymentType().getDisplay());
    }
}
