/*
 * Declares what a score card item exposes to its view: header and subthemes labels, the dates of
 * the latest and previous assessment, rating-item lists for the current, previous and goal scores,
 * and the unfinished-documentation model.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.RatingItem;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

public interface SocialAssessmentScoreCardItemViewModel {
    LabelWidgetViewModel getHeaderStringViewModel();

    LabelWidgetViewModel getSubthemes();

    ValueWidgetViewModel getLastModifiedViewModel();

    ValueWidgetViewModel getPreviousModifiedViewModel();

    ObservableArrayList<RatingItem> getScoreViewModel();

    ObservableArrayList<RatingItem> getPreviousViewModel();

    ObservableArrayList<RatingItem> getGoalViewModel();

    UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel();
}
