/*
 * Turns an activity's amount entries into the matching amount view model for the activity
 * overview. It also supplies related lookups: the parent case-type coding, future appointments and
 * their text, whether amounts are absolute, and a formatted rate string. The public mapping entry
 * points all funnel into one private method. That method asks ActivityAmountTypeMapper to classify
 * the amount list, then switches on the result to build a view model, casting to the
 * single-element or multi-element mapped form each type carries. The dialog service and bus are
 * used only by the healthcare-related view models, and the appointment service only by the
 * appointment lookup; all three are null when the one-argument constructor is used.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.amounts.ActivityAmountDayEveningNight24HoursItemViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountHealthcareRelatedViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountMTimesNViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountMultipleHealthcareRelatedViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountMultipleViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper.MappedAmountType;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper.MappedMultiElementAmountType;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityAmountTypeMapper.MappedSingleElementAmountType;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Support class with helper methods for the activity overview.
 */
public class ActivityHelper
{
    /**
     * Supplies the display texts for rate units and the expired case type, and is handed to every
     * amount view model built here.
     */
    private final ResourceManager resourceManager;
    /**
     * Passed only to the three healthcare-related amount view models; null when the helper is
     * built with the one-argument constructor.
     */
    private final HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService;
    /**
     * Like the dialog service, reaches only the healthcare-related amount view models and is null
     * under the one-argument constructor.
     */
    private final CuraBus curaBus;
    /**
     * Read only by getFutureAppointmentsForActivity, so a helper built with the one-argument
     * constructor has none for that lookup.
     */
    private final AppointmentService appointmentService;

    /**
     * Constructor used by ActivityHelper_Factory, which passes all four dependencies.
     */
    @Inject
    public ActivityHelper(final ResourceManager resourceManager, final HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService,
                          final CuraBus curaBus, final AppointmentService appointmentService)
    {
        this.resourceManager = resourceManager;
        this.healthcareRelatedAmountSpecializedDialogService = healthcareRelatedAmountSpecializedDialogService;
        this.curaBus = curaBus;
        this.appointmentService = appointmentService;
    }

    /**
     * Leaves the dialog service, bus and appointment service null, so this helper suits only the
     * non-healthcare amount types, rate texts and case-type lookups that do not read them.
     */
    public ActivityHelper(final ResourceManager resourceManager)
    {
        this(resourceManager, null, null, null);
    }

    /**
     * Treats the activity as neither closed nor finished.
     */
    public ActivityAmountTypeItemViewModel mapCuraAmountAndTypeToAmountItemViewModel(final Activity curaActivity, final List<DurationDTO> durations, final Class<?> hippoControllerClass)
    {
        return mapCuraAmountAndTypeToAmountItemViewModel(curaActivity, durations, hippoControllerClass, false);
    }


    /**
     * Assistive aids have no amount view. They return null when their amount list is empty and are
     * rejected with IllegalArgumentException, naming the activity and its amount count, otherwise.
     * Every other category is mapped from its own amounts together with its name and variant.
     */
    public ActivityAmountTypeItemViewModel mapCuraAmountAndTypeToAmountItemViewModel(final Activity curaActivity, final List<DurationDTO> durations,
                                                                                     final Class<?> hippoControllerClass, final Boolean isClosedOrFinished)
    {
        if (curaActivity.getActivityCategory() == ActivityCategoryValueSet.ASSISTIVE_AIDS)
        {
            if (!curaActivity.getAmounts().isEmpty())
            {
                throw new IllegalArgumentException("Assistive aids must not have amounts, but " + curaActivity.getActivityNameAndVariant() + " has " + curaActivity.getAmounts().size());
            }
            else
            {
                return null;
            }
        }
        else
        {
            return mapCuraAmountAndTypeToAmountItemViewModel(curaActivity.getAmounts(), durations, hippoControllerClass, curaActivity.getActivityNameAndVariant(), isClosedOrFinished);
        }
    }

    /**
     * Maps the supplier distribution's own amounts while taking durations from the activity's
     * amounts via DurationDTO.mapDTOs. It always treats the result as not finished or closed, and
     * unlike the activity overload it does not check the activity category.
     */
    public ActivityAmountTypeItemViewModel mapSupplierDistributionAmountToItemViewModel(final List<CuraAmountType> supplierDistributionAmount, final Activity curaActivity, final Class<?> hippoControllerClass)
    {
        return this.mapCuraAmountAndTypeToAmountItemViewModel(supplierDistributionAmount, DurationDTO.mapDTOs(curaActivity.getAmounts()), hippoControllerClass, curaActivity.getActivityNameAndVariant());
    }

    /**
     * Fixes finishedOrClosed to false for callers without a closed or finished state.
     */
    private ActivityAmountTypeItemViewModel mapCuraAmountAndTypeToAmountItemViewModel(final List<CuraAmountType> curaAmounts, final List<DurationDTO> durations, final Class<?> hippoControllerClass, final String activityNameAndVariant)
    {
        return this.mapCuraAmountAndTypeToAmountItemViewModel(curaAmounts, durations, hippoControllerClass, activityNameAndVariant, false);
    }

    private ActivityAmountTypeItemViewModel mapCuraAmountAndTypeToAmountItemViewModel(final List<CuraAmountType> curaAmounts, final List<DurationDTO> durations,
                                                                                      final Class<?> hippoControllerClass, final String activityNameAndVariant, final Boolean finishedOrClosed)
    {
        // The mapper classifies the whole list as a single amount type; a null classification
        // yields no view model.
        final MappedAmountType curaAmount = ActivityAmountTypeMapper.mapToActivityAmountType(curaAmounts);
        if (curaAmount == null)
        {
            return null;
        }
        // Each case relies on the mapper returning the matching subclass: single-element types
        // expose getAmount, multi-element types expose getRateAmounts and, for day/evening/night,
        // getTwentyFourHoursAmount. A mismatch fails here with ClassCastException.
        switch (curaAmount.getActivityAmountType())
        {
            // Hidden amount types give null, the same result as an unclassified list.
            case NOT_VISIBLE_AMOUNT_TYPE:
                return null;
            // The single-element view models here and below never receive finishedOrClosed; only
            // the multi-element ones do.
            case N_TIMES_M_AMOUNT_TYPE:
                return new ActivityAmountMTimesNViewModel(resourceManager, ((MappedSingleElementAmountType) curaAmount).getAmount(), durations);
            case SIMPLE_AMOUNT_TYPE:
                return ActivityAmountTypeItemViewModel.createSimpleAmountType(resourceManager, ((MappedSingleElementAmountType) curaAmount).getAmount(), durations);
            case MULTIPLE_AMOUNT_TYPE:
                return ActivityAmountMultipleViewModel.createWithSimpleAmountTypeItems(resourceManager, ((MappedMultiElementAmountType) curaAmount).getRateAmounts(), durations, finishedOrClosed);
            case DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE:
                // Besides the per-period rate amounts, the separate twenty-four-hours amount from
                // the mapped type is handed over.
                return ActivityAmountDayEveningNight24HoursItemViewModel.createWithSimpleRateItems(resourceManager, ((MappedMultiElementAmountType) curaAmount).getRateAmounts(), durations,
                        ((MappedMultiElementAmountType) curaAmount).getTwentyFourHoursAmount(), finishedOrClosed);
            // Only the healthcare-related cases receive the dialog service, bus, controller class
            // and activity name.
            case HEALTHCARE_RELATED_AMOUNT_TYPE:
                return new ActivityAmountHealthcareRelatedViewModel(resourceManager, ((MappedSingleElementAmountType) curaAmount).getAmount(), activityNameAndVariant, healthcareRelatedAmountSpecializedDialogService, curaBus, hippoControllerClass, durations);
            case MULTIPLE_HEALTHCARE_RELATED_AMOUNT_TYPE:
                return new ActivityAmountMultipleHealthcareRelatedViewModel(resourceManager, ((MappedMultiElementAmountType) curaAmount).getRateAmounts(), durations, activityNameAndVariant, healthcareRelatedAmountSpecializedDialogService, curaBus, hippoControllerClass, finishedOrClosed);
            case MULTIPLE_HEALTHCARE_RELATED_DAY_EVENING_NIGHT_TWENTY_FOUR_HOURS_AMOUNT_TYPE:
                return new ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel(resourceManager, ((MappedMultiElementAmountType) curaAmount).getRateAmounts(),
                        durations, ((MappedMultiElementAmountType) curaAmount).getTwentyFourHoursAmount(), activityNameAndVariant, healthcareRelatedAmountSpecializedDialogService,
                        curaBus, hippoControllerClass, finishedOrClosed);
            // Reached by any amount type value not listed above.
            default:
                throw new IllegalArgumentException("Unsupported amount type: " + curaAmount);
        }
    }

    /**
     * Return a ValueSet<CaseType> parent coding.
     *
     * @param resourceManager - for translation text. Should never be null.
     * @return - The parent coding, or an expired coding if no parent is found
     */
    public static Coding<CuraCaseTypes> getCaseType(final ValueSet<CuraCaseTypes> caseTypeValueSet, final String childCode, final ResourceManager resourceManager)
    {
        // When the child code has no parent in the value set, an expired parent coding is built
        // instead, with its display text read from the resource manager.
        final Coding<CuraCaseTypes> parentCaseTypeCoding = caseTypeValueSet.getParentCodingFromChildCoding(childCode);
        if (parentCaseTypeCoding == null)
        {
            return ValueSet.createExpiredParentCoding(resourceManager.getResource("expired_case_type_coding_display"));
        }
        return parentCaseTypeCoding;
    }

    /**
     * @return A list of future appointments for this activity, empty if no start date is given
     * @throws ServiceException If the appointments for the activity could not be read
     */
    public List<AbstractAppointment> getFutureAppointmentsForActivity(final IdDt activityId, final Date startDate, final Reference<CuraCitizen> citizenRef)
            throws ServiceException
    {
        // Without a start date the service is not called and an immutable empty list is returned.
        if (startDate == null)
        {
            return Collections.emptyList();
        }
        else
        {
            // The start date is aligned by DateUtil to the last moment of its day, so the cut-off
            // passed to the service sits at the end of that day rather than at the start date's
            // time of day.
            return appointmentService.getActiveAppointmentsForActivityAfterDate(activityId, DateUtil.createAlignedDateToLastMomentOfDay(startDate), citizenRef);
        }
    }

    /**
     * Builds one line per appointment after a leading newline, so an empty list yields a single
     * newline.
     */
    public String getFutureAppointmentsInfo(final List<AbstractAppointment> appointments)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("\n");
        for (final AbstractAppointment appointment : appointments)
        {
            // The start shows date and time, while the end shows only its time, so the end's date
            // is not displayed.
            sb.append(DateUtil.DATE_AND_TIME.format(appointment.getStart())).append(" - ").append(DateUtil.TIME_ONLY.format(appointment.getEnd())).append("\n");
        }
        return sb.toString();
    }

    /**
     * Returns true as soon as any entry has one of the three absolute types: number of times, time
     * all in all, or n times m minutes. An empty list gives false, and a mixed list counts as
     * absolute if one entry qualifies.
     */
    public static boolean isAbsoluteAmount(final List<CuraAmountType> amounts)
    {
        for (final CuraAmountType amount : amounts)
        {
            if (amount.getType() == AmountTypeValueSet.NUMBER_OF_TIMES || amount.getType() == AmountTypeValueSet.TIME_ALL_IN_ALL || amount.getType() ==
                    AmountTypeValueSet.N_TIMES_M_MINUTES)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the same three types on the single view model held by the placeholder, whose value
     * must be non-null here.
     */
    public static boolean isAbsoluteAmount(final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountVM)
    {
        return amountVM.getValue().getAmountType() == AmountTypeValueSet.TIME_ALL_IN_ALL || amountVM.getValue().getAmountType() == AmountTypeValueSet.N_TIMES_M_MINUTES || amountVM.getValue()
                .getAmountType() == AmountTypeValueSet.NUMBER_OF_TIMES;
    }

    /**
     * Returns the activity's rate DTO, or null when the activity has none.
     */
    public RateDTO getRate(final Activity curaActivity)
    {
        if (curaActivity.getActivityRateDTO() != null)
        {
            return curaActivity.getActivityRateDTO();
        }
        return null;
    }

    /**
     * A missing rate, value or unit gives an empty string. Otherwise the value is formatted as
     * Danish kroner currency and followed by the localized unit text. A non-null title wraps this
     * as the title followed by the amount and unit in parentheses.
     */
    public String getRateString(final RateDTO actualRate)
    {
        if (actualRate == null || actualRate.value == null || actualRate.unit == null)
        {
            return "";
        }
        final String rateStr = NumberFormat.getCurrencyInstance(new Locale("da", "DK")).format(actualRate.value) + " " + getRateUnitDisplayString(actualRate.unit);
        if (actualRate.title != null)
        {
            return actualRate.title + " (" + rateStr + ")";
        }
        else
        {
            return rateStr;
        }
    }

    /**
     * Each of the five units maps to its own resource text. Any other value throws
     * IllegalStateException, and a null unit fails in the switch with NullPointerException.
     */
    public String getRateUnitDisplayString(final ActivityRateUnitEnum unit)
    {
        switch (unit)
        {
            case ITEM:
                return resourceManager.getResource("activities_rate_unit_item");
            case HOUR:
                return resourceManager.getResource("activities_rate_unit_hour");
            case DAY:
                return resourceManager.getResource("activities_rate_unit_day");
            case MONTH:
                return resourceManager.getResource("activities_rate_unit_month");
            case YEAR:
                return resourceManager.getResource("activities_rate_unit_year");
            default:
                throw new IllegalStateException("Unsupported unit: " + unit);
        }
    }
}
