/*
 * Builds the screen for creating or editing an extra or acute visit by inflating one layout and
 * binding each widget to a sub-model of a single view model taken from the service locator. That
 * view model is either restored from the saved-state bundle or initialized from the current
 * activity's navigation parameter, and its state is written back under the same key whenever the
 * fragment saves state. The save menu item calls the view model's save, a BandSelectedEvent
 * returned from another screen arrives through onActivityResult, and the same view model serves as
 * the model for unsaved-change handling. Two nested classes supply a touch listener that moves
 * focus to the custom duration field and a factory for the activity list rows.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.content.Intent;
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

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.BandSelectedEvent;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.singlevisit.SingleVisitActivityValueSetCodingSelectorItemView;
import com.privivio.cura.client.component.singlevisit.SingleVisitActivityValueSetCodingViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.filter.IntegerInputFilter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

public class ExtraOrAcuteVisitFragment extends Fragment implements UnsavedChangesPage {
  /**
   * Bundle key for the view model's serialized state; onSaveInstanceState writes it and
   * onCreateView reads it, so renaming it silently drops state saved under the old key.
   */
  private static final String MODEL_OBJECT = "ExtraOrActuteVisitViewModel";
  private ExtraOrAcuteVisitViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_extra_or_acute_visit, container, false);
    // Must be assigned before any adapter below is installed, because each adapter binds to one of
    // this view model's sub-models.
    viewModel = ServiceLocator.get().getExtraOrAcuteVisitViewModel();
    // On recreation the saved state is restored instead of re-initializing, so unsaved edits
    // survive a rotation; only a first creation reads the navigation parameter.
    if (savedInstanceState != null) {
      viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
    } else {
      viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
    }

    FragmentChangeActivityTitleAdapter.installViewModel(this, rootView, viewModel.getHeaderViewModel());
    DateAndTimePickerAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_startdate, viewModel.getStartDateViewModel());

    // Each duration choice has its own model; the "other" model also controls whether the
    // custom-minutes label is visible.
    RadioButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_15, viewModel.getDuration15MinuteViewModel());
    RadioButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_30, viewModel.getDuration30MinuteViewModel());
    RadioButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_45, viewModel.getDuration45MinuteViewModel());
    RadioButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_60, viewModel.getDuration60MinuteViewModel());
    RadioButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_other, viewModel.getDurationOtherViewModel());
    EditTextAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_other_number, viewModel.getDurationOtherValueViewModel());
    // Touching the "other" option runs the base focus-removing behaviour, then on release focuses
    // the custom-minutes field so a number can be typed immediately.
    FocusRemovingAdapter.installListener(rootView, R.id.extra_or_acute_visit_duration_other,
                                         new RemoveFocusOnTouchListenerWithFocusableView(
                                             rootView,
                                             R.id.extra_or_acute_visit_duration_other_number
                                         ));
    VisibilityAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_duration_other_number_label, viewModel.getDurationOtherViewModel());

    EditText otherDurationNumberEditText = rootView.findViewById(R.id.extra_or_acute_visit_duration_other_number);
    IntegerInputFilter filter = new IntegerInputFilter();
    // setFilters replaces every filter already on the field, so any filter declared in the layout
    // is dropped and only the IntegerInputFilter applies.
    otherDurationNumberEditText.setFilters(new InputFilter[] { filter });

    EditTextAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_comment, viewModel.getCommentViewModel());

    // One row per coding view model in the list, each built by the nested factory below.
    LinearLayoutListAdapter.installAdapter(
        rootView,
        R.id.extra_or_acute_visit_activities_list,
        viewModel.getVisitActivityValueSetCodingViewModels(),
        new CreateSingleVisitActivityValueSetCodingViewAction()
    );

    // The activities list is disabled whenever the read-only model says the visit cannot be
    // edited.
    ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.extra_or_acute_visit_activities_list, viewModel.getReadOnlyViewModel());
    ButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_activities, viewModel.getAddActivitiesButtonViewModel());

    ButtonAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_select_band, viewModel.getSelectBandsButtonViewModel());
    EditTextAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_band, viewModel.getBandViewModel());
    InfixSearchComponentAdapter.installViewModelWithSuggestions(rootView, R.id.extra_or_acute_visit_supplier, viewModel.getSupplierViewModel());
    VisibilityAdapter.installViewModel(rootView, R.id.extra_or_acute_isacute_enabled_layout, viewModel.getDateFieldsVisibilityViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.extra_or_acute_updated_timestamp, viewModel.getClientUpdatedTimestamp());
    TextViewAdapter.installViewModel(rootView, R.id.extra_or_acute_created_timestamp, viewModel.getClientCreatedTimestamp());
    FloatingLabelAdapter.installViewModel(rootView, R.id.extra_or_acute_visit_activities_error, viewModel.getActivitiesListValidationModel());

    RadioButtonAdapter.installViewModel(rootView, R.id.radio_meeting_normal, viewModel.getCitizenMeetingNormal());
    RadioButtonAdapter.installViewModel(rootView, R.id.radio_meeting_video, viewModel.getCitizenMeetingVideo());
    RadioButtonAdapter.installViewModel(rootView, R.id.radio_meeting_phone, viewModel.getCitizenMeetingPhone());

    // Without this, onCreateOptionsMenu is never called and the save action does not appear.
    this.setHasOptionsMenu(true);
    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // data is null when the other screen closes without returning an intent; result is then null
    // and nothing below runs.
    Serializable result = data != null ? data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT) : null;

    // Only request code 100 is handled, and only when the payload is a BandSelectedEvent; any
    // other code or payload type is ignored.
    if (requestCode == 100) {
      if (result instanceof BandSelectedEvent) {
        viewModel.bandSelected((BandSelectedEvent)result);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_save_action, menu);
    ActionBarIcon.setSaveIcon(this, R.id.save_action, menu, viewModel);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save_action) {
      // Returning true consumes the click so the activity does not handle the save item again.
      viewModel.saveChanges();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState (Bundle outState){
    // The view model's state is stored before the superclass call, using the same key that
    // onCreateView reads back.
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    // The fragment's view model doubles as the unsaved-changes model, so it must already be
    // created in onCreateView before this is called.
    return viewModel;
  }

  private static class RemoveFocusOnTouchListenerWithFocusableView extends FocusRemovingAdapter.RemoveFocusOnTouchListener {
    private final View onTouchUpFocusableView;

    public RemoveFocusOnTouchListenerWithFocusableView(View parent, int onTouchUpFocusableViewId) {
      // The target view is looked up once at construction; it is null if the id is absent from the
      // parent, which onTouch checks before using it.
      onTouchUpFocusableView = parent.findViewById(onTouchUpFocusableViewId);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      // If the base listener consumes the event nothing else happens; otherwise, on ACTION_UP the
      // field is focused, and returning false still lets the touched view handle the event itself.
      if (super.onTouch(view, motionEvent)) {
        return true;
      }

      if (motionEvent.getAction() == MotionEvent.ACTION_UP && onTouchUpFocusableView != null) {
        InputUtility.focusFieldAndShowKeyboardIfApplicable(onTouchUpFocusableView);
      }
      return false;
    }
  }

  /**
   * Uses getActivity() as the Context for each row, so rows can only be built while the fragment
   * is attached.
   */
  private class CreateSingleVisitActivityValueSetCodingViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SingleVisitActivityValueSetCodingViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, SingleVisitActivityValueSetCodingViewModel viewModel) {
      SingleVisitActivityValueSetCodingSelectorItemView itemView = new SingleVisitActivityValueSetCodingSelectorItemView(getActivity());
      itemView.setViewModel(viewModel);
      return itemView;
    }
  }
}
