/*
 * Shows the physical and social score card by passing its own header string to the shared
 * score-card base, which lays out each item. A tap on the header is forwarded to the card view
 * model, as the other score cards do.
 */
package com.privivio.cura.client.component.vum;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;

/**
 * Performs the card view for the physical and social part
 *
 */
public class SocialAssessmentBodySocialCardView extends SocialAssessmentScoreCardView<SocialAssessmentBodySocialCardViewModel, SocialAssessment0To4ScoreCardItemViewModel> {

    public SocialAssessmentBodySocialCardView(Context context, SocialAssessmentBodySocialCardViewModel viewModel) {
        // Only the header string id separates this card from the other score cards built on the
        // same base.
        super(context, viewModel, R.string.social_body_social_header);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header tap is passed on unchanged to the inherited card view model, which
                // decides what the tap does.
                viewModel.onTouchHeader();
            }
        };
    }
}
