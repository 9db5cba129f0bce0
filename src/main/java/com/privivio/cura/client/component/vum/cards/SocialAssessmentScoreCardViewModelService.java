/*
 * Turns a list of social assessment themes into score card item view models, one for each theme
 * that has a current functional score.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentThemeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class SocialAssessmentScoreCardViewModelService {
    private final Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider;

    @Inject
    public SocialAssessmentScoreCardViewModelService(Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider) {
        this.itemViewModelProvider = itemViewModelProvider;
    }

    /**
     * Walks the themes in input order and skips any whose currentFunctionalScore is null; for
     * example, three themes with one unscored give two items. An empty list gives an empty result,
     * and a null list throws NullPointerException from the loop.
     */
    List<SocialAssessment0To4ScoreCardItemViewModel> extractItemViewModels(List<SocialAssessmentThemeDTO> currentScores) {
        List<SocialAssessment0To4ScoreCardItemViewModel> scoreViewModels = new ArrayList<>();
        for (final SocialAssessmentThemeDTO score : currentScores) {
            CodeDTO currentFunctionalScore = score.currentFunctionalScore;
            Objects.nonNull(currentFunctionalScore);

            if(currentFunctionalScore != null) {
                // Requests one item from the provider for each scored theme and initialises it
                // with that theme before adding it.
                SocialAssessment0To4ScoreCardItemViewModel scoreCardItem = itemViewModelProvider.get();
                scoreCardItem.init(score);

                scoreViewModels.add(scoreCardItem);
            }
        }
        return scoreViewModels;
    }


}
