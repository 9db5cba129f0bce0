/*
 * Builds the display state for a total score card from one SocialAssessmentTotalScoreDTO. init
 * fills the latest date label and a row of A to E rating items for the current score. When a
 * previous assessment exists, it also fills that assessment's date and a shorter rating row;
 * otherwise it hides the previous date. The getters return the lists and widgets that init filled,
 * so init must run once before the view reads them.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.domain.socialassessment.PreviousAssessmentScoreDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentTotalScoreDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.RatingItem;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SocialAssessmentTotalScoreCardItemViewModel {

    private SocialAssessmentTotalScoreDTO totalScore;
    private final DateLabelWidgetViewModel previousModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private final DateLabelWidgetViewModel lastModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

    private final ObservableArrayList<RatingItem> previousViewModel = new ObservableArrayList<>();
    private final ObservableArrayList<RatingItem> scoreViewModel = new ObservableArrayList<>();
    /**
     * The fixed set of score codes that getScoreLetter accepts; any other previous score code
     * makes it throw.
     */
    private final List<String> acceptedScoreCodes = Arrays.asList("A", "B", "C", "D", "E");
    private final ResourceManager resourceManager;

    @Inject
    public SocialAssessmentTotalScoreCardItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Appends to the rating lists and never clears them, so it expects a single call per instance.
     */
    public void init(SocialAssessmentTotalScoreDTO totalScore) {
        this.totalScore = totalScore;

        lastModifiedStringViewModel.setValue(totalScore.assessmentDate);
        if (totalScore.score != null) {
            List<RatingItem> ratingItems = new ArrayList<>();

            // Always builds five items named A to E. Only the item equal to the score code is
            // marked current, so a code outside A to E leaves none marked.
            for (char i = 'A'; i <= 'E'; i++) {
                String item = String.valueOf(i);
                RatingItem.RatingItemBuilder builder = new RatingItem.RatingItemBuilder().withName(item);
                if (item.equals(totalScore.score.code)) {
                    builder.isCurrentValue(true);
                }
                ratingItems.add(builder.buildRating());
            }
            this.scoreViewModel.addAll(ratingItems);
        }

        PreviousAssessmentScoreDTO previousAssessment = totalScore.previousAssessment;
        if (previousAssessment != null) {
            previousModifiedStringViewModel.setValue(previousAssessment.evaluationDate);

            List<RatingItem> previousRatingItems = new ArrayList<>();
            char scoreLetter = getScoreLetter(previousAssessment.score);
            // Builds one blank-named item per letter up to the previous score, with the last item
            // marked current; for example, a previous score of C gives three items, the third one
            // current. A null previous score throws NullPointerException inside getScoreLetter.
            for (char i = 'A'; i <= scoreLetter; i++) {
                String item = String.valueOf(i);
                RatingItem.RatingItemBuilder builder = new RatingItem.RatingItemBuilder().withName(" ");
                if (item.equals(previousAssessment.score.code)) {
                    builder.isCurrentValue(true);
                }
                previousRatingItems.add(builder.buildRating());
            }
            previousViewModel.addAll(previousRatingItems);
        } else {
            //Empty column
            previousModifiedStringViewModel.setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }
    }

    /**
     * Returns the single letter of an accepted code, which sets the length of the previous-score
     * row. Codes outside A to E throw IllegalStateException listing the accepted values.
     */
    private char getScoreLetter(CodeDTO codeDTO) {
        String score = codeDTO.code;
        if (acceptedScoreCodes.contains(score)) {
            if(score.length() != 1) {
                throw new IllegalStateException("1 letter only");
            }

            return score.charAt(0);
        }
        throw new IllegalStateException("Score " + score + " is not an accepted score - accepted values: " + Iterables.join(acceptedScoreCodes));
    }

    public ObservableArrayList<RatingItem> getScoreViewModel() {
        return scoreViewModel;
    }

    public ValueWidgetViewModel getLastModifiedViewModel() {
        return lastModifiedStringViewModel;
    }

    public ValueWidgetViewModel getPreviousModifiedViewModel() {
        return previousModifiedStringViewModel;
    }

    public ObservableArrayList<RatingItem> getPreviousViewModel() {
        return previousViewModel;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        // Builds a new model from the pinned value on each call. Before init, totalScore is null,
        // so this throws NullPointerException.
        return UnfinishedDocumentationViewModel.createIconAndUserModel(totalScore.pinned, resourceManager);
    }
}
