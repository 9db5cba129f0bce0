/*
 * Card in the citizen context that lists preventive home care items under its title string. For
 * each item it inflates the item layout and binds widgets to that item's view model through the
 * adapters: text adapters bind values, a click adapter binds the content button, and visibility
 * adapters bind rows to the same visibility models that updateTerminalInfo sets. Several bindings
 * share one model, so related views hide and show together.
 */
package com.privivio.cura.client.component.preventivehomecare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class PreventiveHomeCareCardView extends AbstractCitizenContextCardListView<PreventiveHomeCareCardViewModel, PreventiveHomeCareCardItemViewModel> {

    public PreventiveHomeCareCardView(Context context) {
        // Passes only the context to the base class, with no view model and no title.
        super(context);
    }

    public PreventiveHomeCareCardView(Context context, PreventiveHomeCareCardViewModel viewModel) {
        super(context, viewModel, R.string.preventive_home_care_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, PreventiveHomeCareCardItemViewModel viewModel) {

        // Inflates with attachToRoot false; parent supplies the layout parameters, and the
        // inflated view is returned instead of being attached here.
        View view = inflater.inflate(R.layout.preventive_home_care_card_item, parent, false);

        // Each date text view gets the value from its DateLabelWidgetViewModel, which formats
        // dates as DATE_ONLY.
        TextViewAdapter.installViewModel(view, R.id.preventive_home_care_period_start, viewModel.getPreventiveStartDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.preventive_home_care_period_end, viewModel.getPreventiveEndDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.preventive_home_care_next_action_date, viewModel.getPreventiveNextActionDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.preventive_home_care_note, viewModel.getPreventiveHomeCareNoteViewModel());
        TextViewAdapter.installViewModel(view, R.id.preventive_home_care_responsible_employee, viewModel.getPreventiveHomeCareResponsibleEmployeeViewModel());
        // The whole content layout is clickable and opens the preventive home care screen through
        // the item's button model.
        ViewClickAdapter.installViewModel(view, R.id.preventive_home_care_content_layout, viewModel.getPreventiveHomeCareContentButtonViewModel());
        // The note label and the notes layout are bound to one model, so a blank note hides both.
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_care_note_label, viewModel.getPreventiveHomeCareNoteLabelVisibilityViewModel());
        VisibilityAdapter.installViewModel(view, R.id.notes_layout, viewModel.getPreventiveHomeCareNoteLabelVisibilityViewModel());
        // The content layout also binds the info visibility model, so the view that is clicked is
        // the same one hidden when there is neither a DTO nor an employee.
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_care_content_layout, viewModel.getPreventiveHomeCareInfoVisibilityViewModel());
        // The end and next-action rows bind to the visibility model inside each date widget, which
        // setGone changes when the date is null.
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_care_end_date_layout, viewModel.getPreventiveEndDateViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_care_next_action_date_layout, viewModel.getPreventiveNextActionDateViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_care_header, viewModel.getPreventiveHomeCareHeaderVisibilityViewModel());
        // The period layout follows the start date's visibility, matching the header's rule in
        // updateTerminalInfo.
        VisibilityAdapter.installViewModel(view, R.id.preventive_period_layout, viewModel.getPreventiveStartDateViewModel().getVisibilityAndEnablementViewModel());
        // The responsible employee layout is GONE when the employee list is empty.
        VisibilityAdapter.installViewModel(view, R.id.preventive_home_responsible_employee_layout, viewModel.getPreventiveHomeCareResponsibleEmployeeVisibilityViewModel());

        return view;
    }
}
