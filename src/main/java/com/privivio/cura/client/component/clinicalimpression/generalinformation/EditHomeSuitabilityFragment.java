/*
 * Builds the home suitability form from a HomeSuitabilityViewModel taken from the service locator,
 * which is initialized from the navigation parameter or restored from saved state. It then binds
 * the form section by section: property, ownership and access, kitchen, living room, bedroom and
 * bathroom. Each section binds labels, yes/no/unknown selectors, radio buttons and free-text
 * fields to the sub-models that the view model exposes. The install helpers pair each layout id
 * with one getter, so a new field needs both a view in the layout and a call in the matching
 * helper. The menu actions, the history title and the unsaved-changes hook all use the same view
 * model field.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class EditHomeSuitabilityFragment extends Fragment implements UnsavedChangesPage
{
    /** The variable for storing the view model when leaving the fragment */
    private static final String MODEL_OBJECT = "EditHomeSuitabilityFragment";

    /** The home suitability model */
    private HomeSuitabilityViewModel viewModel ;

    @Override
    public void onCreate(@Nullable Bundle aSavedInstanceBundle)
    {
        // Without this call the options menu methods below are never called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(aSavedInstanceBundle);
    }

    @SuppressWarnings("checkstyle:magicnumber")
    @Override
    public View onCreateView(LayoutInflater anInflater,
                             ViewGroup aContainer,
                             Bundle aSavedInstanceState)
    {
        // The model has to be assigned before the state branch, and before any other method reads
        // the field, because every later callback uses it.
        viewModel = ServiceLocator.get().getHomeSuitabilityViewModel();

        View myRoot = anInflater.inflate(R.layout.fragment_edit_home_suitability, aContainer, false);

        // A non-null bundle means recreation, so the model restores the state saved under
        // MODEL_OBJECT instead of being initialized again from the navigation parameter.
        if (aSavedInstanceState != null)
        {
            viewModel.restoreInstanceState(aSavedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));

        }
        // This overload takes the view id edit_home_suitability as well as the root; it runs after
        // the model is loaded, so the read-only model belongs to the item shown.
        ReadOnlyAdapter.installDisablingWhenReadOnly(myRoot, R.id.edit_home_suitability, viewModel.getReadOnlyViewModel());

        TextViewAdapter.installViewModel(myRoot, R.id.text_view_header_home_suitability, viewModel.getHeaderHomeSuitabilityLabelViewModel());

        // The section helpers bind views to models and share nothing except the view model, so
        // their order does not matter. Each helper looks up ids that must exist in
        // fragment_edit_home_suitability; a missing id makes findViewById return null, and that
        // null is passed to the adapter.
        installPropertyModels(myRoot, this.viewModel);
        installOwnershipModels(myRoot, this.viewModel);
        installKitchenModels(myRoot, this.viewModel);
        installLivingRoomModels(myRoot, this.viewModel);
        installBedRoomModels(myRoot, this.viewModel);
        installBathRoomModels(myRoot, this.viewModel);

        // These six ids are the comment EditTexts already bound in the section helpers; each one
        // is capped at the width it has at this moment.
        setFixedLength(myRoot, R.id.comment_owner);
        setFixedLength(myRoot, R.id.comment_accessibility_comments);
        setFixedLength(myRoot, R.id.comment_kitchen_comments);
        setFixedLength(myRoot, R.id.comment_living_room_comments);
        setFixedLength(myRoot, R.id.comment_bedroom_comments);
        setFixedLength(myRoot, R.id.comment_bathroom_comments);

        TextViewAdapter.installViewModel(myRoot, R.id.general_information_user_timestamp, viewModel.getClientUpdatedTimestamp());

        // The title is stored on the model; onActivityCreated shows it in the toolbar only when
        // the model is read-only.
        viewModel.setTitle(getResources().getString(R.string.header_home_suitability));

        return myRoot;
    }

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle aSavedInstanceState)
    {
        super.onActivityCreated(aSavedInstanceState);

        // Unlike the general information screen, this check asks only whether the model is
        // read-only and does not check for multiple versions before installing the title with the
        // history counter.
        if (viewModel.isReadOnly())
        {
            // The host activity must be an AppCompatActivity, or this cast throws.
            AppCompatActivity cactivity = (AppCompatActivity)getActivity();
            ActivityTitleAdapter.installTitleViewModelWithHistory(
                cactivity, R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle aBundle)
    {
        // The model state is added after the superclass call, under the same key that onCreateView
        // reads back on recreation.
        super.onSaveInstanceState(aBundle);

        aBundle.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
    }

    @Override
    public void onCreateOptionsMenu(Menu aMenu, MenuInflater anInflater)
    {
        anInflater.inflate(R.menu.menu_edit_with_history, aMenu);

        // The icon and visibility of the save action are both taken from the model, so the menu
        // follows the model's edit state rather than fixed menu XML.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, aMenu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, aMenu, viewModel.getEditSaveVisibility());

        HistoryActionIconAdapter.addHistoryIcons(this, aMenu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges()
    {
        // The hosting activity finds this fragment by id and uses this model to handle unsaved
        // changes.
        return viewModel;
    }

    /**
     * Binds the property section: eight labels, two yes/no/unknown selectors for house and
     * multistory building, the number-of-rooms text field and four ownership-type radio buttons.
     */
    private void installPropertyModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_house, aHomeSuitabilityViewModel.getHouseLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_multistory_building, aHomeSuitabilityViewModel.getMultistoryBuildingLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_number_of_rooms, aHomeSuitabilityViewModel.getNumberOfRoomsLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_ownership_type, aHomeSuitabilityViewModel.getOwnershipTypeLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_private_property, aHomeSuitabilityViewModel.getPrivatePropertyLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_rented_property, aHomeSuitabilityViewModel.getRentedPropertyLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_shared_property, aHomeSuitabilityViewModel.getSharedPropertyLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_owner_type_unknown, aHomeSuitabilityViewModel.getOwnerTypeUnknownLabelViewModel());

        // YesNoUnknownAdapter takes the plain View from findViewById, while the EditText and
        // RadioButton views below are cast first; a view of another type under those ids would
        // throw ClassCastException.
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_house), aHomeSuitabilityViewModel.getHouseModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_multistory_building), aHomeSuitabilityViewModel.getMultistoryBuildingModel());

        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.input_number_of_rooms), aHomeSuitabilityViewModel.getNumberOfRoomsModel());

        // Each of the four ownership radio buttons is bound to its own model; this method adds no
        // coupling between them, so any mutual exclusion has to come from those models or from the
        // layout.
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_private_property), aHomeSuitabilityViewModel.getPrivatePropertyModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_rented_property), aHomeSuitabilityViewModel.getRentedPropertyModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_shared_property), aHomeSuitabilityViewModel.getSharedPropertyModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_owner_type_unknown), aHomeSuitabilityViewModel.getOwnershipTypeUnknownModel());
    }

    /**
     * Binds ownership and access: ten labels, the owner comment field, eight yes/no/unknown
     * selectors and the accessibility comment field.
     */
    private void installOwnershipModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_owner, aHomeSuitabilityViewModel.getOwnerLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_listed_property, aHomeSuitabilityViewModel.getListedPropertyLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_keybox, aHomeSuitabilityViewModel.getKeyboxLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_accessibility, aHomeSuitabilityViewModel.getAccessibilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_internal_stairs, aHomeSuitabilityViewModel.getInternalStairsLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_external_stairs, aHomeSuitabilityViewModel.getExternalStairsLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_elevator, aHomeSuitabilityViewModel.getElevatorLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_doorstep, aHomeSuitabilityViewModel.getDoorstepLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_level_differences, aHomeSuitabilityViewModel.getLevelDifferencesLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_accessibility_comments, aHomeSuitabilityViewModel.getAccessibilityCommentsLabelViewModel());

        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_owner), aHomeSuitabilityViewModel.getOwnerModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_listed_property), aHomeSuitabilityViewModel.getListedPropertyModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_keybox), aHomeSuitabilityViewModel.getKeyboxModel());
        // Only this selector in the section passes three string resources, in the order suitable,
        // unsuitable, not evaluated, so its options read differently from those of the
        // two-argument overload used by the others.
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_accessibility), aHomeSuitabilityViewModel.getAccessibilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_internal_stairs), aHomeSuitabilityViewModel.getInternalStairsModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_external_stairs), aHomeSuitabilityViewModel.getExternalStairsModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_elevator), aHomeSuitabilityViewModel.getElevatorModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_doorstep), aHomeSuitabilityViewModel.getDoorstepModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_level_differences), aHomeSuitabilityViewModel.getLevelDifferencesModel());

        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_accessibility_comments), aHomeSuitabilityViewModel.getAccessibilityCommentsModel());
    }

    /**
     * Binds the kitchen section: four labels, a suitability selector with the suitable, unsuitable
     * and not-evaluated texts, gas and electricity selectors with the two-argument overload, and
     * the kitchen comment field.
     */
    private void installKitchenModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_kitchen_suitability, aHomeSuitabilityViewModel.getKitchenSuitabilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_kitchen_gas, aHomeSuitabilityViewModel.getKitchenGasLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_kitchen_electricity, aHomeSuitabilityViewModel.getKitchenElectricityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_kitchen_comments, aHomeSuitabilityViewModel.getKitchenCommentsLabelViewModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_kitchen_suitability), aHomeSuitabilityViewModel.getKitchenSuitabilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_kitchen_gas), aHomeSuitabilityViewModel.getKitchenGasModel());
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_kitchen_electricity), aHomeSuitabilityViewModel.getKitchenElectricityModel());

        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_kitchen_comments), aHomeSuitabilityViewModel.getKitchenCommentsModel());
    }

    /**
     * Binds the living room section: two labels, a suitability selector with the suitable,
     * unsuitable and not-evaluated texts, and the living room comment field.
     */
    private void installLivingRoomModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_living_room_suitability, aHomeSuitabilityViewModel.getLivingRoomSuitabilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_living_room_comments, aHomeSuitabilityViewModel.getLivingRoomCommentsLabelViewModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_living_room_suitability), aHomeSuitabilityViewModel.getLivingRoomSuitabilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);
        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_living_room_comments), aHomeSuitabilityViewModel.getLivingRoomCommentsModel());
    }

    /**
     * Binds the bedroom section in the same pattern as the living room: two labels, a suitability
     * selector with the suitable texts and a comment field.
     */
    private void installBedRoomModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bedroom_suitability, aHomeSuitabilityViewModel.getBedroomSuitabilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bedroom_comments, aHomeSuitabilityViewModel.getBedroomCommentsLabelViewModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_bedroom_suitability), aHomeSuitabilityViewModel.getBedRoomSuitabilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);
        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_bedroom_comments), aHomeSuitabilityViewModel.getBedRoomCommentsModel());
    }

    /**
     * Binds the bathroom section: ten labels, bathroom and toilet suitability selectors with the
     * suitable texts, five bath-type radio buttons, the floor drain selector and the bathroom
     * comment field.
     */
    private void installBathRoomModels(View aRoot, HomeSuitabilityViewModel aHomeSuitabilityViewModel)
    {
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bathroom_suitability, aHomeSuitabilityViewModel.getBathroomSuitabilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_toilet_suitability, aHomeSuitabilityViewModel.getToiletSuitabilityLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bath_type, aHomeSuitabilityViewModel.getBathTypeLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bathtub, aHomeSuitabilityViewModel.getBathtubLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_sitting_bathtub, aHomeSuitabilityViewModel.getSittingBathtubLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_shower, aHomeSuitabilityViewModel.getShowerLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_sink_and_shower, aHomeSuitabilityViewModel.getSinkAndShowerLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bath_type_unknown, aHomeSuitabilityViewModel.getBathTypeUnknownLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_floor_drain, aHomeSuitabilityViewModel.getFloorDrainLabelViewModel());
        TextViewAdapter.installViewModel(aRoot, R.id.label_home_suitability_bathroom_comments, aHomeSuitabilityViewModel.getBathroomCommentsLabelViewModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_bathroom_suitability), aHomeSuitabilityViewModel.getBathRoomSuitabilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);
        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_toilet_suitability), aHomeSuitabilityViewModel.getToiletSuitabilityModel(), R.string.label_home_suitability_suitable, R.string.label_home_suitability_unsuitable, R.string.label_home_suitability_not_evaluated);

        // Each of the five bath-type radio buttons gets its own model, as with the ownership type;
        // nothing here clears the others when one is chosen.
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_bathtub), aHomeSuitabilityViewModel.getBathtubModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_sitting_bathtub), aHomeSuitabilityViewModel.getSittingBathtubModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_shower), aHomeSuitabilityViewModel.getShowerModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_sink_and_shower), aHomeSuitabilityViewModel.getSinkAndShowerModel());
        RadioButtonAdapter.installViewModel((RadioButton)aRoot.findViewById(R.id.radio_bath_type_unknown), aHomeSuitabilityViewModel.getBathTypeUnknownModel());

        YesNoUnknownAdapter.installYesNoUnknownViewModel(aRoot.findViewById(R.id.yes_no_unknown_floor_drain), aHomeSuitabilityViewModel.getFloorDrainModel());
        EditTextAdapter.installViewModel((EditText)aRoot.findViewById(R.id.comment_bathroom_comments), aHomeSuitabilityViewModel.getBathRoomCommentsModel());
    }

    /**
     * Sets the maximum width of the EditText to the width it reports at call time, so it does not
     * grow past that as text is typed. The id must resolve to an EditText under aRoot; a missing
     * view makes getWidth throw NullPointerException, and another view type makes the cast throw.
     */
    private void setFixedLength(View aRoot, int anId)
    {
        EditText commentEditText = (EditText)aRoot.findViewById(anId);
        commentEditText.setMaxWidth(commentEditText.getWidth());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem aMenuItem)
    {
        // Save is handled first and consumes the event; otherwise the history adapter gets the id,
        // and only ids that it does not handle go to the framework default.
        if (aMenuItem.getItemId() == R.id.save_action)
        {
            viewModel.saveChanges();
            return true;
        }
        else if (HistoryActionIconAdapter.handlePossibleHistoryAction(aMenuItem.getItemId(), viewModel))
        {
            return true;
        }

        return super.onOptionsItemSelected(aMenuItem);
   }

}
