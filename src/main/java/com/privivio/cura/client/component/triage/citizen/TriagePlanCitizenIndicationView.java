/*
 * Binds the citizen triage indication layout to a TriagePlanCitizenIndicationViewModel. The view
 * model's color model sets the visibility of a view stub and the background of the status button.
 * The button also gets the triage text and the navigate-to-plan click model. Its text is rebuilt
 * with the color word in bold each time the triage text changes.
 */
package com.privivio.cura.client.component.triage.citizen;

import android.view.View;
import android.widget.Button;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.triage.TextUtilHelper;
import com.privivio.cura.client.component.triage.TriagePlanUIUtil;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;

public class TriagePlanCitizenIndicationView {
    public static int getView() {
        return R.layout.triage_plan_citizen_indication;
    }

    /**
     * Card variant: uses the card's additional-info view stub as the part whose visibility follows
     * the indication.
     */
    public static void installViewModelsForCards(View result, TriagePlanCitizenIndicationViewModel viewModel) {
        installViewModels(result, R.id.card_additional_info_view_stub, viewModel);
    }

    public static void installViewModels(View result, int viewStubResourceId, TriagePlanCitizenIndicationViewModel viewModel) {
        // The stub is shown or hidden through the color model's visibility, which the view model
        // sets to gone when there is no triage data.
        VisibilityAdapter.installViewModel(result, viewStubResourceId, viewModel.getTriageColor().getVisibilityAndEnablementViewModel());
        BackgroundAdapter.installViewModel(result, R.id.triage_plan_status_button, viewModel.getTriageColor(), TriagePlanUIUtil::getBackgroundRound);
        // Text model and navigation model are both installed on the single status button, so the
        // one button shows the status and opens the plan.
        ButtonAdapter.installViewModel(result, R.id.triage_plan_status_button, viewModel.getTriageText());
        ButtonAdapter.installViewModel(result, R.id.triage_plan_status_button, viewModel.getNavigateToPlan());

        Button button = result.findViewById(R.id.triage_plan_status_button);

        // Same rule as on the card: the text is replaced only when both value and color word are
        // non-null.
        Runnable updateText = () -> {
            String value = viewModel.getTriageText().getValue();
            String colorWord = viewModel.getTriageColorWord();

            if(value != null && colorWord != null) {
                button.setText(TextUtilHelper.boldWord(value, colorWord));
            }
        };

        updateText.run();
        viewModel.getTriageText().addPropertyChangeListener(event -> updateText.run());
    }
}
