/*
 * Drives the order-pathway-activities dialog through the DialogViewModel2 hooks. loadDataForEdit
 * builds the model: it keeps only activities whose configuration is active now, loads the supplier
 * list and bounds the start date by the pathway. modelToViewModel fills the checkbox rows, date
 * picker and supplier search from that model, and viewModelToModel copies them back. saveModel
 * sends the checked activities, supplier, start date and current citizen to PathwayService, then
 * doFinishNavigation marks the model saved and goes back. The suppliers list is shared across
 * these steps and carried through extra view state.
 */
package com.privivio.cura.client.component.ordering;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.SupplierInfixSearchViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrderPathwayActivitiesEntryModel;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotEarlierThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotLaterThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OrderPathwayActivitiesViewModel extends DialogViewModel2<OrderPathwayActivitiesModel> {

    /**
     * Set by loadDataForEdit or setExtraViewState; getSupplierByRef searches it and
     * modelToViewModel hands it to the supplier search.
     */
    private List<CuraOrganization> suppliers;
    /**
     * Starts at today's date; modelToViewModel overwrites it with the model's start date.
     */
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new Date());
    /**
     * One row per orderable activity; modelToViewModel replaces its contents as a whole.
     */
    private final ObservableArrayList<OrderPathwayActivitiesActivityViewModel> orderableActivities = new ObservableArrayList<>();
    private final PathwayService pathwayService;
    private final ActivityConfigurationService activityConfigurationService;
    private final ActivityService activityService;
    private final ActivityDeliveryInstructionsService activityDeliveryInstructionsService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final NavigationService navigationService;
    private final OrganizationService organizationService;
    private final SupplierInfixSearchViewModel organizationSearchViewModel;

    @Inject
    public OrderPathwayActivitiesViewModel(CitizenService citizenService,
                                           OrganizationService organizationService,
                                           PathwayService pathwayService,
                                           ActivityConfigurationService activityConfigurationService,
                                           ResourceManager resourceManager,
                                           CitizenContext citizenContext,
                                           UserContext userContext,
                                           NavigationService navigationService,
                                           ActivityService activityService,
                                           ActivityDeliveryInstructionsService activityDeliveryInstructionsService,
                                           DialogService dialogService,
                                           AsyncExecutor asyncExecutor,
                                           CuraBus curaBus,
                                           SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService) {
        this.pathwayService = pathwayService;
        this.activityConfigurationService = activityConfigurationService;
        this.activityService = activityService;
        this.activityDeliveryInstructionsService = activityDeliveryInstructionsService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.navigationService = navigationService;
        this.organizationService = organizationService;
        // Built here from the injected services, so the supplier search shares the dialog,
        // executor and bus with the rest of the app.
        this.organizationSearchViewModel =
            new SupplierInfixSearchViewModel(resourceManager,
                activityService, citizenContext, dialogService,
                asyncExecutor, selectActivitiesSpecializedDialogService, curaBus);
        // Only the mandatory-date check is installed here; loadDataForEdit later adds the pathway
        // start and end bounds with addViewModelValidators.
        startDateViewModel.setViewModelValidators(new ValueViewModelMandatoryDate(resourceManager));
        // actionButtonModel, inherited from the base class, is given the supplier search field and
        // the start date to validate.
        actionButtonModel.addModelsToValidate(organizationSearchViewModel.getInfixSearchViewModel(), startDateViewModel);
    }

    public SupplierInfixSearchViewModel getOrganizationSearchViewModel() {
        return organizationSearchViewModel;
    }

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public ObservableItems<OrderPathwayActivitiesActivityViewModel> getOrderableActivities() {
        return orderableActivities.getObservableItems();
    }

    @Override
    protected OrderPathwayActivitiesModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        // Any other EditNavigationParameter subtype throws ClassCastException here.
        var orderPathwayActivitiesNavigationParameter = (OrderPathwayActivitiesNavigationParameter) navigationParameter;
        Map<CuraPathwayActivityConfiguration, Boolean> selectionMap = new LinkedHashMap<>();
        Map<String, ActivityConfiguration> activityConfigurationMap = activityConfigurationService.getActivityConfigurationMap(false);

        // Only activities that have a configuration which is active now become rows, and each
        // starts unchecked. Of three pathway activities, one without a configuration and one
        // inactive, only the third is offered.
        for (CuraPathwayActivityConfiguration pathwayActivity : orderPathwayActivitiesNavigationParameter.pathwaysActivities) {
            ActivityConfiguration activityConfiguration = ActivityConfiguration.findConfigurationForActivity(activityConfigurationMap, pathwayActivity.getActivityType(), pathwayActivity.getVariant());
            if (activityConfiguration != null && activityConfiguration.isConfigurationActiveNow()) {
                selectionMap.put(pathwayActivity, false);
            }
        }

        // Must run before getSupplierByRef below, which searches this list for the referenced
        // organization.
        suppliers = activityService.getProvidersForService();

        Date pathwayStart = orderPathwayActivitiesNavigationParameter.pathway.getStart();
        // The chosen start date is checked against both the pathway start and the pathway end,
        // each with its own message key.
        startDateViewModel.addViewModelValidators(new NotEarlierThanDateValidation(resourceManager, pathwayStart, "activity_cannot_start_earlier_than_pathway_starts"));
        Date pathwayEnd = orderPathwayActivitiesNavigationParameter.pathway.getEnd();
        startDateViewModel.addViewModelValidators(new NotLaterThanDateValidation(resourceManager, pathwayEnd, "activity_cannot_end_later_than_pathway_ends"));
        // The default start is the later of now and the pathway start: a pathway starting next
        // week defaults to its start, one that started last month defaults to now.
        return new OrderPathwayActivitiesModel(getSupplierByRef(orderPathwayActivitiesNavigationParameter.organizationReference)
            , DateUtil.max(new Date(), pathwayStart), selectionMap, orderPathwayActivitiesNavigationParameter.pathway);
    }

    @Override
    protected void modelToViewModel(OrderPathwayActivitiesModel orderPathwayActivitiesModel) {
        List<OrderPathwayActivitiesActivityViewModel> activitiesForPathway = new ArrayList<>();

        // Rows follow the map's insertion order, each taking its checked state from the entry
        // value.
        for(Map.Entry<CuraPathwayActivityConfiguration, Boolean> activityEntry : orderPathwayActivitiesModel.getSelectedActivitiesAndSelectionMap().entrySet()) {
            activitiesForPathway.add(new OrderPathwayActivitiesActivityViewModel(activityEntry.getValue(), activityEntry.getKey()));
        }
        orderableActivities.replaceAll(activitiesForPathway);
        startDateViewModel.setValue(orderPathwayActivitiesModel.getStartDate());
        // The supplier list is given first, then the required-supplier check, then the model's
        // organization as the initial choice.
        organizationSearchViewModel.initialize(suppliers);
        organizationSearchViewModel.getInfixSearchViewModel().addViewModelValidators(new SupplierRequiredValidator(resourceManager, "organization_mandatory"));
        organizationSearchViewModel.setInitialInfixResult(orderPathwayActivitiesModel.getOrganization());
    }

    @Override
    protected OrderPathwayActivitiesModel viewModelToModel(OrderPathwayActivitiesModel orderPathwayActivitiesModel) {
        // Rebuilds the selection map from the rows in display order, then mutates and returns the
        // same model instance it was given.
        Map<CuraPathwayActivityConfiguration, Boolean> activities = new LinkedHashMap<>();
        for(OrderPathwayActivitiesActivityViewModel activityEntry : orderableActivities.getObservableItems()) {
            activities.put(activityEntry.activityConfiguration, activityEntry.checkBoxViewModel.isSelected());
        }
        orderPathwayActivitiesModel.setSelectedActivitiesAndSelectionMap(activities);
        orderPathwayActivitiesModel.setStartDate(startDateViewModel.getValue());
        orderPathwayActivitiesModel.setOrganization(organizationSearchViewModel.getInfixSearchViewModel().getInfixResult());
        return orderPathwayActivitiesModel;
    }

    @Override
    protected boolean hasUnsavedChanges(OrderPathwayActivitiesModel orderPathwayActivitiesModel) {
        // Uses the model field rather than the argument. Returns true only while the model is
        // unsaved and at least one row is checked, so a changed date with no checked rows reports
        // no unsaved changes.
        return !model.isSaved() && isAnyChosenActivities() ? true : false;
    }

    @Override
    protected void saveModel(OrderPathwayActivitiesModel orderPathwayActivitiesModel) throws ServiceException {
        // Ignores the passed model and reads rows, supplier and date straight from the view
        // models; a ServiceException from the order propagates to the caller.
        orderNewActivitiesForPathway();
    }

    @Override
    protected void doFinishNavigation() {
        // Marked saved before going back, so hasUnsavedChanges returns false from here on whatever
        // rows are checked.
        this.model.setSaved(true);
        navigationService.goBack();
    }

    @Override
    protected Serializable getExtraViewState() {
        // Keeps the suppliers list and the search view model's own state together, so
        // setExtraViewState can put both back.
        return new ExtraViewState(suppliers, organizationSearchViewModel.getExtraViewState());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        var cast = (ExtraViewState) extraViewState;
        suppliers = cast.suppliers;
        organizationSearchViewModel.setExtraViewState(cast.supplierViewModelExtraViewState);
    }


    private void orderNewActivitiesForPathway() throws ServiceException {
        // Only checked rows are ordered. Each becomes an entry of its activity type, wrapped in
        // ActivityValue, plus its variant, sent together with the chosen supplier, the start date
        // and the current citizen's reference.
        OrderPathwayActivitiesEntryModel orderData = new OrderPathwayActivitiesEntryModel(
            orderableActivities.stream()
                .filter(activityEntry -> activityEntry.checkBoxViewModel.isSelected() == true)
                .map(e -> new OrderPathwayActivitiesEntryModel.OrderPathwayActivityEntry(new ActivityValue(e.activityConfiguration.getActivityType()), e.activityConfiguration.getVariant()))
                .collect(Collectors.toList()),
            organizationSearchViewModel.getInfixSearchViewModel().getInfixResult(), null, null,
            startDateViewModel.getValue(), citizenContext.getCurrentCitizenReference());
        // The order goes to the pathway held in the model, the one the navigation parameter
        // brought in.
        pathwayService.orderNewActivitiesForPathway(model.getPathway(), orderData);
    }

    private CuraOrganization getSupplierByRef(Reference<CuraOrganization> reference) {
        // Result depends on suppliers having been loaded first, as loadDataForEdit does.
        return organizationService.findOrganizationInListByRef(suppliers, reference);
    }

    /**
     * Stops at the first checked row; an empty list yields false.
     */
    private boolean isAnyChosenActivities() {
        for(OrderPathwayActivitiesActivityViewModel activitiesViewModel : orderableActivities.getObservableItems()) {
            if(activitiesViewModel.checkBoxViewModel.isSelected() == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inner, non-static class, so it can read organizationSearchViewModel. isValid ignores its
     * argument and checks the search view model's current result directly.
     */
    private class SupplierRequiredValidator extends ValueViewModelMandatoryNotNull<CuraOrganization> {

        public SupplierRequiredValidator(ResourceManager resourceManager, String key) {
            super(resourceManager, key);
        }

        @Override
        public boolean isValid(CuraOrganization value) {
            return organizationSearchViewModel.getInfixSearchViewModel().getInfixResult() != null;
        }
    }

    /**
     * Static and Serializable so it can be stored as extra view state without holding the outer
     * view model.
     */
    private static class ExtraViewState implements Serializable {

        public final List<CuraOrganization> suppliers;
        public final Serializable supplierViewModelExtraViewState;

        public ExtraViewState(List<CuraOrganization> suppliers, Serializable supplierViewModelExtraViewState) {
            this.suppliers = suppliers;
            this.supplierViewModelExtraViewState = supplierViewModelExtraViewState;
        }

    }
}
