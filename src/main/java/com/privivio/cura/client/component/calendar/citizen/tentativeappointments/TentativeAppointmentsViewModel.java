/*
 * Holds the start and end dates for the tentative-appointments search and copies them to and from
 * a serializable model. Both dates are date-only fields with validators, and moving the start date
 * past the end date pulls the end date along. modelToViewModel and viewModelToModel are the only
 * links between the fields and the model, so callers must run viewModelToModel before reading the
 * model.
 */
package com.privivio.cura.client.component.calendar.citizen.tentativeappointments;

import com.privivio.cura.client.core.domain.appointmentrota.TentativeAppointmentsModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.TimeBetweenStartAndEndTimesValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

/**
 * View model for dialog with a search criteria
 */
public class TentativeAppointmentsViewModel {
    private final DateViewModel startDate = new DateViewModel(DateUtil.DATE_ONLY);
    private final DateViewModel endDate = new DateViewModel(DateUtil.DATE_ONLY);
    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();
    private TentativeAppointmentsModel model = new TentativeAppointmentsModel();

    /**
     * Instantiates a new TentativeAppointmentsViewModel
     */
    @Inject
    public TentativeAppointmentsViewModel(ResourceManager resourceManager) {
        // endDate is registered as depending on startDate, and endDate's not-before-start
        // validator is given startDate so that it can read startDate's value.
        startDate.addDependingViewModel(endDate);
        // The start date is mandatory. Its range validator gets the date one month before today as
        // one bound and null as the other.
        startDate.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager),
                new TimeBetweenStartAndEndTimesValidation(resourceManager, DateUtil.addMonth(DateUtil.createDateAlignedToToday(), -1), null));
        endDate.addViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, startDate)
                , new ValueViewModelMandatoryDate(resourceManager));
        startDate.addPropertyChangeListener(new PropertyChangeListener() {
            // Moves the end date along when the start date is set after it.
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (startDate.getValue() != null && endDate.getValue() != null && startDate.getValue().after(endDate.getValue())) {
                    endDate.setValue(startDate.getValue());
                }
            }
        });

        validator.setValidationModels(startDate);
    }

    public DateViewModel getStartDateModel() {
        return startDate;
    }

    public DateViewModel getEndDateModel() {
        return endDate;
    }

    public TentativeAppointmentsModel getModel() {
        return model;
    }

    public void setModel(TentativeAppointmentsModel model) {
        this.model = model;
        modelToViewModel();
    }

    public void modelToViewModel() {
        startDate.setInitialValue(model.getStartDate());
        endDate.setInitialValue(model.getEndDate());
    }

    /**
     * This must run before getModel is read for a search or save; otherwise the model still holds
     * the dates last loaded into it.
     */
    public void viewModelToModel() {
        model.setStartDate(startDate.getValue());
        model.setEndDate(endDate.getValue());
    }
}
