/*
 * Backs a dialog for adding or editing an additional supplier on an activity, and hands the edited
 * model back to the caller instead of saving it through a service. A load method, picked by dialog
 * mode, fills the candidate supplier list and returns the model. modelToViewModel then fills the
 * amount, supplier search, remark, delegation flag and minimum competence widgets, and
 * updateVisibility sets which of them are gone or enabled. Pressing OK copies widget values back
 * into the same model and closes navigation with it as the result. ExtraViewState carries the
 * supplier list and amount widget state across a restore, and that amount state is reapplied only
 * if setExtraViewState has run before modelToViewModel.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.EditActivityViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SupplierInfixSearchViewModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The model instance loaded here is the object that is edited in place and then returned as the
 * dialog result.
 */
public class EditActivityAdditionalSupplierViewModel extends DialogViewModel2<EditActivityAdditionalSupplierModel> {

    private final ActivityHelper activityHelper;
    private final ActivityService activityService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final SupplierInfixSearchViewModel supplierViewModel;
    /**
     * Amount widget state taken from a restored view state and held until modelToViewModel can
     * apply it to the newly built amount widget.
     */
    private Serializable amountTypeViewState;
    /**
     * Candidate suppliers for the search widget. It is kept as an ArrayList so it can be stored in
     * the Serializable ExtraViewState.
     */
    private ArrayList<CuraOrganization> suppliers;
    /**
     * The value stays null when the helper maps no amount widget, so every use below checks for
     * null first.
     */
    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType = new PlaceholderWidgetViewModel<>();
    private final TextValueWidgetViewModel remarkViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final ComboboxViewModel<ActivityCompetenceLevelValueSet> minimumCompetenceViewModel;
    private final UserAuthorizer userAuthorizer;
    /**
     * Starts gone and is only shown by updateVisibility when delegation is allowed.
     */
    private final CheckBoxValueWidgetViewModel delegateActivityFlagViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
    private final ButtonViewModel okButtonViewModel;
    /**
     * Set by the OK callback just before closing. From then on hasUnsavedChanges reports false for
     * this instance.
     */
    private boolean isSaving = false;

    @Inject
    public EditActivityAdditionalSupplierViewModel(ActivityHelper activityHelper,
                                                   CuraBus bus,
                                                   ActivityService activityService,
                                                   SelectActivitiesSpecializedDialogService selectActivitiesDialogService,
                                                   ResourceManager resourceManager,
                                                   NavigationService navigationService,
                                                   CitizenContext citizenContext,
                                                   DialogService dialogService,
                                                   AsyncExecutor executor,
                                                   UserAuthorizer userAuthorizer) {
        this.activityHelper = activityHelper;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.activityService = activityService;
        this.userAuthorizer = userAuthorizer;
        // The supplier search is built here, not injected, and its enablement follows the dialog's
        // common enablement.
        this.supplierViewModel = new SupplierInfixSearchViewModel(resourceManager, activityService, citizenContext, dialogService, executor, selectActivitiesDialogService, bus);
        this.supplierViewModel.getInfixSearchViewModel().getVisibilityAndEnablementViewModel().setDependentModel(getCommonEnablementViewModel());

        this.okButtonViewModel = new ButtonViewModel(new OkButtonCallback());
        // Only the supplier search is validated at this point. The amount field validators are
        // added later in modelToViewModel, once the amount widget exists.
        this.okButtonViewModel.addModelToValidate(supplierViewModel.getInfixSearchViewModel());

        // Reuses the competence combobox type from the main activity edit dialog.
        minimumCompetenceViewModel = new EditActivityViewModel.CompetenceComboboxViewModel(resourceManager);
        minimumCompetenceViewModel.getVisibilityAndEnablementViewModel().setDependentModel(getCommonEnablementViewModel());

        // Each time the delegation flag changes, competence visibility is recomputed.
        delegateActivityFlagViewModel.setViewModelCallback(new DelegateActivityFlagChangeListener());

    }

    @Override
    protected EditActivityAdditionalSupplierModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        // The cast throws ClassCastException unless the caller passed the additional-supplier
        // create parameter.
        CreateActivityAdditionalSupplierNavigationParameter createParam = (CreateActivityAdditionalSupplierNavigationParameter) navigationParameter;
        Activity parentActivity = createParam.getCurrentActivity();
        // When the flag is set, the parent activity's main supplier is left out of the candidates,
        // and candidates are filtered by the parent's supplier type. The new model gets null as
        // its second argument and the all-fields-editable new-creation mode.
        this.suppliers = new ArrayList<>(getSuppliers(createParam.isExcludeMainSupplier() ? parentActivity.getSupplier() : null, parentActivity.getSupplierType()));
        return new EditActivityAdditionalSupplierModel(parentActivity, null, DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW);
    }

    @Override
    protected EditActivityAdditionalSupplierModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        EditActivityAdditionalSupplierNavigationParameter editParam = (EditActivityAdditionalSupplierNavigationParameter) navigationParameter;
        EditActivityAdditionalSupplierModel editModel = editParam.getModelForEdit();
        // Same filtering as in create, but both the exclusion flag and the activity come from the
        // model being edited.
        this.suppliers = new ArrayList<>(getSuppliers(editModel.isExcludeMainSupplier() ? editModel.getActivity().getSupplier() : null, editModel.getActivity().getSupplierType()));
        return editModel;
    }

    @Override
    protected EditActivityAdditionalSupplierModel loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        NeverEditableActivityAdditionalSupplierNavigationParameter neverEditableNavigationParameter = (NeverEditableActivityAdditionalSupplierNavigationParameter) navigationParameter;
        // Never-editable and read-only modes load the full, unfiltered provider list.
        this.suppliers = new ArrayList<>(getSuppliers());
        return neverEditableNavigationParameter.getModelForReadOnly();
    }

    @Override
    protected EditActivityAdditionalSupplierModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        ReadOnlyActivityAdditionalSupplierNavigationParameter readOnlyNavigationParameter = (ReadOnlyActivityAdditionalSupplierNavigationParameter) navigationParameter;
        this.suppliers = new ArrayList<>(getSuppliers());
        return readOnlyNavigationParameter.getModelForReadOnly();
    }

    @Override
    protected void saveModel(EditActivityAdditionalSupplierModel model) throws ServiceException {
        // Nothing to save here; the model is handed back via closeWithResult
    }

    @Override
    protected Serializable getExtraViewState() {
        // Amount widget state is stored only when an amount widget exists; otherwise null goes
        // into the view state.
        Serializable amountTypeViewStateToBeStored = amountType.getValue() != null ? amountType.getValue().getExtraViewState() : null;
        return new ExtraViewState(suppliers, amountTypeViewStateToBeStored);
    }

    @Override
    protected void setExtraViewState(Serializable viewState) {
        ExtraViewState extraViewState = (ExtraViewState) viewState;
        this.suppliers = extraViewState.suppliers;
        this.amountTypeViewState = extraViewState.amountTypeViewState;
    }

    @Override
    protected void modelToViewModel(EditActivityAdditionalSupplierModel model) {
        Activity activity = model.getActivity();
        // The helper builds the amount widget from the model's amounts and activity, and may
        // return null.
        amountType.setValue(activityHelper.mapSupplierDistributionAmountToItemViewModel(model.getAmounts(), model.getActivity(), getClass()));
        // A restored amount state overrides what was just mapped from the model.
        if (amountType.getValue() != null && amountTypeViewState != null) {
            amountType.getValue().setExtraViewState(amountTypeViewState);
        }
        remarkViewModel.setValue(model.getRemark());
        delegateActivityFlagViewModel.setValue(model.isDelegated());

        // Registers the amount widget's field validators with the OK button, so OK checks amounts
        // as well as the supplier.
        addValidationToAmountTypeOnOkAction();

        // The search is filled from the supplier list prepared by the load methods or restored
        // from view state.
        supplierViewModel.initialize(suppliers, model.getActivity().isDebtorProvided());
        supplierViewModel.getInfixSearchViewModel().addViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "edit_activity_additional_supplier_supplier_validation_error_message"));
        // An existing supplier is preselected only when providers are shown for this model.
        if (!model.shouldHideProviders() && model.getSupplier() != null) {
            supplierViewModel.setInitialInfixResult(model.getSupplier());
        }
        // A model without its own competence inherits the activity's value. Because the model
        // itself is updated, hasUnsavedChanges compares against the inherited value and sees no
        // change.
        if (model.getMinimumCompetence() == null && activity.getMinimumCompetence() != null) {
            model.setMinimumCompetence(activity.getMinimumCompetence());
        }
        minimumCompetenceViewModel.setSelectedValue(model.getMinimumCompetence());
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        // model can still be null if enablement is set before any data has loaded, so visibility
        // is skipped in that case.
        if(model !=null) {
            updateVisibility(model);
        }
    }

    @Override
    protected void updateVisibility(EditActivityAdditionalSupplierModel model) {
        supplierViewModel.getInfixSearchViewModel().setGone(model.shouldHideProviders());
        if(!supplierViewModel.getInfixSearchViewModel().isGone()) {
            // The search is editable in create mode, or when the fields mode marks all fields
            // editable.
            supplierViewModel.getInfixSearchViewModel().setEnablement(getMode() == DialogMode.CREATE || model.getFieldsMode().areAllFieldsEditable());
        }

        // && binds tighter than ||, so the flag is gone when delegation is not allowed, or when
        // the dialog is read-only and the flag is empty. For example, with delegation allowed, an
        // unchecked flag is hidden in read-only mode but shown in edit mode.
        delegateActivityFlagViewModel.setGone(!model.isActivityDelegationAllowed() || isReadOnly() && delegateActivityFlagViewModel.isEmpty());

        //Ensure competence is only visible when delegation is ticked, and not Ingen kompetence
        setupVisibilityForCompetence();

        remarkViewModel.setGone(isReadOnly() && remarkViewModel.isEmpty());

        // This local shadows isReadOnly(). It hides the save/edit menu when the user lacks the
        // GrantActivities permission or the activity itself is read-only.
        boolean isReadOnly = !userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || model.isActivityReadOnly();

        saveEditMenuVisibility.setGone(isReadOnly);

        // Runs after the enablement set above, so in amount-only mode it overrides it and leaves
        // only the amounts editable. Widgets that are gone are not touched.
        if(model.getFieldsMode() == DistributionSupplierFieldsMode.AMOUNT_ONLY_EDITABLE) {
            supplierViewModel.getInfixSearchViewModel().setEnablement(false);
            remarkViewModel.setEnablement(false);
            if(!delegateActivityFlagViewModel.isGone()) {
                delegateActivityFlagViewModel.setEnablement(false);
            }
            if(!minimumCompetenceViewModel.isGone()) {
                minimumCompetenceViewModel.setEnablement(false);
            }
        }
    }

    private void setupVisibilityForCompetence() {
        // For example, with delegation allowed and the flag checked, competence is shown unless
        // the activity's minimum competence is NO_COMPETENCE. Unticking the flag hides it again.
        boolean hideCompetenceWidget = ActivityCompetenceLevelValueSet.NO_COMPETENCE.equals(model.getActivity().getMinimumCompetence()) || !model.isActivityDelegationAllowed() || !delegateActivityFlagViewModel.getValue();
        minimumCompetenceViewModel.setGone(hideCompetenceWidget);
    }

    @Override
    protected EditActivityAdditionalSupplierModel viewModelToModel(EditActivityAdditionalSupplierModel model) {
        // Amounts are written back only when an amount widget exists; otherwise the model keeps
        // its current amounts.
        if (amountType.getValue() != null)
            model.setAmounts(amountType.getValue().saveAmounts());

        model.setSupplier(supplierViewModel.getInfixSearchViewModel().getInfixResult());
        model.setRemark(remarkViewModel.getValue());
        model.setDelegated(delegateActivityFlagViewModel.getValue());
        // Competence is copied only for delegated activities, so an undelegated model keeps
        // whatever competence it already had.
        if (model.isDelegated())
            model.setMinimumCompetence(minimumCompetenceViewModel.getSelectedValue());

        return model;
    }

    @Override
    public void saveChanges() {
        // An outside save request is routed through the OK button, so it takes the same path as
        // pressing OK.
        okButtonViewModel.click();
    }

    @Override
    public void leaveChanges() {
        // Leaving goes back without a result, so the caller receives no model.
        navigationService.goBack();
    }

    @Override
    protected boolean hasUnsavedChanges(EditActivityAdditionalSupplierModel model) {
        if (!isSaving) {
            // Any one of the five comparisons is enough to report unsaved changes.
            return UnsavedChangesFinder.hasModelChanged(model.getRemark(), remarkViewModel)
                    || isSupplierChanged(model)
                    || (amountType.getValue() != null && amountType.getValue().hasUnsavedChanges())
                    || isCompetenceChanged(model.getMinimumCompetence())
                    || !Objects.equals(model.isDelegated(), delegateActivityFlagViewModel.getValue());
        }
        return false;
    }

    public PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> getAmountType() {
        return amountType;
    }

    public ComboboxViewModel<ActivityCompetenceLevelValueSet> getMinimumCompetenceViewModel() {
        return minimumCompetenceViewModel;
    }

    public TextValueWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public SupplierInfixSearchViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public ButtonViewModel getOkButtonViewModel() {
        return okButtonViewModel;
    }

    private void addValidationToAmountTypeOnOkAction() {
        if (amountType.getValue() != null) {
            // Each amount field validator is added one at a time to the OK button's validation
            // list.
            for (ValidationViewModel validationViewModel : amountType.getValue().getAmountTypeFieldsValidationViewModels()) {
                okButtonViewModel.addModelToValidate(validationViewModel);
            }
        }
    }

    private class OkButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // In read-only mode OK does not close the dialog. It switches to edit mode, marks the
            // dialog writeable and recomputes enablement.
            if (getMode() == DialogMode.READONLY) {
                setMode(DialogMode.EDIT);
                getReadOnlyViewModel().setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
                setEnablementFromMode();
            } else {
                // Suppresses unsaved-changes detection while closing with the result
                isSaving = true;
                // Widget values are copied into the same model object that is then returned, so
                // the caller sees the edits.
                viewModelToModel(model);
                navigationService.closeWithResult(model);
            }
        }
    }

    private boolean isSupplierChanged(EditActivityAdditionalSupplierModel model) {
        CuraOrganization modelSupplier = model.getSupplier();
        SupplierInfixSearchViewModel curaOrganizationInfixViewModel = supplierViewModel;
        // Suppliers are compared by the id part of their ids. Both null gives no change; exactly
        // one null gives a change; otherwise differing id parts give a change.
        return modelSupplier == null ? curaOrganizationInfixViewModel.getInfixSearchViewModel().getInfixResult() != null : (curaOrganizationInfixViewModel.getInfixSearchViewModel().getInfixResult() == null || !Objects.equals(model.getSupplier().getId().getIdPart(), supplierViewModel.getInfixSearchViewModel().getInfixResult().getId().getIdPart()));
    }

    private boolean isCompetenceChanged(ActivityCompetenceLevelValueSet value) {
        // Objects.equals also handles a null competence on either side.
        return !Objects.equals(value, minimumCompetenceViewModel.getSelectedValue());
    }

    public CheckBoxValueWidgetViewModel getDelegateActivityFlagViewModel() {
        return delegateActivityFlagViewModel;
    }

    /**
     *
     * @param excludedSupplier the supplier that should be excluded from the list of valid suppliers, such as the main supplier, may be null if no exclusion is needed
     * @param supplierType the supplierType(s) to include, or null if no type filtering is needed
     * @return a list of suppliers, filtered according to arguments
     * @throws ServiceException
     */
    private List<CuraOrganization> getSuppliers(CuraOrganization excludedSupplier, CodeDTO<VUMSocialActivitiesOfferType> supplierType) throws ServiceException {
        // removeIf below changes this list directly, so the service must return a modifiable list;
        // otherwise UnsupportedOperationException is thrown.
        List<CuraOrganization> providersForService = activityService.getProvidersForService();
        if (excludedSupplier != null) {
            // Matching is by id through equalsById, not by object identity.
            providersForService.removeIf(supplier -> supplier.equalsById(excludedSupplier));
        }
        // A type without a code is treated the same as no type. For example, with type code B, a
        // supplier whose type codes are A and B is kept, and one with only A is dropped.
        if (supplierType != null && supplierType.getCoding().getCode() != null) {
            // Only return suppliers with the given supplierType(s)
            return providersForService.stream().filter(supplier -> supplier.getSupplierTypes().stream().map(Coding::getCode).collect(Collectors.toList()).contains(supplierType.getCoding().getCode())).collect(Collectors.toList());
        } else {
            // Without type filtering, the service's list is returned, already reduced by any
            // exclusion.
            return providersForService;
        }
    }

    private List<CuraOrganization> getSuppliers() throws ServiceException {
        // No exclusion and no type filter, which gives every provider from the service.
        return getSuppliers(null, null);
    }

    /**
     * Restore state for this dialog: the supplier list plus the amount widget's own state, which
     * may be null.
     */
    private static final class ExtraViewState implements Serializable {
        private final ArrayList<CuraOrganization> suppliers;
        private final Serializable amountTypeViewState;

        public ExtraViewState(ArrayList<CuraOrganization> suppliers, Serializable amountTypeViewState) {
            this.suppliers = suppliers;
            this.amountTypeViewState = amountTypeViewState;
        }
    }

    final class DelegateActivityFlagChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            // Competence visibility depends on the flag's current value, so it is recomputed on
            // every change.
            setupVisibilityForCompetence();
        }
    }

}
