/*
 * Screen for creating or editing a single visit. onCreateView fetches a SingleVisitViewModel from
 * the service locator, then either restores its saved state or initializes it from the current
 * activity's navigation parameter. It then binds each widget of the inflated layout to one of the
 * view model's sub-models through adapter helpers. The options menu holds save and cancel actions,
 * both handled by the view model, and onSaveInstanceState stores the view model's state under the
 * key that onCreateView reads back. For unsaved-changes handling, the fragment returns the view
 * model itself.
 */
package com.privivio.cura.client.component.singlevisit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.behavior.MergeVisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.filter.IntegerInputFilter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

public class SingleVisitFragment extends Fragment implements UnsavedChangesPage {


    /**
     * Bundle key shared by onSaveInstanceState and onCreateView; if only one side changed it,
     * Bundle.getSerializable would return null and restoreInstanceState would get null instead of
     * the saved state.
     */
    private static final String MODEL_OBJECT = "SingleVisitViewModel";
    /**
     * Assigned in onCreateView; the menu, save-state and unsaved-changes callbacks all dereference
     * it.
     */
    private SingleVisitViewModel viewModel;

    public SingleVisitFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_visit, container, false);

        // The instance is fetched from the service locator, not constructed by the fragment.
        viewModel = ServiceLocator.get().getSingleVisitViewModel();

        // A non-null bundle means the screen is being recreated, so saved state is restored and
        // initialize is not run again; only a fresh start reads the navigation parameter.
        if (savedInstanceState != null) {
            Serializable restoredViewModel = savedInstanceState.getSerializable(MODEL_OBJECT);
            viewModel.restoreInstanceState(restoredViewModel);
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        // Binds the activity title to the header model.
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getHeaderViewModel());

        EditTextAdapter.installViewModel(view, R.id.single_visit_description, viewModel.getDescriptionModel());


        DateAndTimePickerAdapter.installViewModel(view, R.id.appointment_for_assessment_visit_startdate, viewModel.getStartModel());

        MergeVisibilityAdapter.installViewModel((FloatingLabelView) view.findViewById(R.id.single_visit_duration_label), viewModel.getEndModel());

        // One model per duration choice: 15, 30, 45 and 60 minutes, plus a free value under
        // "other".
        RadioButtonAdapter.installViewModel(view, R.id.single_visit_duration_15, viewModel.getDuration15MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.single_visit_duration_30, viewModel.getDuration30MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.single_visit_duration_45, viewModel.getDuration45MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.single_visit_duration_60, viewModel.getDuration60MinuteModel());
        RadioButtonAdapter.installViewModel(view, R.id.single_visit_duration_other, viewModel.getDurationOtherModel());

        // setFilters replaces any input filters set on the field before, so IntegerInputFilter
        // becomes the only filter on the free duration value.
        EditTextAdapter.installViewModel(view, R.id.single_visit_duration_other_number, viewModel.getDurationOtherValueModel());
        ((EditText)view.findViewById(R.id.single_visit_duration_other_number)).setFilters(new InputFilter[] { new IntegerInputFilter() });
        // The "other" model drives both its radio button and this label's visibility, so the label
        // follows that option.
        VisibilityAdapter.installViewModel(view, R.id.single_visit_duration_other_number_label, viewModel.getDurationOtherModel());

        EditTextAdapter.installViewModel(view, R.id.single_visit_comment, viewModel.getCommentModel());


        //Remove focus from field if no editViews with focus is present and user touches the "other" duration radioButton
        FocusRemovingAdapter.installListener(view, R.id.single_visit_duration_other, new RemoveFocusOnTouchListenerWithFocusableView(view, R.id.single_visit_duration_other_number));

        // Meeting place: three fixed places and an "other" option with free text.
        MergeVisibilityAdapter.installViewModel((FloatingLabelView) view.findViewById(R.id.single_visit_meetingplace), viewModel.getMeetingPlaceViewModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_citizenhome, viewModel.getCitizenHomeModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_hospital, viewModel.getHospitalModel());
        RadioButtonAdapter.installViewModel(view, R.id.radio_adultdaycare, viewModel.getAdultDaycareModel());

        // As with duration, the "other" model drives both the radio button and the visibility of
        // the free-text place layout.
        RadioButtonAdapter.installViewModel(view, R.id.radio_other, viewModel.getOtherModel());
        EditTextAdapter.installViewModel(view, R.id.single_visit_place, viewModel.getPlaceTextModel());
        VisibilityAdapter.installViewModel(view, R.id.single_visit_place_layout, viewModel.getOtherModel());

        // Shows the client-updated timestamp as text.
        TextViewAdapter.installViewModel(view, R.id.single_visit_user_timestamp, viewModel.getClientUpdatedTimestamp());

        //Remove focus from field if no editViews with focus is present and user touches the "other" meetingPlace radioButton
        FocusRemovingAdapter.installListener(view, R.id.radio_other, new RemoveFocusOnTouchListenerWithFocusableView(view, R.id.single_visit_place));

        // The translator-need checkbox plus its text and label, each with its own model.
        CheckboxAdapter.installViewModel(view, R.id.single_visit_need_for_translator, viewModel.getNeedForTranslatorCheckboxModel());
        TextViewAdapter.installViewModel(view, R.id.single_visit_need_for_translator_text, viewModel.getNeedForTranslatorTextModel());
        TextViewAdapter.installViewModel(view, R.id.single_visit_need_for_translator_label, viewModel.getNeedForTranslatorLabelModel());

        // Each activity coding model becomes one row built by
        // CreateSingleVisitActivityValueSetCodingViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.single_visit_activities_list, viewModel.getSingleVisitActivityValueSetCodingViewModels(), new CreateSingleVisitActivityValueSetCodingViewAction());
        // Disables the activities list according to the read-only model.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.single_visit_activities_list, viewModel.getReadOnlyViewModel());


        ButtonAdapter.installViewModel(view, R.id.single_visit_activities, viewModel.getActivitiesButton());


        // Meeting form: normal, video or phone, each with its own model.
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_normal, viewModel.getCitizenMeetingNormal());
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_video, viewModel.getCitizenMeetingVideo());
        RadioButtonAdapter.installViewModel(view, R.id.radio_meeting_phone, viewModel.getCitizenMeetingPhone());


        // Without this call onCreateOptionsMenu is not invoked, and the save and cancel actions
        // would not appear.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_single_visit, menu);

        // The save icon's state is tied to the view model.
        ActionBarIcon.setSaveIcon(this, R.id.single_visit_edit_action, menu, viewModel);

        // The cancel icon uses a calendar-remove glyph and is shown and enabled according to the
        // cancel button model.
        ActionBarIcon.setIconWithVisibilityModel(this, R.id.single_visit_cancel_action, menu,
                CommunityMaterial.Icon.cmd_calendar_remove,
                viewModel.getCancelActionButtonModel().getVisibilityAndEnablementViewModel());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item handled; any other id falls through to the base
        // implementation.
        int itemId = item.getItemId();
        if (itemId == R.id.single_visit_edit_action) {
            // Save calls the view model directly, while cancel is routed through the cancel button
            // model's click.
            viewModel.saveChanges();
            return true;
        }
        if (itemId == R.id.single_visit_cancel_action) {
            viewModel.getCancelActionButtonModel().click();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's serializable state before the base call; onCreateView reads it
        // back under MODEL_OBJECT.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returning the view model here means SingleVisitViewModel is itself an
        // UnsavedChangesModel, so unsaved-changes checks query it directly.
        return viewModel;
    }


    /**
     * {@link FocusRemovingAdapter.RemoveFocusOnTouchListener} which, when the base listener does not
     * consume the touch, focuses onTouchUpFocusableView on touch up.
     */
    private static class RemoveFocusOnTouchListenerWithFocusableView extends FocusRemovingAdapter.RemoveFocusOnTouchListener {
        /**
         * Looked up once in the constructor; it is null when the root view has no such id, and
         * then touch-up does nothing extra.
         */
        private final View onTouchUpFocusableView;

        public RemoveFocusOnTouchListenerWithFocusableView(View rootView, int onTouchUpFocusableViewId) {
            this.onTouchUpFocusableView = rootView.findViewById(onTouchUpFocusableViewId);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A touch consumed by the base listener ends here and the field is not focused.
            if (super.onTouch(v, event)) {
                return true;
            }

            // Only on finger lift, and only if the target field exists, the field gets focus and
            // possibly the keyboard; returning false still lets the touched view handle the event
            // itself.
            if (event.getAction() == MotionEvent.ACTION_UP && onTouchUpFocusableView != null) {
                InputUtility.focusFieldAndShowKeyboardIfApplicable(onTouchUpFocusableView);
                return false;
            }
            return false;
        }
    }

    /**
     * Row factory for the activities list: each model is wrapped in a selector item view that uses
     * the hosting activity as context.
     */
    private class CreateSingleVisitActivityValueSetCodingViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SingleVisitActivityValueSetCodingViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, SingleVisitActivityValueSetCodingViewModel model) {
            SingleVisitActivityValueSetCodingSelectorItemView view = new SingleVisitActivityValueSetCodingSelectorItemView(getActivity());
            view.setViewModel(model);
            return view;
        }
    }
}
