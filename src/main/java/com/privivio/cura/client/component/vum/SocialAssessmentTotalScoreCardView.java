/*
 * Shows the total-score card by reusing the single-theme score row layout and hiding the parts a
 * total has no use for. Each item model fills only the previous and last modified dates, the
 * previous and current ratings and the unfinished-documentation marker. The card title comes from
 * the assessment score title string.
 */
package com.privivio.cura.client.component.vum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.rating.RatingViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Performs the card view for the total score item of activity and physical/social
 *
 */
public class SocialAssessmentTotalScoreCardView extends AbstractCitizenContextCardListView<SocialAssessmentTotalScoreCardViewModel, SocialAssessmentTotalScoreCardItemViewModel> {


    public SocialAssessmentTotalScoreCardView(Context context, SocialAssessmentTotalScoreCardViewModel viewModel) {
        // The title string id is the only setting passed to the card list base besides the view
        // model.
        super(context, viewModel, R.string.social_assessment_score_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater layoutInflater, SocialAssessmentTotalScoreCardItemViewModel totalScoreCardItemViewModel) {
        // Same layout as the per-theme score cards, inflated unattached with this view as layout
        // parent.
        View totalScoreView = LayoutInflater.from(getContext()).inflate(R.layout.card_social_assessment_score, this, false);
        // Theme name, subtheme list and goal rating are hidden, since a total row has no theme and
        // no goal.
        VisibilityAdapter.hideView(totalScoreView, R.id.theme_name);
        VisibilityAdapter.hideView(totalScoreView, R.id.subthemes_list);
        VisibilityAdapter.hideView(totalScoreView, R.id.goal);

        // Only the bindings for the views left visible are installed; the hidden ones are never
        // bound.
        TextViewAdapter.installViewModel(totalScoreView,R.id.last_modified,totalScoreCardItemViewModel.getLastModifiedViewModel());
        TextViewAdapter.installViewModel(totalScoreView,R.id.previous_modified,totalScoreCardItemViewModel.getPreviousModifiedViewModel());
        RatingViewAdapter.installViewModel(totalScoreView,R.id.previous,totalScoreCardItemViewModel.getPreviousViewModel().getObservableItems());
        RatingViewAdapter.installViewModel(totalScoreView,R.id.score,totalScoreCardItemViewModel.getScoreViewModel().getObservableItems());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(totalScoreView, totalScoreCardItemViewModel.getUnfinishedDocumentationViewModel());


        return totalScoreView;
    }
}
