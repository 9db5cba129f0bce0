/*
 * Condition rows for the FFB card: the condition details layout, the three note texts and a list
 * of subthemes whose header and list share one visibility model. Area details are not enabled, so
 * area rows show only their headers. The header uses a fixed heading background colour.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardConditionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.helpers.FFBSubthemesHelper;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;

/**
 * Binds the generic card list to the FFB level-1 and level-2 value sets and their DTO and view
 * model types.
 */
public class FFBConditionsCardListView extends AssessmentConditionsCardListView<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO, FFBConditionsCardViewModel, FFBConditionsCardAreaViewModel, FFBConditionsCardConditionViewModel> {

    /**
     * The card title resource is fixed here rather than passed in.
     */
    public FFBConditionsCardListView(Context context, FFBConditionsCardViewModel viewModel) {
        super(context, viewModel, R.string.ffb_conditions_card_title);
    }

    /**
     * Inflated into each condition row's details stub before createItemViewForConditionDetails
     * binds it.
     */
    @Override
    protected int getCardConditionDetailsLayout() {
        return R.layout.assessment_conditions_card_ffb_condition;
    }

    @Override
    protected void createItemViewForConditionDetails(View itemView, FFBConditionsCardConditionViewModel item) {
        TextViewAdapter.installViewModel(itemView, R.id.note_from_citizen, item.noteFromCitizen);
        TextViewAdapter.installViewModel(itemView, R.id.note_from_others, item.noteFromOthers);
        TextViewAdapter.installViewModel(itemView, R.id.note_from_professional, item.noteFromProfessional);
        // Rows are built from the subtheme layout and follow changes to the observable subtheme
        // items.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.subthemes, item.subthemes.getObservableItems(), FFBSubthemesHelper.createSubtheme(R.layout.assessment_conditions_card_ffb_subtheme));
        // The subthemes header and list are shown or hidden together by the same visibility model.
        VisibilityAdapter.installViewModels(itemView, item.subthemesLabelVisibility, R.id.subthemes_header, R.id.subthemes);
    }

    @Override
    protected Integer getHeadingBackgroundColor() {
        return com.privivio.cura.client.androidcore.R.color.curaVumHeader;
    }
}
