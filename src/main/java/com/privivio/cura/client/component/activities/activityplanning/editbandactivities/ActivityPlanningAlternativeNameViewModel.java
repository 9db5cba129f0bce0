/*
 * Drives the alternative-name editor for one activity row. loadDataForEdit builds the model from
 * the navigation parameter, modelToViewModel turns it into row view models, and viewModelToModel
 * writes the rows back into the model's map. A save collects the checked names into selectedNames,
 * and doFinishNavigation then closes with those names and the row index, or closes without a
 * result when no save ran. Names typed into the text field are appended as checked rows by the add
 * button.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ActivityPlanningAlternativeNameViewModel
        extends DialogViewModel2<ActivityAlternativeNameModel> {

    private final ObservableArrayList<ActivityAlternativeNameItemViewModel> alternativeNames = new ObservableArrayList<>();
    private final TextValueWidgetViewModel taskNameViewModel = new TextValueWidgetViewModel();
    private final LabelWidgetViewModel activityNameViewModel = new LabelWidgetViewModel();
    private final ButtonViewModel addTaskButtonViewModel = new ButtonViewModel(new AddTaskButtonViewModelCallback());
    private final NavigationService navigationService;
    /**
     * Stays null until saveModel runs; doFinishNavigation uses that to choose between returning a
     * result and closing without one.
     */
    private List<String> selectedNames;

    @Inject
    public ActivityPlanningAlternativeNameViewModel(NavigationService navigationService) {
        this.navigationService = navigationService;
    }

    @Override
    protected ActivityAlternativeNameModel loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        ActivityAlternateNameNavigationParameter navigateParameter = (ActivityAlternateNameNavigationParameter) editNavigationParameter;
        // Get all alternative names from selected activity
        List<String> allNamesList = new ArrayList<>(navigateParameter.getRegisteredSubactivities());
        // Add the names that are selected from the before step
        allNamesList.addAll(navigateParameter.getSelectedAlternativeNames());
        // Registered names come first, then the previously selected ones, and the model's map
        // collapses repeats. Example: registered [Walk, Read] with selected [Read, Sing] give rows
        // Walk unchecked, Read checked, Sing checked.
        return new ActivityAlternativeNameModel(allNamesList, navigateParameter.getActivityName(),
                navigateParameter.getItemIndex(), navigateParameter.getSelectedAlternativeNames());
    }

    @Override
    protected void modelToViewModel(ActivityAlternativeNameModel model) {
        List<ActivityAlternativeNameItemViewModel> alternativeNameViewModels = new ArrayList<>();
        for (String alternativeName : model.getAlternativeNames().keySet()) {
            // One row per map key in insertion order, each checkbox set from that key's stored
            // flag.
            alternativeNameViewModels.add(new ActivityAlternativeNameItemViewModel(alternativeName,
                    model.getAlternativeNames().get(alternativeName)));
        }
        this.alternativeNames.replaceAll(alternativeNameViewModels);
        this.activityNameViewModel.setValue(model.getActivityName());
    }

    @Override
    protected ActivityAlternativeNameModel viewModelToModel(ActivityAlternativeNameModel model) {
        Map<String, Boolean> alternativeNamesList = model.getAlternativeNames();
        // Clears the given model's map and refills it from the rows in list order, so names added
        // with the button become entries, and a name shown twice ends with the later row's checked
        // value at the earlier row's position.
        alternativeNamesList.clear();
        for (ActivityAlternativeNameItemViewModel alternativeName : this.alternativeNames) {
            alternativeNamesList.put(alternativeName.getAlternativeNameValue(),
                    alternativeName.getAlternativeNameChecked().getValue());
        }
        return model;
    }

    @Override
    protected void saveModel(ActivityAlternativeNameModel model) throws ServiceException {
        // Reset on each save so that names from an earlier save are not carried over.
        selectedNames = new ArrayList<>();
        // The argument is not read; the rows are written into the field model, and only its true
        // entries are copied to selectedNames, in map order.
        this.model = viewModelToModel(this.model);
        // Add all selected names to a list
        for (String name : this.model.getAlternativeNames().keySet()) {
            if (this.model.getAlternativeNames().get(name)) {
                selectedNames.add(name);
            }
        }
    }

    @Override
    protected boolean hasUnsavedChanges(ActivityAlternativeNameModel model) {
        // Walks the keys of the field model and reports a change when the argument lacks a key,
        // holds null for it, or holds a different flag; keys present only in the argument are not
        // examined.
        for (String name : this.model.getAlternativeNames().keySet()) {
            if (!model.getAlternativeNames().containsKey(name) || model.getAlternativeNames().get(name) == null
                    || !model.getAlternativeNames().get(name)
                    .equals(this.model.getAlternativeNames().get(name))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void leaveChanges() {
        navigationService.goBack();
    }

    public ObservableItems<ActivityAlternativeNameItemViewModel> getAlternativeNames() {
        // Exposes the observable view of the list that the fragment's list adapter binds to.
        return this.alternativeNames.getObservableItems();
    }

    public ButtonViewModel getAddTaskButtonViewModel() {
        return addTaskButtonViewModel;
    }

    public TextValueWidgetViewModel getTaskNameViewModel() {
        return taskNameViewModel;
    }

    public LabelWidgetViewModel getActivityNameViewModel() {
        return activityNameViewModel;
    }

    @Override
    protected void doFinishNavigation() {
        // Example: after a save with Read and Sing checked for row 2, the result carries [Read,
        // Sing] and 2.
        if (selectedNames != null) {
            navigationService
                    .closeWithResult(new ActivityAlternativeNameResult(selectedNames, this.model.getItemIndex()));
        } else {
            navigationService.closeNoSave();
        }
    }

    private class AddTaskButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            String nameValue = taskNameViewModel.getValue();
            // Blank input, such as an empty or all-space string, adds nothing and leaves the field
            // as it is; other input is added as typed, with no trimming and no duplicate check.
            if (StringUtils.isNotBlank(nameValue)) {
                taskNameViewModel.setValue("");
                ActivityAlternativeNameItemViewModel viewModel = new ActivityAlternativeNameItemViewModel(nameValue,
                        true);
                alternativeNames.add(viewModel);
            }
        }
    }
}
