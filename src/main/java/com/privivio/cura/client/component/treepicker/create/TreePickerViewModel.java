/*
 * Runs the tree picker dialog on top of DialogViewModel2. Loading reads the navigation parameter
 * into a TreePickerModel, modelToViewModel turns each of its selection parents into a top-level
 * TreePickerParentViewModel, and viewModelToModel hands the same selection objects back. Unsaved
 * changes are found by comparing the initially selected conditions with the selections gathered
 * from the view models, ignoring order. Saving copies the model's selected children into a result.
 * Finishing closes with that result, or without saving when no result was built.
 */
package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.component.treepicker.navigation.TreePickerData;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerNavigationParameter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model for Tree picker dialog.
 * <p>
 * Interface is managed using a hierarchy of view models:
 * <li>Level 1: View Models of type {@link TreePickerParentViewModel} </li>
 * <li>Level 2: Collapsible/expandable child view models {@link TreePickerParentViewModel}</li>
 */
public class TreePickerViewModel extends DialogViewModel2<TreePickerModel> {

    private final ObservableArrayList<TreePickerParentViewModel> treePickerParentViewModels = new ObservableArrayList<>();
    /**
     * Kept from loading; its selected conditions are the baseline for hasUnsavedChanges.
     */
    public TreePickerData treePickerInputData;
    private boolean isEditable;
    /**
     * Null until saveModel runs; doFinishNavigation uses that to choose between closing with a
     * result and closing without saving.
     */
    private TreePickerData savedResult;

    private final StringViewModel titleViewModel = new StringViewModel();
    private final StringViewModel subTitleViewModel = new StringViewModel();

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;

    @Inject
    public TreePickerViewModel(ResourceManager resourceManager, NavigationService navigationService, DialogService dialogService) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
    }

    public ObservableItems<TreePickerParentViewModel> getTreePickerFirstLevelViewModels() {
        return treePickerParentViewModels.getObservableItems();
    }

    @Override
    protected TreePickerModel loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException {
        // Any parameter type other than TreePickerNavigationParameter fails this cast with
        // ClassCastException.
        TreePickerNavigationParameter inputParameter = (TreePickerNavigationParameter) navigationParameter;
        treePickerInputData = inputParameter.getCurrent();
        titleViewModel.setDisplayText(inputParameter.getTitle());
        subTitleViewModel.setDisplayText(treePickerInputData.getSubTitle());

        // The mode is switched only toward read-only here, and modelToViewModel passes the
        // resulting mode to every parent view model.
        if (inputParameter.isReadOnly()) {
            setMode(DialogMode.READONLY);
        }

        return new TreePickerModel(treePickerInputData.getConditionsToDisplay(), treePickerInputData.getSelectedConditions());
    }


    @Override
    protected boolean hasUnsavedChanges(TreePickerModel treePickerModel) {
        // A read-only dialog never reports changes.
        if (getMode().isReadOnly()) {
            return false;
        }
        final List<CodeDTO> currentSelections = new ArrayList<>();
        // Each top-level view model contributes what getAllSelectedChildDTOs returns for it, and
        // these lists are concatenated in view-model order.
        for (TreePickerParentViewModel treePickerL1ViewModel : treePickerParentViewModels) {
            currentSelections.addAll(treePickerL1ViewModel.getAllSelectedChildDTOs());
        }

        return !CodeDTOHelper.listEqualsIgnoreOrder(treePickerInputData.getSelectedConditions(), currentSelections);
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback actionSelectedCallback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, actionSelectedCallback);
    }

    @Override
    public void leaveChanges() {
        navigationService.goBack();
    }

    @Override
    protected void saveModel(TreePickerModel dialogModel) throws ServiceException {
        savedResult = new TreePickerData<>();
        // An empty selection still leaves savedResult non-null, so finishing closes with an empty
        // result rather than without saving.
        if (!dialogModel.getSelectedChildren().isEmpty()) {
            dialogModel.getSelectedChildren().forEach(child -> savedResult.add((CodeDTO) child));
        }
    }

    @Override
    protected void doFinishNavigation() {
        if (savedResult != null) {
            navigationService.closeWithResult(savedResult);
        } else {
            navigationService.closeNoSave();
        }
    }

    @Override
    protected void modelToViewModel(TreePickerModel treePickerModel) {
        List<TreePickerParentViewModel> treePickerParentViewModelList = new ArrayList<>();
        for (TreePickerSelectionParent nodeSelection : (List<TreePickerSelectionParent>) treePickerModel.getParentNodeSelectionModels()) {
            // Each selection object from the model is passed by reference, so the view model holds
            // the same object that viewModelToModel later puts back.
            treePickerParentViewModelList.add(new TreePickerParentViewModel(nodeSelection, resourceManager, getMode() == DialogMode.READONLY));
        }
        treePickerParentViewModels.replaceAll(treePickerParentViewModelList);
    }

    @Override
    protected TreePickerModel viewModelToModel(TreePickerModel treePickerModel) {
        // Cleared and refilled in view-model order with the objects returned by getSelections, the
        // same ones modelToViewModel passed in.
        treePickerModel.getParentNodeSelectionModels().clear();
        for (TreePickerParentViewModel viewModel : treePickerParentViewModels) {
            treePickerModel.getParentNodeSelectionModels().add(viewModel.getSelections());
        }
        return treePickerModel;
    }

    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        // Always writeable, regardless of the dialog mode.
        return new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Only the subtitle is kept in the extra view state.
        return new ExtraViewState(subTitleViewModel.getValue());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Expects the object built by getExtraViewState; any other type fails the cast.
        ExtraViewState state = (ExtraViewState) extraViewState;
        subTitleViewModel.setDisplayText(state.subTitle);
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public StringViewModel getSubTitleViewModel() {
        return subTitleViewModel;
    }

    /**
     * Internal class to maintain panel state
     */
    public static class ExtraViewState implements Serializable {

        private final String subTitle;

        public ExtraViewState(String subTitle) {
            this.subTitle = subTitle;
        }


    }
}
