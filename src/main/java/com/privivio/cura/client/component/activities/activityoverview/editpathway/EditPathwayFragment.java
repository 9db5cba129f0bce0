/*
 * Builds the pathway edit form by binding each view in edit_pathway_fragment to a sub-model of an
 * EditPathwayViewModel taken from the service locator. On a fresh start the view model is
 * initialized from the hosting activity's navigation parameter. After recreation it is restored
 * from the serializable snapshot that onSaveInstanceState stored under EDITED_PATHWAY_VIEW_MODEL.
 * onViewCreated adds save and save-and-order menu items that record the chosen save action on the
 * view model before the save starts. The same view model also serves as the unsaved-changes model
 * for the hosting activity.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.pathway.SaveActionsEnum;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class EditPathwayFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key shared by onSaveInstanceState and the restore branch of onCreateView; both must
     * use the same key.
     */
    public static final String EDITED_PATHWAY_VIEW_MODEL = "EditedPathway";

    private EditPathwayViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is restored or initialized before any binding, so every getter called
        // below reads the prepared state.
        viewModel = ServiceLocator.get().getEditPathwayViewModel();

        // A non-null bundle means the fragment is being recreated, for example after a
        // configuration change, so the saved snapshot takes precedence over the navigation
        // parameter.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(EDITED_PATHWAY_VIEW_MODEL));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        View rootView = inflater.inflate(R.layout.edit_pathway_fragment, container, false);

        TextViewAdapter.installViewModel(rootView, R.id.pathway_name, viewModel.getPathwayNameViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.missing_configuration_warning_message, viewModel.getMissingConfigurationWarning());
        TextViewAdapter.installViewModel(rootView, R.id.pathway_paragraph, viewModel.getParagraphViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.pathway_referred_from, viewModel.getReferredFromModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.pathway_start, viewModel.getPeriodStartDateViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.pathway_end, viewModel.getPeriodEndDateViewModel());
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_close_reason, viewModel.getClosedReasonComboViewModel(), getResources().getString(R.string.pathway_ending_reason));
        TextViewAdapter.installViewModel(rootView, R.id.pathway_description, viewModel.getDescriptionViewModel());
        // The pathway activities are rendered as rows inside the bottom layout, and each row is
        // built by PathwayActivitiesCreateViewAction.
        LinearLayoutListAdapter.installAdapter(rootView.findViewById(R.id.pathway_create_bottom_layout), R.id.pathway_activities_list, viewModel.getPathwayActivities(),
                new PathwayActivitiesCreateViewAction());
        // The supplier field binds to the infix search model held inside the supplier view model,
        // not to the supplier view model itself.
        InfixSearchComponentAdapter.installViewModel(rootView, R.id.pathway_supplier, viewModel.getSupplierViewModel().getInfixSearchViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.pathway_remark, viewModel.getRemarkViewModel());
        CompoundButtonAdapter.installViewModel(rootView, R.id.pathway_delayed_start_checkbox, viewModel.getIsDelayedStartViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.pathway_earliest_start_date, viewModel.getEarliestStartDateViewModel());
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_delayed_start_reason, viewModel.getDelayedReasonComboboxViewModel(), getString(R.string.create_activity_future_start_reason));
        VisibilityAdapter.installViewModel(rootView, R.id.pathway_delayed_start_enabled_layout, viewModel.getDelayedStartEnabledVisibilityViewModel());

        DateAndTimePickerAdapter.installViewModel(rootView, R.id.service_followup, viewModel.getFollowUpDateViewModel());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(rootView, R.id.service_responsible_followup_organization, viewModel.getFollowUpSearchViewModel());
        // The delivery instructions icon has two bindings on the same view: a visibility model
        // here and a click model on the next line.
        VisibilityAdapter.installViewModel(rootView, R.id.delivery_instructions_icon, viewModel.getDeliveryInstuctionsIconActionVisibility());
        ViewClickAdapter.installViewModel(rootView, R.id.delivery_instructions_icon, viewModel.getReadDeliveryInstructionsButtonViewModel());

        CompoundButtonAdapter.installViewModel(rootView, R.id.pathway_transportation_right, viewModel.getTransportationRightsViewModel());
        VisibilityAdapter.installViewModel(rootView, R.id.pathway_transportation_right_enabled_layout, viewModel.getTransportationRightEnabledVisibilityViewModel());
        VisibilityAdapter.installViewModel(rootView, R.id.pathway_transportation_right_layout, viewModel.getTransportationRightVisibilityViewModel());
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_transportation_provider, viewModel.getSseCuraTransportationProviderComboboxViewModel(),
                getResources().getString(R.string.create_service_transportation_provider));
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_transportation_pickup, viewModel.getSseCuraPickupComboboxViewModel(),
                getResources().getString(R.string.create_service_transportation_pickup));
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_transportation_information, viewModel.getSseCuraInformationAboutTransportationComboboxViewModel(),
                getResources().getString(R.string.create_service_transportation_information));
        ComboboxAdapter.installViewModel(rootView, R.id.pathway_transportation_arrangement_directions, viewModel.getTransportationArrangementDirectionsComboboxViewModel(),
                getResources().getString(R.string.create_service_transportation_arrangement_directions));
        EditTextAdapter.installViewModel(rootView, R.id.pathway_transportation_comment, viewModel.getTransportationCommentViewModel());

        // Read-only mode disables the top and bottom layouts and several individual views, and
        // switches the root background between two colours.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_create_top_layout, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_create_bottom_layout, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_end, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_remark, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_transportation_right, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.pathway_transportation_right_enabled_layout, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        TextViewAdapter.installViewModel(rootView, R.id.pathway_user_created_timestamp, viewModel.getClientCreatedTimestamp());
        TextViewAdapter.installViewModel(rootView, R.id.pathway_user_updated_timestamp, viewModel.getClientUpdatedTimestamp());

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the view model's serializable snapshot, which onCreateView reads back when the
        // fragment is recreated.
        outState.putSerializable(EDITED_PATHWAY_VIEW_MODEL, viewModel.getSaveInstanceState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing the view lifecycle owner removes the provider when the fragment's view is
        // destroyed, so recreated views do not add duplicate menu items.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                // In NEVER_EDITABLE mode no menu is inflated, so neither save item exists.
                if (viewModel.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE) {
                    return;
                }

                menuInflater.inflate(R.menu.menu_pathway_save_order, menu);
                ActionBarIcon.setEditSaveIcon(EditPathwayFragment.this, R.id.save_action, menu, viewModel);
                // The save-and-order icon's visibility and its colour on validation errors come
                // from separate view model sub-models.
                ActionBarIcon.setIconWithVisibilityModel(EditPathwayFragment.this, R.id.save_order_action, menu, CuraFont.Icon.Cura_font_icon_save_and_send_android,
                        viewModel.getSaveAndOrderMenuVisibilityModel());
                ActionBarIcon.setColorChangeOnValidationError(EditPathwayFragment.this, R.id.save_order_action, menu, viewModel.getSaveAndOrderButtonModel());
                MenuItemAdapter.installVisibilityModel(EditPathwayFragment.this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Plain save sets SAVE and saves directly, while save-and-order sets
                // SAVE_AND_ORDER and then clicks the button model. In both cases the action is set
                // before the save is triggered.
                if (menuItem.getItemId() == R.id.save_action) {
                    viewModel.setSaveAction(SaveActionsEnum.SAVE);
                    viewModel.saveChanges();
                    return true;
                } else if (menuItem.getItemId() == R.id.save_order_action) {
                    viewModel.setSaveAction(SaveActionsEnum.SAVE_AND_ORDER);
                    viewModel.getSaveAndOrderButtonModel().click();
                    return true;
                }
                // Returning false leaves any other item to other menu providers.
                return false;
            }
        }, getViewLifecycleOwner());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Creates one row per pathway activity that shows its activity string and is disabled in
     * read-only mode.
     */
    private class PathwayActivitiesCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<PathwayConfiguration.PathwayActivity> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater layoutInflater, PathwayConfiguration.PathwayActivity activity) {
            View view = layoutInflater.inflate(R.layout.edit_pathway_activity_item, parent, false);
            // This local viewModel hides the fragment field, which is why the read-only model
            // below is reached through EditPathwayFragment.this.
            TextValueWidgetViewModel viewModel = new TextValueWidgetViewModel(activity.getActivityString());

            TextViewAdapter.installViewModel(view, R.id.pathway_activity_item, viewModel);
            ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.pathway_activity_item, EditPathwayFragment.this.viewModel.getReadOnlyViewModel());

            return view;
        }
    }
}
