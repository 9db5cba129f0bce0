/*
 * Edits a trust record, which consists of a practitioner reference and a validity period. For
 * edit, loadDataForEdit fetches a TrustDTO by id; for create, loadDataForCreate builds one with a
 * period from today to two years ahead. modelToViewModel fills the practitioner search and the two
 * date pickers. viewModelToModel copies them back, and saveModel passes the result to TrustService
 * with the current user's practitioner reference. Validators require all three fields, keep the
 * end date no earlier than the start date, and keep the end date no more than two years after the
 * start date.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TrustService;
import com.privivio.cura.client.core.service.fhir.model.TrustDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

public class EditTrustViewModel extends DialogViewModel2<TrustDTO> {

    private TrustDTO model;

    private final DatePickerWidgetViewModel startDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    private final DatePickerWidgetViewModel endDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);

    private final PractitionerSearchViewModel practitionerSearchViewModel;
    private final TrustService trustService;
    private final ResourceManager resourceManager;
    private final UserContext userContext;

    @Inject
    public EditTrustViewModel(UserContext userContext,
                              PractitionerService practitionerService,
                              TrustViewModel trustViewModel,
                              TrustService trustService,
                              ResourceManager resourceManager) {

        this.resourceManager = resourceManager;
        // Starts with an empty list and its own visibility model, so edit mode can disable just
        // this field.
        this.practitionerSearchViewModel = new PractitionerSearchViewModel(new VisibilityAndEnablementViewModel(), practitionerService, Collections.emptyList(), resourceManager, true);
        this.trustService = trustService;
        this.userContext = userContext;


        // Defaults of today and two years ahead, the same span that loadDataForCreate gives a new
        // trust.
        startDate.getDateViewModel().setInitialValue(DateUtil.createDateAlignedToToday());
        startDate.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medication_order_mandatory_startdate"));

        endDate.getDateViewModel().setInitialValue(getDateTwoYearsInFutureFromDate(DateUtil.createDateAlignedToToday()));
        endDate.setViewModelValidators(
                new ValueViewModelMandatoryNotNull(resourceManager, "close_activity_no_end_date"),
                new TrustPeriodLengthValidation(),
                new EndDateNotBeforeStartDateValidation(resourceManager, startDate.getDateViewModel()));


        practitionerSearchViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "practitioner_mandatory_select_practitioner"));

        // All three models must be valid for the action button's validation to pass.
        actionButtonModel.addModelsToValidate(startDate, endDate, practitionerSearchViewModel);
    }

    @Override
    protected TrustDTO loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        return trustService.getTrustById(navigationParameter.getId());
    }

    @Override
    protected TrustDTO loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        Period period = new Period();
        period.setStart(DateUtil.createDateAlignedToToday());
        period.setEnd(getDateTwoYearsInFutureFromDate(DateUtil.createDateAlignedToToday()));
        TrustDTO trustDTO = new TrustDTO();
        trustDTO.setPeriod(period);
        // setModel stores the DTO and fills the widgets at once through modelToViewModel.
        setModel(trustDTO);
        return trustDTO;
    }

    @Override
    public void modelToViewModel(TrustDTO model) {
        // In edit mode the practitioner stays visible but cannot be changed; only the period can
        // be edited.
        if (mode == DialogMode.EDIT) {
            practitionerSearchViewModel.setVisibleAndDisabled();
        }

        practitionerSearchViewModel.setInfixResult(model.getUserReference());
        startDate.setValue(model.getValidPeriod().getStart());
        endDate.setValue(model.getValidPeriod().getEnd());
    }

    @Override
    protected TrustDTO viewModelToModel(TrustDTO model) {
        // A new Period replaces the previous one each time, built from the current picker values.
        Period date = new Period();
        date.setStart(startDate.getDate());
        date.setEnd(endDate.getDate());
        model.setPeriod(date);
        // The cast requires the search result to be a Reference.
        model.setUserReference((Reference) practitionerSearchViewModel.getInfixResult());
        return model;
    }

    @Override
    protected void saveModel(TrustDTO trustDTO) throws ServiceException {
        trustService.saveTrust(trustDTO, userContext.getPractitionerReference());
    }

    @Override
    protected void doFinishNavigation() {
        // When no follow-up target has been set, finishing navigates to the trust overview with a
        // read-only back parameter; an existing target is left as it is.
        if (navigationParameter instanceof AbstractNavigationParameter) {
            if (((AbstractNavigationParameter) navigationParameter).getNavigateToAfter() == null) {
                NavigationTarget trustNavigationTarget = new NavigationTarget(NavigationNameValue.MEDICATION_TRUST);
                trustNavigationTarget.setNavigateBackParameter(new ReadOnlyNavigationParameter(null));
                ((AbstractNavigationParameter) navigationParameter).setNavigateToAfter(trustNavigationTarget);
            }
        }

        super.doFinishNavigation();
    }

    @Override
    protected boolean hasUnsavedChanges(TrustDTO model) {
        // Each field is compared with the loaded DTO, and any single difference counts as unsaved.
        boolean startChanged = UnsavedChangesFinder.hasModelChanged(model.getValidPeriod().getStart(), startDate);
        boolean endDateChanged = UnsavedChangesFinder.hasModelChanged(model.getValidPeriod().getEnd(), endDate);
        boolean practitionerValueChanged = UnsavedChangesFinder.hasModelChanged(model.getUserReference(), (Reference) practitionerSearchViewModel.getValueViewModel().getValue());
        return endDateChanged || startChanged || practitionerValueChanged;

    }

    public void setModel(TrustDTO model) {
        this.model = model;
        modelToViewModel(model);
    }

    public PractitionerSearchViewModel getPractitionerSearchViewModel() {
        return practitionerSearchViewModel;
    }

    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }

    /**
     * Adds two calendar years through DateUtil.addYears; used for the default end date and the
     * maximum allowed end date.
     */
    private Date getDateTwoYearsInFutureFromDate(Date now) {
        return DateUtil.addYears(now,2);
    }

    private class TrustPeriodLengthValidation extends ValueViewModelDateValidation {

        @Override
        public boolean isValid(Date endDate) {
            // Null passes, leaving it to the mandatory validator; otherwise the end date may
            // equal, but not pass, the date two years after the start.
            return (endDate == null || !endDate.after(getRestrictedInterval().getEnd())) || (endDate == null);
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            // Built from the start picker's current value, so changing the start date moves the
            // allowed maximum end date.
            return TimeInterval.withStart(startDate.getDate()).withEnd(getDateTwoYearsInFutureFromDate(startDate.getDate()));
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("medication_authorizations_maximum_duration_message");
        }
    }
}
