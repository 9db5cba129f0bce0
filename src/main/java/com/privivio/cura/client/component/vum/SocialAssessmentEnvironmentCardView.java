/*
 * Shows the environment score card: it gives the environment header string to the shared
 * score-card base, which lays out the item rows, and passes a header tap on to the card view
 * model.
 */
package com.privivio.cura.client.component.vum;

import android.content.Context;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;

/**
 * Performs the card view for the environment part
 *
 */
public class SocialAssessmentEnvironmentCardView extends SocialAssessmentScoreCardView<SocialAssessmentEnvironmentCardViewModel, SocialAssessment0To4ScoreCardItemViewModel> {

    public SocialAssessmentEnvironmentCardView(Context context, SocialAssessmentEnvironmentCardViewModel viewModel) {
        // The string id is the card title; everything else about the rows comes from the base
        // class.
        super(context, viewModel, R.string.social_environment_header);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes straight to the inherited card view model; the clicked view is not
                // used.
                viewModel.onTouchHeader();
            }
        };
    }
}
