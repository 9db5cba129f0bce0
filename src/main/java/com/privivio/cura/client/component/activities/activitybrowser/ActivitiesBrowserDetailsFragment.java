/*
 * Displays the details of whatever is selected in the activity browser. onCreateView only inflates
 * the layout. All binding happens in setViewModel, which attaches text, visibility, list and
 * text-colour adapters to objects owned by the details view model. Because those objects are
 * updated in place, the views follow later selections without any rebinding. Two row builders
 * create the list entries: one for plain strings and one for activity packages with a percentage.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class ActivitiesBrowserDetailsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activities_browser_details_fragment, container, false);
    }

    /**
     * getView() must already be non-null, so this may run only after onCreateView. The activity
     * calls it from its onCreate, once the content layout holding this fragment has been inflated.
     */
    public void setViewModel(ActivitiesBrowserDetailsViewModel viewModel) {
        View view = getView();

        // The name view gets this text binding plus a text-colour binding at the end of the
        // method.
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_name, viewModel.getActivityInfoLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_activity_variant_value, viewModel.getActivityVariantLabelWidgetViewModel());

        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_description_value, viewModel.getActivityDescriptionValueLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_subactivities_title, viewModel.getActivitySubactivitiesHeaderValueLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_catalogues_header, viewModel.getCataloguesHeaderValueLabelViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_observations_title, viewModel.getActivityObservationsHeaderValueLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_activity_packages_title, viewModel.getActivityPackagesHeaderValueLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.activities_browser_details_scheduling_value, viewModel.getActivitySchedulingValueLabelWidgetViewModel());

        // The variant value's visibility comes from the activity-is-selected model, which is
        // separate from its text model.
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_activity_variant_value, viewModel.getActivityIsSelectedVisibilityModel());
        // The description and catalogues sections follow the visibility model inside their value
        // labels. The other sections each use a dedicated visibility model from the view model.
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_description, viewModel.getActivityDescriptionValueLabelWidgetViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_subactivities, viewModel.getSubactivitiesVisibilityModel());
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_catalogues, viewModel.getCataloguesHeaderValueLabelViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_observations, viewModel.getObservationsVisibilityModel());
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_activity_packages, viewModel.getActivityPackagesVisibilityModel());
        VisibilityAdapter.installViewModel(view, R.id.activities_browser_details_scheduling, viewModel.getPlanningTypeVisibilityModel());

        // The three string lists (subactivities, catalogues, observations) all use
        // SimpleItemViewAction, and each adapter gets its own instance.
        LinearLayoutListAdapter.installAdapter(
                view,
                R.id.activities_browser_details_subactivities_list,
                viewModel.getSubactivities(),
                new SimpleItemViewAction());

        LinearLayoutListAdapter.installAdapter(
                view,
                R.id.activities_browser_details_catalogues_list,
                viewModel.getCatalogues(),
                new SimpleItemViewAction());

        LinearLayoutListAdapter.installAdapter(
                view,
                R.id.activities_browser_details_observations_list,
                viewModel.getObservations(),
                new SimpleItemViewAction());

        // Package rows use their own layout and row builder because each item carries a coding and
        // a percentage, not a plain string.
        LinearLayoutListAdapter.installAdapter(
                view,
                R.id.activities_browser_details_activity_packages_list,
                viewModel.getActivityPackages(),
                new ActivityPackageViewAction());

        // Switches the name text between the error colour and the primary text colour as the
        // selection-valid flag changes. The view model's markAsInvalid sets that flag to false,
        // and every new selection sets it back to true.
        TextColorChangeAdapter.installViewModel(view, R.id.activities_browser_details_name, viewModel.getSelectionValidBooleanViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaErrorColor,
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary);
    }

    //Shows each string as a list item prefixed with " - " using a LabelWidgetViewModel
    private class SimpleItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<String> {
        @Override
        public View createView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull String item) {
            // The parent is passed only for layout parameters; with attachToRoot false, the list
            // adapter adds the row itself.
            View view = inflater.inflate(R.layout.activities_browser_details_simple_item, parent, false);
            // Each row gets a new, fixed label view model, so later changes to the list replace
            // rows rather than update them.
            TextViewAdapter.installViewModel(view, R.id.activities_browser_details_simple_list_item, new LabelWidgetViewModel(" - " + item));
            return view;
        }
    }

    private class ActivityPackageViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ActivityPackageValue> {

        @Override
        public View createView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull ActivityPackageValue item) {
            View view = inflater.inflate(R.layout.activities_browser_details_activity_package_item, parent, false);
            // The percentage is appended as is, so a coding displayed as "Aid" with percentage 40
            // gives the row text " - Aid (40%)".
            TextViewAdapter.installViewModel(view,
                    R.id.activities_browser_details_activity_packages_list_item,
                    new LabelWidgetViewModel(" - " + item.getCoding().getDisplay() + " ("+item.getPercentage()+"%)"));
            return view;
        }
    }
}
