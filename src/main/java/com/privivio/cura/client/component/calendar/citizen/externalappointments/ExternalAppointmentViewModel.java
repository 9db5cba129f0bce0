/*
 * Holds the start date and end date for the external-appointment search dialog, along with the
 * rules that tie them together. setSearchCriteriaDates must be called before initialize, which
 * turns those dates into initial picker values. initialize also attaches the validators and adds a
 * listener that pulls the end date forward whenever the start date passes it.
 */
package com.privivio.cura.client.component.calendar.citizen.externalappointments;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.TimeBetweenStartAndEndTimesValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.inject.Inject;

public class ExternalAppointmentViewModel {

    private final DateViewModel startDate = new DateViewModel(DateUtil.DATE_ONLY);
    private final DateViewModel endDate = new DateViewModel(DateUtil.DATE_ONLY);

    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();
    private final ResourceManager resourceManager;

    /**
     * Both stay null unless setSearchCriteriaDates supplies them; null makes initialize use today
     * for the start and a date one month later for the end.
     */
    private Calendar firstVisibleDay = null;
    private Calendar lastVisibleDate = null;

    @Inject
    public ExternalAppointmentViewModel(ResourceManager resourceManager){
        this.resourceManager = resourceManager;
    }

    public void initialize() {
        if (this.firstVisibleDay == null || this.firstVisibleDay.getTime() == null) {
            this.startDate.setInitialValue(DateUtil.createDateAlignedToToday());
        } else {
            this.startDate.setInitialValue(this.firstVisibleDay.getTime());
        }

        this.startDate.addDependingViewModel(this.endDate);

        // The start-date validators take today's date as it is when initialize runs, so that
        // reference date does not move if the dialog stays open past midnight.
        startDate.addViewModelValidators(new ValueViewModelMandatoryDate(this.resourceManager),
                new TimeBetweenStartAndEndTimesValidation(this.resourceManager, DateUtil.createDateAlignedToToday(), null));

        if (this.lastVisibleDate == null || this.lastVisibleDate.getTime() == null) {
            // With no last visible date, the end date starts one month after the start date, as
            // computed by DateUtil.addMonth.
            this.endDate.setInitialValue(DateUtil.addMonth(this.startDate.getValue(), 1));
        } else {
            this.endDate.setInitialValue(this.lastVisibleDate.getTime());
        }
        this.endDate.addViewModelValidators(new EndDateNotBeforeStartDateValidation(this.resourceManager,this.startDate),
                new ValueViewModelMandatoryDate(this.resourceManager));

        this.startDate.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                // Example: moving the start to 15 May while the end is 1 May sets the end to 15
                // May. A start equal to or earlier than the end leaves the end untouched, and the
                // check is skipped if either date is null.
                if (startDate.getValue() != null && endDate.getValue() != null &&
                        startDate.getValue().after(endDate.getValue())){
                    endDate.setValue(startDate.getValue());
                }
            }
        });
        // Only the start date model is handed to this validator.
        this.validator.setValidationModels(this.startDate);
    }

    public void setSearchCriteriaDates(Calendar startDate, Calendar endDate){
        this.firstVisibleDay = startDate;
        this.lastVisibleDate = endDate;
    }

    public DateViewModel getStartDateModel(){
        return this.startDate;
    }

    public DateViewModel getEndDateModel(){
        return this.endDate;
    }
}
