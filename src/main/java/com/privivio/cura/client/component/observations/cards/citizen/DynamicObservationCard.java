/*
 * Displays a citizen-context card whose rows are observation items, with one row view per
 * DynamicObservationItemViewModel. The two-argument constructor picks the header string from the
 * runtime type of the card view model before passing both to the base list view. createItemView
 * then inflates each row and binds every widget to the matching property of the item view model.
 * Header taps are forwarded to the card view model.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationAdministrationNotesCardViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * @see DynamicObservationAllCardViewModel
 * @see DynamicObservationRoleBasedCardViewModel
 */
public class DynamicObservationCard extends AbstractCitizenContextCardListView<DynamicObservationAbstractCardViewModel, DynamicObservationItemViewModel> {

    /**
     * Passes only the context to the base class; no view model or header label is supplied here.
     */
    public DynamicObservationCard(Context context) {
        super(context);
    }

    public DynamicObservationCard(Context context, DynamicObservationAbstractCardViewModel dynamicObservationAbstractCardViewModel) {
        // The header resource is resolved before the base constructor runs, so an unsupported
        // model type aborts construction with an IllegalArgumentException.
        super(context, dynamicObservationAbstractCardViewModel, getLabelKey(dynamicObservationAbstractCardViewModel));
    }

    /**
     * The checks run top to bottom and the first matching subtype wins; for example, a
     * SubGoalObservationsCardViewModel yields sub_goal_observations_card_title. A null model
     * matches no instanceof test and reaches the exception, whose message then ends in "null".
     */
    private static int getLabelKey(DynamicObservationAbstractCardViewModel model) {
        if (model instanceof DynamicObservationAllCardViewModel) {
            return R.string.observation_card_all_header;
        } else if (model instanceof DynamicObservationRoleBasedCardViewModel) {
            return R.string.observation_card_role_based_header;
        } else if (model instanceof CitizenMedicationAdministrationNotesCardViewModel) {
            return R.string.medication_administration_notes_title;
        } else if (model instanceof SubGoalObservationsCardViewModel) {
            return R.string.sub_goal_observations_card_title;
        } else {
            throw new IllegalArgumentException("Unknown model type : " + model);
        }
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, DynamicObservationItemViewModel viewModel) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters and the row
        // is returned rather than added here.
        View view = inflater.inflate(R.layout.card_item_dynamic_observation, parent, false);

        TextViewAdapter.installViewModel(view, R.id.observation_date, viewModel.getDate());
        TextViewAdapter.installViewModel(view, R.id.observation_title, viewModel.getTitle());
        TextViewAdapter.installViewModel(view, R.id.observation_highlighted_data, viewModel.getHighlightedData());
        TextViewAdapter.installViewModel(view, R.id.sub_info, viewModel.getSubheaderInfo());

        ViewClickAdapter.installViewModel(view, viewModel.getNavigationModel());

        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.action_menu, viewModel.getActions());

        // The icon glyph and colour are always set; whether the icon shows is decided separately
        // by the visibility binding below.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.preliminary_icon, CuraFont.Icon.Columna_font_Unfinished_Document, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

        VisibilityAdapter.installViewModel(view, R.id.preliminary_icon, viewModel.getPreliminaryIconVisibilityViewModel());

        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, viewModel.getUnfinishedDocumentationViewModel());

        // The highlight wrapper is returned instead of the inflated row, so the list receives the
        // wrapped view.
        View viewToInstall = ItemHighlightAdapter.wrapViewInHighlight(view, parent, viewModel.getHighlightViewModel());
        return viewToInstall;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // The lambda reads the viewModel field at tap time, not when the listener is created.
        return view -> viewModel.onTouchHeader();
    }
}
