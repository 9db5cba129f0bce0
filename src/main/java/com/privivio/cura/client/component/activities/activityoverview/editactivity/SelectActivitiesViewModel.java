/*
 * Drives the activity selection screen. It builds one checkbox row per activity, sorted by name
 * and variant, and checks each row whose id part is in the model's selection. On save it writes
 * the checkbox states back into the model and publishes an ActivitiesSelectedEvent with the
 * resulting selection. initializeForEdit builds the rows in a background task under the dialog
 * service's busy lock, and stateChanged rebuilds them synchronously from a restored model.
 * saveChanges and onSaveStateRequested both go through updateSelectedActivities, so
 * initializeForEdit or a state restore must set the model before either is called.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivitiesSelectedEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectActivitiesViewModel extends StateAwareViewModel<SelectActivitiesModel> {

    /**
     * Starts GONE and is made visible and enabled only when the navigation action is
     * SAVE_AND_ORDER. Nothing in this class hides it again.
     */
    private VisibilityAndEnablementViewModel needManuallyOrderMessageVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    private final CuraBus curaBus;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;

    /**
     * Backing rows for the list UI. They are replaced as a whole on init or restore and exposed
     * through getActivitiesToSelect.
     */
    private ObservableArrayList<SelectableActivityItemViewModel> activities;

    @Inject
    public SelectActivitiesViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus curaBus, ResourceManager resourceManager) {
        super();
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.activities = new ObservableArrayList<>();
    }

    /**
     * Builds a fresh model from the parameter alone, so any checkbox edits made earlier are not
     * carried over.
     */
    public void initializeForEdit(final SelectActivitiesNavigationParameter navigationParameter) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<SelectableActivityItemViewModel>>(dialogService.busyLock()) {
            @Override
            public List<SelectableActivityItemViewModel> runBackground() throws ServiceException {


                SelectActivitiesModel model = new SelectActivitiesModel(navigationParameter.getActivities(), navigationParameter.getPreselectedActivities());
                if (navigationParameter.getAction() == EditActivityViewModel.SAVE_ACTIONS.SAVE_AND_ORDER) {
                    needManuallyOrderMessageVisibilityModel.setVisibleAndEnabled();
                }

                List<SelectableActivityItemViewModel> activityToSelectModels = new ArrayList<>();
                for (Activity activity : model.getActivities()) {

                    // A row starts checked when its activity's id part appears among the
                    // preselected activities.
                    boolean isCheckedAlready = isActivityAlreadyChecked(model, activity);

                    activityToSelectModels.add(new SelectableActivityItemViewModel(activity, isCheckedAlready));
                }

                Collections.sort(activityToSelectModels, new SelectableActivityItemViewModelAlphabeticComparator());

                // The model is set in the background step, before onSuccess swaps in the rows.
                SelectActivitiesViewModel.this.setModel(model);
                return activityToSelectModels;
            }

            @Override
            public void onSuccess(List<SelectableActivityItemViewModel> result) {
                activities.replaceAll(result);
            }
        });
    }

    /**
     * Folds the checkbox states into the model off the UI thread. On success it publishes the
     * model's whole working selection, not just the changes.
     */
    public void saveChanges() {

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                updateSelectedActivities();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                curaBus.notifyChanged(new ActivitiesSelectedEvent(SelectActivitiesViewModel.this.getModel().getSelectedActivities()));

            }
        });

    }

    /**
     * Checked rows are added, and skipped if an equal activity is already selected. Unchecked rows
     * remove every selected entry with the same id part. Selected activities that have no row are
     * left alone. Example: selection {A}, with row A unchecked and row B checked, gives selection
     * {B}.
     */
    private void updateSelectedActivities() {
        SelectActivitiesModel model = getModel();
        for (SelectableActivityItemViewModel activityItemViewModel : activities) {

            if (activityItemViewModel.getActivitySelectedCheckBoxViewModel().getValue()) {
                model.addSelectedActivity(activityItemViewModel.getActivity());
            } else {
                model.removeSelectedActivitiy(activityItemViewModel.getActivity());
            }
        }
    }

    /**
     * Rebuilds the rows from the restored model in the same way as initializeForEdit, but
     * synchronously. Because checkboxes are seeded from the model's selection, ticks folded in by
     * onSaveStateRequested come back checked.
     */
    @Override
    protected void stateChanged(final StateObject<SelectActivitiesModel, CreateEditReadonlyState> stateObject) {

        SelectActivitiesModel model = stateObject.getModel();

        List<SelectableActivityItemViewModel> activityToSelectModels = new ArrayList<>();
        for (Activity activity : model.getActivities()) {

            boolean isCheckedAlready = isActivityAlreadyChecked(model, activity);

            activityToSelectModels.add(new SelectableActivityItemViewModel(activity, isCheckedAlready));
        }

        Collections.sort(activityToSelectModels, new SelectableActivityItemViewModelAlphabeticComparator());

        activities.replaceAll(activityToSelectModels);

        setModel(model);
    }


    /**
     * Writes the current checkbox states into the model before recording the EDIT state, so the
     * saved state keeps the user's ticks.
     */
    @Override
    protected void onSaveStateRequested() {
        updateSelectedActivities();
        setState(CreateEditReadonlyState.EDIT);
    }

    public ObservableItems<SelectableActivityItemViewModel> getActivitiesToSelect() {
        return activities.getObservableItems();
    }


    /**
     * One list row, declared as an inner class so its label can use the outer resourceManager. Its
     * checkbox starts visible and enabled, and its button toggles the checkbox only while the
     * checkbox is enabled.
     */
    public class SelectableActivityItemViewModel {

        private final StringViewModel labelViewModel = new StringViewModel();
        private final LabelWidgetViewModel activityNameLabelViewModel = new LabelWidgetViewModel();
        private final CheckBoxValueWidgetViewModel activitySelectedCheckBoxViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        private Activity activity;
        private ButtonViewModel activityButtonViewModel;

        public SelectableActivityItemViewModel(final Activity activity, boolean isCheckedAlready) {
            super();
            this.activity = activity;
            this.activityNameLabelViewModel.setValue(activity.getActivityNameAndVariant());
            // The row starts from the selection state computed from the model.
            this.activitySelectedCheckBoxViewModel.setInitialValue(isCheckedAlready);
            activityButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
                @Override
                public void onClick() {
                    if (activitySelectedCheckBoxViewModel.getVisibilityAndEnablementViewModel().isEnabled()) {
                        activitySelectedCheckBoxViewModel.setValue(!activitySelectedCheckBoxViewModel.getValue());
                    }
                }
            });

            this.labelViewModel.setDisplayText(getActivityLabel(activity, resourceManager));
        }

        public StringViewModel getLabel() {
            return labelViewModel;
        }

        public LabelWidgetViewModel getActivityNameLabelViewModel() {
            return activityNameLabelViewModel;
        }

        public CheckBoxValueWidgetViewModel getActivitySelectedCheckBoxViewModel() {
            return activitySelectedCheckBoxViewModel;
        }

        public ButtonViewModel getActivityButtonViewModel() {
            return activityButtonViewModel;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * Builds two lines. The first holds the name, variant and aid, followed by a comma and the
         * supplier name when a supplier is set. The second holds the localized active-period
         * label, a space and the period string.
         */
        private String getActivityLabel(Activity activity, ResourceManager resourceManager) {
            StringBuilder activityLabel = new StringBuilder();
            activityLabel.append(activity.getActivityNameAndVariantAndAid());

            if (activity.getSupplier() != null) {
                activityLabel.append(", ").append(activity.getSupplier().getName());
            }

            activityLabel.append("\n").append(resourceManager.getResource("activity_active_period")).append(" ");
            activityLabel.append(DateUtil.getPeriodString(activity.getPeriodStart(), activity.getPeriodEnd(), false));
            return activityLabel.toString();
        }
    }

    /**
     * Scans the model's selection linearly and stops at the first matching id part. An empty
     * selection gives false.
     */
    private static boolean isActivityAlreadyChecked(SelectActivitiesModel model, Activity activity) {
        boolean isCheckedAlready = false;

        //Activities are compared by id part
        for (Activity selectedActivity : model.getSelectedActivities()) {
            if (selectedActivity.getId().getIdPart().equals(activity.getId().getIdPart())) {
                isCheckedAlready = true;
                break;
            }

        }
        return isCheckedAlready;
    }

    /**
     * Orders rows by name and variant through AlphabeticComparator's getCompareText hook. The
     * longer label with aid and supplier plays no part in the ordering.
     */
    private static class SelectableActivityItemViewModelAlphabeticComparator extends AlphabeticComparator<SelectableActivityItemViewModel> {

        @Override
        protected String getCompareText(SelectableActivityItemViewModel itemToCompareText) {
            return itemToCompareText.activity.getActivityNameAndVariant();
        }

    }

    /**
     * The view binds to this model to show or hide the manual-order message.
     */
    public VisibilityAndEnablementViewModel getNeedManuallyOrderMessageVisibilityModel() {
        return needManuallyOrderMessageVisibilityModel;
    }

}
