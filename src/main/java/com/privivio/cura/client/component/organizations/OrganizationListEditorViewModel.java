/*
 * Holds the state of an editable list of organizations. That state is an observable list of row
 * view models, an add button and an optional non-empty validator. modelToViewModel must run first:
 * it stores the data model and builds one row per chosen organization, choosing the row class from
 * the data model's type. Adding and deleting rows change the observable list and then refresh the
 * choices of every search row. viewModelToModel and getOrganizations read the rows back as
 * LockableOrganizations. Lock explanations appear in an HTML dialog built by
 * LockableOrganizationFormatter.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.component.citizeninfo.model.Organization.DeleteOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.EditOrganizationCallback;
import com.privivio.cura.client.component.citizeninfo.model.Organization.ShowLockableOrganizationDialogCallback;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.AbstractOrganizationEditorModel;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationAllListEditorModel;
import com.privivio.cura.client.core.service.fhir.model.OrganizationListEditorModel;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OrganizationListEditorViewModel {

    /**
     * Set by modelToViewModel and read by the add callback. Clicking add before it is set passes
     * null to toItemViewModel, which then throws IllegalArgumentException.
     */
    private AbstractOrganizationEditorModel dataModel;
    /**
     * Set from outside. OrganizationListEditorAdaptor reads it once, at install time.
     */
    private ReadOnlyViewModel readonlyViewModel;

    private final VisibilityAndEnablementViewModel addOrganizationEnablementViewModel = new VisibilityAndEnablementViewModel();
    private final ButtonViewModel addOrganizationButtonViewModel = new ButtonViewModel(new AddOrganizationButtonCallback(), addOrganizationEnablementViewModel);
    /**
     * Rows in display order. The adaptor binds to the observable items of this list.
     */
    private final ObservableArrayList<AbstractOrganizationListEditItemViewModel> organizationItems = new ObservableArrayList<>();
    private final StringViewModel organizationListEditorValidationViewModel = new StringViewModel();

    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final OrganizationService organizationService;
    private final LockableOrganizationService lockableOrganizationService;
    private final CitizenContext citizenContext;
    private final AsyncExecutor asyncExecutor;

    @Inject
    public OrganizationListEditorViewModel(ResourceManager resourceManager,
                                           DialogService dialogService,
                                           OrganizationService organizationService,
                                           LockableOrganizationService lockableOrganizationService,
                                           AsyncExecutor asyncExecutor,
                                           CitizenContext citizenContext) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.organizationService = organizationService;
        this.lockableOrganizationService = lockableOrganizationService;
        this.citizenContext = citizenContext;
        this.asyncExecutor = asyncExecutor;

    }
    public void setReadonlyViewModel(ReadOnlyViewModel readonlyViewModel) {
        this.readonlyViewModel = readonlyViewModel;
    }

    /**
     * Builds a new list with one entry per row, in row order.
     */
    public List<LockableOrganization> getOrganizations() {
        return convertItemsToOrganizations(organizationItems);
    }

    public void modelToViewModel(AbstractOrganizationEditorModel dataModel) {
        this.dataModel = dataModel;
        // Each row is built with the stored data model. Searchable rows take their eligible and
        // chosen lists from it.
        List<AbstractOrganizationListEditItemViewModel> ovm = dataModel.getChosenOrganizations().stream()
                                                                                                .map(orgModel -> toItemViewModel(this.dataModel, orgModel))
                                                                                                .collect(Collectors.toList());
        // Replaces every existing row with the newly built ones.
        setOrganizationItems(ovm);
    }

    /**
     * Writes the rows' organizations into the given model and returns that same object.
     */
    public AbstractOrganizationEditorModel viewModelToModel(AbstractOrganizationEditorModel dataModel) {
        dataModel.setChosenOrganizations(convertItemsToOrganizations(organizationItems));
        return dataModel;
    }

    /**
     * Compares by position. The sizes must match and each row must be the same organization as the
     * original at the same index. A reorder therefore counts as a change: originals A, B against
     * rows B, A returns true.
     */
    public boolean hasUnsavedChanges(List<LockableOrganization> originalOrganizations) {
        if (originalOrganizations.size() != organizationItems.size()) {
            return true;
        }
        for (int i = 0; i < originalOrganizations.size(); ++i) {
            LockableOrganization data = originalOrganizations.get(i);

            AbstractOrganizationListEditItemViewModel listItemVM = organizationItems.get(i);
            if (!listItemVM.isSameOrganization(data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Data is null when the add button creates an empty row.
     */
    private AbstractOrganizationListEditItemViewModel toItemViewModel(AbstractOrganizationEditorModel dataModel, LockableOrganization data) {
        // An all-organizations model gets a row with an edit callback and a delete callback
        // flagged true. A list model gets a searchable row with a delete callback flagged false.
        if (dataModel instanceof OrganizationAllListEditorModel) {
            return new AllOrganizationListEditItemViewModel(new ShowLockableOrganizationDialogCallback(data, new ShowLockableOrganizationDialogAction()),
                                                            new EditOrganizationButtonCallback(data),
                                                            new DeleteOrganizationButtonCallback(data, true),
                                                            data,
                                                            organizationService,
                                                            resourceManager);
        } else if (dataModel instanceof OrganizationListEditorModel) {
            return new OrganizationListEditItemViewModel(new ShowLockableOrganizationDialogCallback(data, new ShowLockableOrganizationDialogAction()),
                                                        new DeleteOrganizationButtonCallback(data, false),
                                                        data,
                                                        (OrganizationListEditorModel) dataModel,
                                                        resourceManager);
        }
        // Any other model type, or a null model, ends here.
        throw new IllegalArgumentException("Unsupported datamodel : " + dataModel);
    }

    public ReadOnlyViewModel getReadonlyViewModel() {
        return readonlyViewModel;
    }

    /**
     * Every searchable row receives all current picks, including its own. Its own pick stays
     * visible through the value shown in its search component.
     */
    private void updateOrganizationSearchViewModels() {
        List<LockableOrganization> organizationsAlreadyChosen = getOrganizations();
        for (AbstractOrganizationListEditItemViewModel organizationItem : organizationItems) {
            // Only OrganizationListEditItemViewModel rows have search choices, so all other rows
            // are skipped.
            if (organizationItem instanceof OrganizationListEditItemViewModel) {
                ((OrganizationListEditItemViewModel) organizationItem).updateOrganizationSearchViewModel(organizationsAlreadyChosen);
            }
        }
    }

    private class AddOrganizationButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // The new row first filters against the data model's chosen list. The refresh below
            // then recomputes its choices and those of every other row from the current rows.
            AbstractOrganizationListEditItemViewModel newOrganization = toItemViewModel(dataModel, null);
            organizationItems.add(newOrganization);
            updateOrganizationSearchViewModels();
        }
    }

    /**
     * Binds the inherited delete, update and lock-dialog actions to the given row.
     */
    private class DeleteOrganizationButtonCallback extends DeleteOrganizationCallback {

        protected DeleteOrganizationButtonCallback(LockableOrganization lockableOrganization, boolean isAll) {
            super(lockableOrganizationService, asyncExecutor, dialogService, citizenContext, lockableOrganization, isAll);
        }

        @Override
        public void setViewModel(AbstractOrganizationListEditItemViewModel viewModel) {
            deleteAction = new DeleteOrganizationAction(viewModel);
            updateAction = new UpdateOrganizationAction(viewModel, getLockableOrganization());
            showLockableOrganizationDialogAction = new ShowLockableOrganizationDialogAction();
        }
    }

    public class DeleteOrganizationAction implements PositiveAction {

        private final AbstractOrganizationListEditItemViewModel organizationVM;

        public DeleteOrganizationAction(AbstractOrganizationListEditItemViewModel organizationVM) {
            this.organizationVM = organizationVM;
        }

        @Override
        public void execute() {
            // Removes the row by equals, then refreshes the search rows so the removed
            // organization is offered again.
            organizationItems.remove(organizationVM);
            updateOrganizationSearchViewModels();
        }
    }

    /**
     * Binds only the update and lock-dialog actions. Edit rows get no delete action.
     */
    private class EditOrganizationButtonCallback extends EditOrganizationCallback {

        protected EditOrganizationButtonCallback(LockableOrganization lockableOrganization) {
            super(lockableOrganizationService, asyncExecutor, dialogService, citizenContext, lockableOrganization);
        }

        @Override
        public void setViewModel(AbstractOrganizationListEditItemViewModel viewModel) {
            updateAction = new UpdateOrganizationAction(viewModel, getLockableOrganization());
            showLockableOrganizationDialogAction = new ShowLockableOrganizationDialogAction();
        }
    }

    public class UpdateOrganizationAction implements PositiveAction {

        private final AbstractOrganizationListEditItemViewModel organizationVM;
        private final LockableOrganization lockableOrganization;

        public UpdateOrganizationAction(AbstractOrganizationListEditItemViewModel organizationVM, LockableOrganization lockableOrganization) {
            this.organizationVM = organizationVM;
            this.lockableOrganization = lockableOrganization;
        }

        @Override
        public void execute() {
            // Finds the first row whose organization matches the target row. It replaces that
            // row's organization, sets the same row back at the same index and stops. When nothing
            // matches, nothing changes.
            for (int i = 0; i < organizationItems.size(); i++) {
                AbstractOrganizationListEditItemViewModel listItemVM = organizationItems.get(i);

                if (organizationVM.isSameOrganization(listItemVM.getOrganization())) {
                    listItemVM.setOrganization(lockableOrganization);
                    organizationItems.set(i, listItemVM);
                    return;
                }
            }
        }
    }

    public class ShowLockableOrganizationDialogAction implements ConfirmActionWithValue<LockableOrganization> {
        @Override
        public void execute(LockableOrganization lockableOrganization) {
            // Shows nothing when the organization or its reasons are null. Otherwise the formatted
            // HTML is shown in an information dialog, with the title and button text taken from
            // resources.
            if (lockableOrganization != null && lockableOrganization.getReasons() != null) {
                LockableOrganizationFormatter formatter = new LockableOrganizationFormatter();
                dialogService.showInformationWithHtmlFormatMessage(formatter.lockedMessage(lockableOrganization.getReasons(), resourceManager),
                        resourceManager.getResource("organization_locked_title"),
                        resourceManager.getResource("ok"));
            }
        }
    }


    public ButtonViewModel getAddOrganizationButtonViewModel() {
        return addOrganizationButtonViewModel;
    }

    public ObservableItems<AbstractOrganizationListEditItemViewModel> getOrganizationItems() {
        return organizationItems.getObservableItems();
    }

    /**
     * Replaces the whole row list in one call.
     */
    public void setOrganizationItems(List<AbstractOrganizationListEditItemViewModel> organizationViewModels) {
        organizationItems.replaceAll(organizationViewModels);
    }

    public StringViewModel getOrganizationListEditorValidationViewModel() {
        return organizationListEditorValidationViewModel;
    }

    public void addNonEmptyValidatorToOrganizationListEditor() {
        // Installs the non-empty validator as the only validator. It must run before
        // OrganizationListEditorAdaptor.install for the header to show errors.
        organizationListEditorValidationViewModel.setViewModelValidators(new OrganizationListNonEmptyValidator());
    }

    public boolean hasValidators() {
        // True once addNonEmptyValidatorToOrganizationListEditor has run.
        return !organizationListEditorValidationViewModel.getValidators().isEmpty();
    }

    /**
     * Maps each row to its organization, in order, so the result has the same length as the row
     * list.
     */
    private List<LockableOrganization> convertItemsToOrganizations(List<AbstractOrganizationListEditItemViewModel> organizationItems) {
        return organizationItems.stream().map(AbstractOrganizationListEditItemViewModel::getOrganization).collect(Collectors.toList());
    }

    /**
     * Validates the list as a whole rather than a string value.
     */
    private class OrganizationListNonEmptyValidator implements ValueViewModelValidator<String> {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("organization_list_editor_error_message");
        }

        @Override
        public boolean isValid(String value) {
            // The string argument is ignored. The list is valid as soon as one row exists, even a
            // row with no organization picked.
            return !organizationItems.isEmpty();
        }
    }

}
