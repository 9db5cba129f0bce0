/*
 * Builds the request decision form. onCreateView takes a view model from the service locator,
 * restores it from saved state or initializes it from the navigation parameter, then binds each
 * widget to one of its sub-models through adapter helpers. Unless the dialog mode is
 * NEVER_EDITABLE, an options menu (save, pin as unfinished, info) routes each item to the view
 * model. The view model's state is written under one bundle key and read back on recreation, and
 * the view model also acts as the unsaved-changes model.
 */
package com.privivio.cura.client.component.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.request.model.RequestDecisionActivityViewModel;
import com.privivio.cura.client.component.request.model.RequestDecisionViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;

public class RequestDecisionFragment extends Fragment implements UnsavedChangesPage {

  /**
   * Bundle key shared by onSaveInstanceState, which writes the view model state, and onCreateView,
   * which reads it back.
   */
  private static final String MODEL_OBJECT = "RequestDecisionFragment";

  /**
   * Assigned in onCreateView; the menu callbacks and onSaveInstanceState read it, so they depend
   * on onCreateView having run first.
   */
  private RequestDecisionViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_request_decision, container, true);

    // The view model must be restored or initialized by one of the branches below before any
    // adapter binds to it.
    viewModel = ServiceLocator.get().getRequestDecisionViewModel();

    // With a saved instance state the view model is restored from it,
    // otherwise it is initialized from the navigation parameter.

    if (savedInstanceState != null) {
      Serializable state = savedInstanceState.getSerializable(MODEL_OBJECT);
      if (state != null) {
        viewModel.restoreInstanceState(state);
      } else {
        // A saved bundle that lacks this key stops creation here instead of binding widgets to an
        // uninitialized view model.
        throw new IllegalStateException("savedInstanceState.getSerializable(" + MODEL_OBJECT + ") is null");
      }
    } else {
      // On first creation the parameter given to the hosting activity when it was navigated to
      // seeds the view model.
      NavigationParameter parameter = ActivityBase.getNavigationParameter(getActivity());
      viewModel.initialize(parameter);
    }

    // Disables everything inside the editable-content container while the read-only model says so,
    // and switches the background between the read-only dialog colour and the normal window
    // colour.
    ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.request_decision_editable_content, viewModel.getReadOnlyViewModel());
    ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

    // Both section labels follow the add-non-granted button's visibility and enablement model, so
    // they show and hide together with that button.
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.request_decision_granted_activities_label, viewModel.getAddNonGrantedActivitiesButton().getVisibilityAndEnablementViewModel());
    VisibilityAndEnablementAdapter.installViewModel(rootView, R.id.request_decision_non_granted_activities_label, viewModel.getAddNonGrantedActivitiesButton().getVisibilityAndEnablementViewModel());
    // The old date is shown as read-only text and the new one through a picker; the view switcher
    // bound below lets the view model choose which of the two is visible.
    TextViewAdapter.installViewModel(rootView, R.id.request_decision_date_old_readonly, viewModel.getOldDateReadonlyViewModel());
    DateAndTimePickerAdapter.installViewModel(rootView, R.id.request_decision_date_editable, viewModel.getDecidedDatePickerViewModel());
    TextViewAdapter.installViewModel(rootView, R.id.request_decision_case, viewModel.getCaseTypeViewModel());
    ViewSwitcherAdapter.installNotifierOnSwitcher(rootView, R.id.decided_date_view_switcher, viewModel.getDecidedDateViewSwitcher());
    EditTextAdapter.installViewModel(rootView, R.id.request_decision_comment, viewModel.getCommentViewModel());
    ButtonAdapter.installViewModel(rootView, R.id.request_decision_add_non_granted_activities, viewModel.getAddNonGrantedActivitiesButton());

    // Each list is filled from its own list of activity view models, and the adapter builds one
    // row per entry with the given view action.
    LinearLayoutListAdapter.installAdapter(rootView, R.id.granted_activities_list,viewModel.getGrantedActivitiesForCitizen(), new RequestDecisionGrantedActivityViewAction());
    LinearLayoutListAdapter.installAdapter(rootView, R.id.nonGranted_activities_list, viewModel.getNonGrantedActivitiesViewModels(), new RequestDecisionNonGrantedActivityViewAction());

    // Decision and refusal are two radio buttons, each bound to its own model of the case type.
    RadioButtonAdapter.installViewModel(rootView, R.id.request_decision_type_decision_radio_button, viewModel.getCaseTypeDecisionRadioButtonViewModel());
    RadioButtonAdapter.installViewModel(rootView, R.id.request_decision_type_refusal_radio_button, viewModel.getCaseTypeRefusalRadioButtonViewModel());

    // Without this call onCreateOptionsMenu is not invoked for this fragment.
    setHasOptionsMenu(true);
    return rootView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // In NEVER_EDITABLE mode nothing is inflated, so the save, unfinished and info items do not
    // exist and cannot be selected.
    if (viewModel.getMode() != DialogViewModel2.DialogMode.NEVER_EDITABLE) {
      inflater.inflate(R.menu.menu_request_decision, menu);
      // The unfinished icon follows the read-only model, while the save item's icon is driven by
      // the view model itself.
      ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getReadOnlyViewModel());
      ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);

      ActionBarIcon.setIcon(this, R.id.info_action, menu, CommunityMaterial.Icon.cmd_alert_circle_outline);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();

    // Each recognised item is handed to the view model and consumed by returning true.
    if (id == R.id.save_action) {
      viewModel.saveChanges();
      return true;
    }

    if (id == R.id.unfinished_action) {
      viewModel.pinChanges();
      return true;
    }

    if (id == R.id.info_action) {
      viewModel.showInfoMessage();
      return true;
    }

    // Unrecognised items fall through to the default fragment handling.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // If this snapshot were null, recreation would throw in onCreateView, since a missing value
    // under this key is rejected there.
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    super.onSaveInstanceState(outState);
  }

  @Override
  public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
    // The activity reaches this model through getUnsavedChangesFragment to check for unsaved
    // changes.
    return viewModel;
  }

  /**
   * Builds one row for a non-granted activity from the shared selector layout, binding its name
   * text and checkbox to that entry's models.
   */
  private class RequestDecisionNonGrantedActivityViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestDecisionActivityViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, RequestDecisionActivityViewModel activity) {
      View view = inflater.inflate(R.layout.item_request_decision_activity_selector, parent, false);
      TextViewAdapter.installViewModel(view, R.id.granted_activity_name, activity.getActivityNameModel());
      // Two adapters bind the same checkbox: this one controls whether it can be toggled, the next
      // its checked state.
      EnablementAdapter.installViewModel(view, R.id.granted_activity_checkbox, activity.getIsEnabledViewModel());
      CompoundButtonAdapter.installViewModel(view, R.id.granted_activity_checkbox, activity.getIsCheckedViewModel());

      return view;
    }
  }

  /**
   * Rows for granted activities use the same layout and bindings as the non-granted rows; the two
   * differ only in which list they are installed on.
   */
  private class RequestDecisionGrantedActivityViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestDecisionActivityViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, RequestDecisionActivityViewModel activity) {
      View view = inflater.inflate(R.layout.item_request_decision_activity_selector, parent, false);
      TextViewAdapter.installViewModel(view, R.id.granted_activity_name, activity.getActivityNameModel());
      EnablementAdapter.installViewModel(view, R.id.granted_activity_checkbox, activity.getIsEnabledViewModel());
      CompoundButtonAdapter.installViewModel(view, R.id.granted_activity_checkbox, activity.getIsCheckedViewModel());

      return view;
    }
  }
}
