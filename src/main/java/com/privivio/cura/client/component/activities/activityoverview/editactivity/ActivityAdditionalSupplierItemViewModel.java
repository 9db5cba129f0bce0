/*
 * Backs one row in the edit-activity screen's list of additional suppliers, pairing read-only
 * label texts with popup actions that change as the supplier's field mode changes. The constructor
 * takes the field mode from the supplier model, builds the labels once from that model, and fills
 * the action list. The parent EditActivityViewModel supplies the read-only flag and, for the edit
 * action, the current amount types. Clicking the row and choosing the edit action both open the
 * same supplier edit screen, but with different navigation parameters. Deleting posts an event on
 * the CuraBus rather than removing anything locally.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.NeverEditableActivityAdditionalSupplierNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.ReadOnlyActivityAdditionalSupplierNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.RemoveActivityAdditionalSupplierEvent;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivityAdditionalSupplierItemViewModel {

    private final ActivityAmountService activityAmountService;
    private final ResourceManager resourceManager;
    private final EditActivityAdditionalSupplierModel additionalSupplierModel;
    private final ReadOnlyViewModel readOnlyViewModel;
    private final NavigationService navigationService;
    private final CuraBus curaBus;
    private final EditActivityViewModel parentViewModel;
    /**
     * Not final because setAmountEditableAndRefreshActions replaces it later; both the row click
     * and refreshActions read its current value.
     */
    private DistributionSupplierFieldsMode ditributionFieldsModel;
    private final ButtonViewModel distributionViewButton;
    private final LabelWidgetViewModel amountsViewModel;
    private final LabelWidgetViewModel supplierViewModel;
    private final LabelWidgetViewModel remarkViewModel;
    private final ObservableArrayList<PopupAction> actions;

    public ActivityAdditionalSupplierItemViewModel(ActivityAmountService activityAmountService,
                                                   ResourceManager resourceManager,
                                                   EditActivityAdditionalSupplierModel additionalSupplierModel,
                                                   ReadOnlyViewModel readOnlyViewModel,
                                                   NavigationService navigationService,
                                                   CuraBus curaBus,
                                                   EditActivityViewModel parentViewModel) {
        this.activityAmountService = activityAmountService;
        this.resourceManager = resourceManager;
        this.additionalSupplierModel = additionalSupplierModel;
        this.readOnlyViewModel = readOnlyViewModel;
        this.navigationService = navigationService;
        this.curaBus = curaBus;
        this.parentViewModel = parentViewModel;
        this.ditributionFieldsModel = additionalSupplierModel.getFieldsMode();
        this.distributionViewButton = new ButtonViewModel(new DistributionItemButtonViewModel());
        // The three label texts are computed only here, so later changes to the supplier model, or
        // a new field mode, do not update them.
        this.amountsViewModel = new LabelWidgetViewModel(activityAmountService.getAmountTypesString(additionalSupplierModel.getAmounts()));
        this.supplierViewModel = new LabelWidgetViewModel(OrganizationUtil.getNameWithParentIfIncluded(additionalSupplierModel.getSupplier()));
        this.remarkViewModel = new LabelWidgetViewModel(additionalSupplierModel.getRemark());
        this.actions = new ObservableArrayList<>();
        // Must run after actions is created, because refreshActions clears and refills that list.
        refreshActions();
    }

    public LabelWidgetViewModel getAmountsViewModel() {
        return amountsViewModel;
    }

    public LabelWidgetViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public LabelWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public EditActivityAdditionalSupplierModel getAdditionalSupplierModel() {
        return additionalSupplierModel;
    }

    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public ButtonViewModel getDistributionViewButton() {
        return distributionViewButton;
    }

    /**
     * The only way to change the mode after construction; it rebuilds the actions so an edit
     * action built for the old mode does not stay in the popup.
     */
    public void setAmountEditableAndRefreshActions(DistributionSupplierFieldsMode ditributionFieldsModel) {
        this.ditributionFieldsModel = ditributionFieldsModel;
        refreshActions();
    }

    public DistributionSupplierFieldsMode getDitributionFieldsModel() {
        return ditributionFieldsModel;
    }

    /**
     * Clearing first matters because this runs again on every mode change; without it the delete
     * action would be added once per call. Delete is always offered, while edit is added only when
     * the mode is not NONE, so a NONE row shows just one action.
     */
    private void refreshActions() {
        actions.clear();
        actions.add(new DeleteActivityDelegation());
        if (ditributionFieldsModel != DistributionSupplierFieldsMode.NONE) {
            actions.add(new EditActivityDelegationAction(ditributionFieldsModel));
        }
    }

    /**
     * Handles a click on the row itself, and also on the remark icon, which the table view binds
     * to this same button.
     */
    private class DistributionItemButtonViewModel implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            /* Read only when the parent activity is read only or when amount is set to not editable */
            boolean readOnly = parentViewModel.isReadOnly() || ditributionFieldsModel == DistributionSupplierFieldsMode.NONE;
            // For example, an editable parent with mode NONE still gives readOnly true, and a
            // read-only parent gives true whatever the mode.
            additionalSupplierModel.setActivityReadOnly(readOnly);
            additionalSupplierModel.setFieldsMode(ditributionFieldsModel);
            /* Show edit delegation as readonly if possible */
            AbstractNavigationParameter  editActivityDelegationNavigationParameter = ditributionFieldsModel != DistributionSupplierFieldsMode.NONE ?
                    new ReadOnlyActivityAdditionalSupplierNavigationParameter(additionalSupplierModel, NavigationNameValue.CREATE_SERVICE) :
                    new NeverEditableActivityAdditionalSupplierNavigationParameter(additionalSupplierModel, NavigationNameValue.CREATE_SERVICE);

            // The result key is the parent's EDIT_ADDITIONAL_SUPPLIER_SUCCESS constant, the same
            // one the edit action uses, so both ways into the screen report back under one key.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.EDIT_ACTIVITY_ADDITIONAL_SUPPLIER),
                    editActivityDelegationNavigationParameter, EditActivityViewModel.EDIT_ADDITIONAL_SUPPLIER_SUCCESS);
        }
    }

    /**
     * Popup action titled from the resource manager; it only announces the removal.
     */
    private class DeleteActivityDelegation extends DefaultPopupAction {

        public DeleteActivityDelegation() {
            super(resourceManager.getResource("create_activity_distributions_item_delete_action_title"));
        }

        @Override
        public void execute() {
            // Removal is left to whatever listens for RemoveActivityAdditionalSupplierEvent on the
            // bus, identified by the supplier model's id, so this row does not drop itself from
            // any list.
            curaBus.notifyChanged(new RemoveActivityAdditionalSupplierEvent(additionalSupplierModel.getAdditionalSupplierModelId()));
        }
    }

    private class EditActivityDelegationAction extends DefaultPopupAction {

        /**
         * Holds the mode that was current when refreshActions built this action; a mode change
         * builds a new action instead of updating this field.
         */
        DistributionSupplierFieldsMode distributionSupplierFieldsMode;

        public EditActivityDelegationAction(DistributionSupplierFieldsMode distributionSupplierFieldsMode) {
            super(resourceManager.getResource("create_activity_distributions_item_edit_action_title"));
            this.distributionSupplierFieldsMode = distributionSupplierFieldsMode;
        }

        @Override
        public void execute() {
            // Copies the parent's current amount types into the supplier model before navigating,
            // so the edit screen starts from them rather than from the amounts the labels were
            // built from.
            additionalSupplierModel.updateActivityAmounts(parentViewModel.getAmountTypesFromViewModel());
            // Unlike the row click, read-only here depends only on the parent, since this action
            // exists only when the mode is not NONE.
            additionalSupplierModel.setActivityReadOnly(parentViewModel.isReadOnly());
            additionalSupplierModel.setFieldsMode(distributionSupplierFieldsMode);
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.EDIT_ACTIVITY_ADDITIONAL_SUPPLIER),
                    new EditActivityAdditionalSupplierNavigationParameter(additionalSupplierModel, NavigationNameValue.CREATE_SERVICE), EditActivityViewModel.EDIT_ADDITIONAL_SUPPLIER_SUCCESS);
        }
    }
}
