/*
 * Inflates the diagnosis card row layout and binds its widgets to a CitizenDiagnosisViewModel
 * through adapters. Label models feed the text views, the action list feeds a popup menu, the two
 * timestamps feed the timestamp layout, and several visibility models drive the field labels. The
 * inflated view is returned unattached for the caller to add.
 */
package com.privivio.cura.client.component.diagnosis.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosisViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;

/**
 * Class to create a view for a single diagnosis card.
 */
public class CitizenDiagnosisViewHelper
{

    /**
     * Creates a new view for a {@link CitizenDiagnosisViewModel} item.
     */
    public static View createForViewModel(ViewGroup parent, LayoutInflater layoutInflater, CitizenDiagnosisViewModel viewModel)
    {
        // attachToRoot is false: the parent is used only for layout parameters, and the caller
        // must add the view itself.
        View cardItemView = layoutInflater.inflate(R.layout.card_item_citizen_diagnosis, parent, false);
        TextViewAdapter.installViewModel(cardItemView, R.id.diagnosis_citizen_card_item_date_recorded, viewModel.getDateRecordedViewModel());
        TextViewAdapter.installViewModel(cardItemView, R.id.diagnosis_citizen_card_item_date_closed, viewModel.getDateClosedViewModel());
        TextViewAdapter.installViewModel(cardItemView, R.id.diagnosis_citizen_card_item_name, viewModel.getNameViewModel());
        TextViewAdapter.installViewModel(cardItemView, R.id.diagnosis_citizen_card_item_responsible, viewModel.getResponsibleViewModel());
        PopupMenuAdapter.installViewModelWithAutoHiding(cardItemView, R.id.diagnosis_citizen_card_item_actions, viewModel.getActions());
        // The whole timestamp layout follows only the updated timestamp's visibility model.
        VisibilityAndEnablementAdapter.installViewModel(cardItemView, R.id.timestamp_layout, viewModel.getClientUpdated().getVisibilityAndEnablementViewModel());
        TimestampAdapter.installViewModel(cardItemView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdated());
        // The responsible label is bound here to the inactivity model and again below to the
        // responsible-visibility model.
        VisibilityAndEnablementAdapter.installViewModels(cardItemView, viewModel.getInactivityViewModel(),
                R.id.diagnosis_citizen_card_item_date_recorded_label,
                R.id.diagnosis_citizen_card_item_name_label,
                R.id.diagnosis_citizen_card_item_responsible_label);
        // Hides the closed-date label for an active diagnosis and shows it disabled for a closed
        // one.
        VisibilityAndEnablementAdapter.installViewModel(cardItemView, R.id.diagnosis_citizen_card_item_date_closed_label, viewModel.getGoneOrDisabledViewModel());
        // Hides both the responsible label and its value when the diagnosis has no responsible
        // person.
        VisibilityAndEnablementAdapter.installViewModels(cardItemView, viewModel.getResponsibleVisibilityViewModel(),
                R.id.diagnosis_citizen_card_item_responsible_label,
                R.id.diagnosis_citizen_card_item_responsible);
        return cardItemView;
    }

}
