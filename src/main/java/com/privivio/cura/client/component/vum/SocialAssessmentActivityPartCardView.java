/*
 * Shows the activity-part score card: it hands the activity header string to the shared score-card
 * base, which builds one score row per item, and forwards a tap on the card header to the card's
 * view model.
 */
package com.privivio.cura.client.component.vum;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;

/**
 * Performs card view for the activity part
 *
 */
public class SocialAssessmentActivityPartCardView extends SocialAssessmentScoreCardView<SocialAssessmentActivityPartCardViewModel, SocialAssessment0To4ScoreCardItemViewModel> {

    public SocialAssessmentActivityPartCardView(Context context, SocialAssessmentActivityPartCardViewModel viewModel) {
        // The string id becomes the card title in the base list view; the view model supplies the
        // item rows.
        super(context, viewModel, R.string.social_activity_part_header);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewModel is the card model held by the inherited list view, and the tapped view
                // itself is ignored.
                viewModel.onTouchHeader();
            }
        };
    }
}
