/*
 * Builds the Android view for one activity amount item and binds its widgets to the item's view
 * model through the uihelpers adapters. inflateRealView picks a builder by the item's runtime
 * type. The composite day/evening/night-or-24-hours builders reuse the single and multiple
 * builders, passing their own inflated layout as parent, and then bind a switcher and two radio
 * buttons. Multiple views list one child row per sub-item through the inner create action, which
 * again reuses the single builders. The shared read-only view model is handed to ReadOnlyAdapter
 * so the inflated controls follow its read-only state.
 */
package com.privivio.cura.client.component.activities.amounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PlaceholderAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

/**
 * Supplies the real view for a placeholder holding an ActivityAmountTypeItemViewModel; one
 * instance can inflate any number of item views.
 */
public class ActivityAmountsInflateRealViewAction implements PlaceholderAdapter.InflateRealViewAction<ActivityAmountTypeItemViewModel> {
    /**
     * Shared across every view this instance builds, including the child rows made by the inner
     * class.
     */
    private final ReadOnlyViewModel amountTypeReadOnlyViewModel;
    /**
     * Used by all builders; the inner class gets its inflater as a createView argument instead.
     */
    private final LayoutInflater inflater;

    public ActivityAmountsInflateRealViewAction(ReadOnlyViewModel amountTypeReadOnlyViewModel, LayoutInflater inflater) {
        this.amountTypeReadOnlyViewModel = amountTypeReadOnlyViewModel;
        this.inflater = inflater;
    }

    /**
     * The instanceof checks run top to bottom and the first match wins, so a type that passes
     * several checks always gets the earliest branch. Any item that matches none falls through to
     * the simple layout bound to its value and hint.
     */
    @Override
    public View inflateRealView(ActivityAmountTypeItemViewModel activityAmountTypeItemViewModel, FrameLayout container) {
        if (activityAmountTypeItemViewModel instanceof ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel) {
            return createDayEveningNightHealthcareRelatedAmountView((ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        if (activityAmountTypeItemViewModel instanceof ActivityAmountMultipleHealthcareRelatedViewModel) {
            return createHealthcareRelatedMultipleView((ActivityAmountMultipleHealthcareRelatedViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        if (activityAmountTypeItemViewModel instanceof ActivityAmountMultipleViewModel) {
            return createMultipleView((ActivityAmountMultipleViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        if (activityAmountTypeItemViewModel instanceof ActivityAmountMTimesNViewModel) {
            return createAmountViewNTimesMView((ActivityAmountMTimesNViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        if (activityAmountTypeItemViewModel instanceof ActivityAmountDayEveningNight24HoursItemViewModel) {
            return createDayEveningNightAmountView((ActivityAmountDayEveningNight24HoursItemViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        if (activityAmountTypeItemViewModel instanceof ActivityAmountHealthcareRelatedViewModel) {
            return createHealthcareRelatedView((ActivityAmountHealthcareRelatedViewModel)activityAmountTypeItemViewModel, inflater, container);
        }
        return createAmountView(activityAmountTypeItemViewModel, inflater, container);
    }

    /**
     * The children are inflated with amountView as parent but attachToRoot false, so they only
     * take its layout params and are handed on to the switcher. Both getters are cast, so the item
     * must hold healthcare-related sub-models or a ClassCastException is thrown.
     */
    private View createDayEveningNightHealthcareRelatedAmountView(ActivityAmountHealthcareRelatedDayEveningNight24HoursItemViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View amountView = inflater.inflate(R.layout.amount_day_evening_night_24_hours_amount_view, parent, false);
        ActivityAmountMultipleHealthcareRelatedViewModel multipleViewModel = (ActivityAmountMultipleHealthcareRelatedViewModel)item.getMultipleViewModel();
        View multipleView = createHealthcareRelatedMultipleView(multipleViewModel, inflater, (ViewGroup)amountView);
        View twentyFourHoursView = createHealthcareRelatedView((ActivityAmountHealthcareRelatedViewModel)item.getTwentyFourHoursViewModel(), inflater, (ViewGroup)amountView);
        //  Currently used only for showing error messages for 24-hours data
        VisibilityAdapter.installViewModel(twentyFourHoursView, R.id.create_activity_invalid_amount, item.getValidationErrorVisibility());

        // Accepted as the plain day/evening/night type, so this item type must be a subtype of it.
        setupCommonDayEveningNightTwentyFourHoursAdapter(item, amountView, multipleView, twentyFourHoursView);
        return amountView;
    }

    /**
     * Same shape as the healthcare variant, but the children use the plain multiple and simple
     * layouts and no validation error view is bound.
     */
    private View createDayEveningNightAmountView(ActivityAmountDayEveningNight24HoursItemViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View amountView = inflater.inflate(R.layout.amount_day_evening_night_24_hours_amount_view, parent, false);
        ActivityAmountMultipleViewModel multipleViewModel = item.getMultipleViewModel();
        View multipleView = createMultipleView(multipleViewModel, inflater, (ViewGroup)amountView);
        View twentyFourHoursView = createAmountView(item.getTwentyFourHoursViewModel(), inflater, (ViewGroup)amountView);
        setupCommonDayEveningNightTwentyFourHoursAdapter(item, amountView, multipleView, twentyFourHoursView);
        return amountView;
    }
    /**
     * Binds the two child views and the item's switcher model to the switcher id in amountView.
     * The two radio buttons are bound to separate models.
     */
    private void setupCommonDayEveningNightTwentyFourHoursAdapter(final ActivityAmountDayEveningNight24HoursItemViewModel item, View amountView, View multipleView, View twentyFourHoursView) {
        ReadOnlyAdapter.installDisablingWhenReadOnly(amountView, amountTypeReadOnlyViewModel);
        ViewSwitcherAdapter.installNotifierOnSwitcher(amountView, R.id.create_activity_day_evening_night_24hours_content_switcher, multipleView, twentyFourHoursView, item.getDayEveningNight24HoursViewSwitcher());
        RadioButtonAdapter.installViewModel(amountView, R.id.create_activity_day_evening_night_radiobutton, item.getDayEveningNightRadioButtonModel());
        RadioButtonAdapter.installViewModel(amountView, R.id.create_activity_24_hours_radiobutton, item.getTwentyFourHoursRadioButtonModel());
    }
    /**
     * Inflates the simple layout, which must contain the value edit text and the hint view read by
     * installCommonAdapters.
     */
    private View createAmountView(ActivityAmountTypeItemViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View amountView = inflater.inflate(R.layout.amount_simple_type, parent, false);
        installCommonAdapters(item, amountView);

        return amountView;
    }
    private View createMultipleView(ActivityAmountMultipleViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View multipleView = inflater.inflate(R.layout.amount_multiple_amount_parent_view, parent, false);
        setupCommonMultipleViewAdapters(item, multipleView);
        return multipleView;
    }
    /**
     * Shared by the plain and the healthcare multiple layouts, so both must contain the error view
     * id and the items container id. Each entry of item.getItems() gets a row from
     * ActivityAmountTypesCreateViewAction.
     */
    private void setupCommonMultipleViewAdapters(ActivityAmountMultipleViewModel item, View amountView) {
        VisibilityAdapter.installViewModel(amountView, R.id.create_activity_invalid_checkbox_amount, item.getAmountErrorVisibility());
        LinearLayoutListAdapter.installAdapter(amountView, R.id.create_activity_multiple_items_container, item.getItems(), new ActivityAmountTypesCreateViewAction());
    }

    private View createHealthcareRelatedMultipleView(ActivityAmountMultipleHealthcareRelatedViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View multipleView = inflater.inflate(R.layout.amount_multiple_healthcare_related_amount_parent_view, parent, false);
        setupCommonMultipleViewAdapters(item, multipleView);
        return multipleView;
    }
    /**
     * The common value and hint bindings come first, then a second edit text for the duration with
     * its own hint.
     */
    private View createAmountViewNTimesMView(ActivityAmountMTimesNViewModel item, LayoutInflater inflater, ViewGroup parent)
    {
        View amountView = inflater.inflate(R.layout.amount_n_times_m, parent, false);
        installCommonAdapters(item, amountView);
        EditTextAdapter.installViewModel(amountView, R.id.create_activity_amount_type_duration, item.getActivityDurationValueViewModel());
        EditTextAdapter.setHintText(amountView, R.id.create_activity_amount_type_duration_label, item.getDurationHintString());
        return amountView;
    }

    /**
     * Has no editable value. It shows a summary text and a button whose clicks go to the item's
     * view model.
     */
    private View createHealthcareRelatedView(ActivityAmountHealthcareRelatedViewModel item, LayoutInflater inflater, ViewGroup parent) {
        View amountView = inflater.inflate(R.layout.amount_healthcare_related, parent, false);
        ReadOnlyAdapter.installDisablingWhenReadOnly(amountView, amountTypeReadOnlyViewModel);
        // Gives the item an enablement model derived from the shared read-only model, so its
        // dependent state can follow read-only mode.
        item.setDependentVisibilityAndEnablementViewModel(ReadOnlyAdapter.getEnablementModel(amountTypeReadOnlyViewModel));
        TextViewAdapter.installViewModel(amountView, R.id.create_activity_amount_type_value, item.getSummaryTextViewModel());
        ViewClickAdapter.installViewModel(amountView, R.id.create_activity_amount_edit_healthcare_related_amount, item.getAmountClickedButtonViewModel());
        return amountView;
    }
    /**
     * Binds the editable value and the hint label that are common to the simple and the N times M
     * layouts.
     */
    private void installCommonAdapters(ActivityAmountTypeItemViewModel item, View amountView) {
        ReadOnlyAdapter.installDisablingWhenReadOnly(amountView, amountTypeReadOnlyViewModel);
        EditTextAdapter.installViewModel(amountView, R.id.create_activity_amount_type_value, item.getActivityAmountValueViewModel());
        EditTextAdapter.setHintText(amountView, R.id.create_activity_amount_type, item.getAmountTypeHintString());
    }
    /**
     * Non-static so it can reach amountTypeReadOnlyViewModel and the outer builders.
     */
    private final class ActivityAmountTypesCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ActivityAmountMultipleViewModel.ActivityAmountMultipleItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, ActivityAmountMultipleViewModel.ActivityAmountMultipleItemViewModel item) {
            View amountView = inflater.inflate(R.layout.amount_multiple_amount_child_view, parent, false);
            // Read-only disabling is installed on the checkbox id only, not on the whole row.
            ReadOnlyAdapter.installDisablingWhenReadOnly(amountView, R.id.create_activity_day_evening_night_checkbox, amountTypeReadOnlyViewModel);
            // Makes the row's visibility model depend on the same enablement model.
            item.getAmountVisibilityViewModel().setDependentModel(ReadOnlyAdapter.getEnablementModel(amountTypeReadOnlyViewModel));
            LinearLayout amountTypeLayout = (LinearLayout)amountView.findViewById(R.id.amount_multiple_amount_child_amount_type_layout);
            // Healthcare-related sub-items get the summary-and-button view plus a hint. Every
            // other sub-item gets the simple layout whatever its subtype, so an N times M sub-item
            // shows no duration field here.
            if (item.getAmountTypeItemViewModel() instanceof ActivityAmountHealthcareRelatedViewModel)
            {
                amountTypeLayout.addView(createHealthcareRelatedView((ActivityAmountHealthcareRelatedViewModel)item.getAmountTypeItemViewModel(), inflater, amountTypeLayout));
                EditTextAdapter.setHintText(amountView, R.id.create_activity_amount_type, item.getAmountTypeItemViewModel().getAmountTypeHintString());
            }
            else
            {
                amountTypeLayout.addView(createAmountView(item.getAmountTypeItemViewModel(), inflater, amountTypeLayout));
            }
            // The nested amount layout's visibility and enablement follow the row's model, and the
            // checkbox is bound after it.
            VisibilityAndEnablementAdapter.installViewModel(amountView, R.id.amount_multiple_amount_child_amount_type_layout, item.getAmountVisibilityViewModel());
            CompoundButtonAdapter.installViewModel(amountView, R.id.create_activity_day_evening_night_checkbox, item.getAmountTypeShouldBeGivenCheckBox());
            return amountView;
        }
    }
}
