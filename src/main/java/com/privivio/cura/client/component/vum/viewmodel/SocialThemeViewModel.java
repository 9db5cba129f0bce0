/*
 * Turns one social assessment theme into bindable pieces for a single row of the overview: text
 * labels, two dates, and three lists of rating items for the current, goal and previous functional
 * scores. One call to init reads the theme and copies its values into the widgets. The getters
 * then return the same objects on every call, except getUnfinishedDocumentationViewModel, which
 * builds a new one from the stored theme each time. The text labels start hidden with empty text
 * and are set through setValueAndChangeVisibility. The rating lists are only appended to, so each
 * instance serves one theme and one init call.
 */
package com.privivio.cura.client.component.vum.viewmodel;

import com.privivio.cura.client.core.domain.socialassessment.PreviousAssessmentScoreDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentThemeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.RatingItem;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialThemeViewModel {

    private final ResourceManager resourceManager;
    private CollapseExpandViewModel collapseExpandViewModel;
    private LabelWidgetViewModel headerStringViewModel = LabelWidgetViewModel.createGone("");
    private LabelWidgetViewModel informationFromCitizen = LabelWidgetViewModel.createGone("");
    private LabelWidgetViewModel informationFromOthers = LabelWidgetViewModel.createGone("");
    private LabelWidgetViewModel remarksFromSocialWorker = LabelWidgetViewModel.createGone("");
    private LabelWidgetViewModel subthemes = LabelWidgetViewModel.createGone("");
    /**
     * Copied from the caller, which sets it when the theme has a current functional score; read
     * back through doWeHaveData().
     */
    private boolean doWeHaveData;
    private SocialAssessmentThemeDTO<?> socialAssessmentThemeDTO;

    /**
     * Both date labels use the date-only format. init hides the previous-date label when the theme
     * has no previous score.
     */
    private DateLabelWidgetViewModel previousModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private DateLabelWidgetViewModel lastModifiedStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private ObservableArrayList<RatingItem> previousViewModel = new ObservableArrayList<>();
    private ObservableArrayList<RatingItem> scoreViewModel = new ObservableArrayList<>();
    private ObservableArrayList<RatingItem> goalViewModel = new ObservableArrayList<>();
    /**
     * Created hidden, and never changed in this class, so its text stays empty.
     */
    private LabelWidgetViewModel invisibleTitle = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    @Inject
    public SocialThemeViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void init(SocialAssessmentThemeDTO<?> socialAssessmentThemeDTO, boolean doWeHaveData) {
        // Built from the data flag on each init call; the getter returns null until init has run.
        collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(doWeHaveData);
        this.socialAssessmentThemeDTO = socialAssessmentThemeDTO;

        this.doWeHaveData = doWeHaveData;
        // The header text is the display value of the theme code's coding, so the code and its
        // coding must be non-null.
        headerStringViewModel.setValueAndChangeVisibility(socialAssessmentThemeDTO.code.getCoding().codingDt.getDisplay());
        informationFromCitizen.setValueAndChangeVisibility(socialAssessmentThemeDTO.informationFromCitizen);
        informationFromOthers.setValueAndChangeVisibility(socialAssessmentThemeDTO.informationFromOthers);
        lastModifiedStringViewModel.setValue(socialAssessmentThemeDTO.lastEvaluationDate);
        remarksFromSocialWorker.setValueAndChangeVisibility(socialAssessmentThemeDTO.remarksFromSocialWorker);
        // Joins subtheme values with ", " in list order: values X, Y and Z give "X, Y, Z", a
        // single value gives just that value, and no subthemes give an empty string. The first
        // item replaces the empty builder instead of being appended to it.
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < socialAssessmentThemeDTO.subthemes.size(); index++) {
            CodeDTO codeDTO = socialAssessmentThemeDTO.subthemes.get(index);
            if (index == 0){
                stringBuilder = new StringBuilder(codeDTO.value);
            }else{
                stringBuilder.append(", " + codeDTO.value);
            }
        }
        subthemes.setValueAndChangeVisibility(stringBuilder.toString());

        List<RatingItem> list;

        // The current-score row always has five items named "0" to "4", and the item whose name
        // equals the score code is marked current. Code "3" marks the fourth item, and a code
        // outside "0" to "4" marks none. Without a current score the list stays empty.
        if (socialAssessmentThemeDTO.currentFunctionalScore != null) {
            list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                RatingItem.RatingItemBuilder ratingItemBuilder = new RatingItem.RatingItemBuilder().withName(String.valueOf(i));
                if (String.valueOf(i).equals(socialAssessmentThemeDTO.currentFunctionalScore.code)) {
                    ratingItemBuilder.isCurrentValue(true);
                }
                list.add(ratingItemBuilder.buildRating());
            }
            this.scoreViewModel.addAll(list);
        }
        if (socialAssessmentThemeDTO.futureFunctionalScore != null) {
            list = new ArrayList<>();
            // Builds items from 0 up to the goal code, so the list holds code plus one items. The
            // last item carries the trophy icon instead of a name, and the others get a blank
            // name: code "2" gives blank, blank, trophy. The code must parse as an integer, or
            // Integer.valueOf throws NumberFormatException; a negative code leaves the list empty.
            for (int i = 0; i <= Integer.valueOf(socialAssessmentThemeDTO.futureFunctionalScore.code); i++) {
                RatingItem.RatingItemBuilder ratingItemBuilder = new RatingItem.RatingItemBuilder();
                if (String.valueOf(i).equals(socialAssessmentThemeDTO.futureFunctionalScore.code)) {
                    ratingItemBuilder.withTrophyIcon(true);
                } else {
                    ratingItemBuilder.withName(" ");
                }
                list.add(ratingItemBuilder.buildRating());
            }
            this.goalViewModel.addAll(list);
        }

        PreviousAssessmentScoreDTO previousAssessmentScoreDTO = socialAssessmentThemeDTO.previousFunctionalScore;
        DateLabelWidgetViewModel previousModifiedViewModel = previousModifiedStringViewModel;

        // With a previous score, its date is set and a row of code plus one blank-named items is
        // built, with the last item marked current: code "1" gives two items, the second one
        // current. The code is parsed the same way as the goal. Without a previous score only the
        // date label is hidden, and the previous list stays empty.
        if (previousAssessmentScoreDTO != null){
            previousModifiedViewModel.setValue(socialAssessmentThemeDTO.previousFunctionalScore.evaluationDate);
            list = new ArrayList<>();
            for (int i = 0; i <= Integer.valueOf(socialAssessmentThemeDTO.previousFunctionalScore.score.code); i++) {
                RatingItem.RatingItemBuilder ratingItemBuilder = new RatingItem.RatingItemBuilder().withName(" ");
                if (String.valueOf(i).equals(socialAssessmentThemeDTO.previousFunctionalScore.score.code)) {
                    ratingItemBuilder.isCurrentValue(true);
                }
                list.add(ratingItemBuilder.buildRating());
            }
            this.previousViewModel.addAll(list);
        }else{
            previousModifiedViewModel.setVisibilityAndEnablementViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }
    }

    public LabelWidgetViewModel getHeaderStringViewModel() {
        return headerStringViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public LabelWidgetViewModel getInformationFromCitizen() {
        return informationFromCitizen;
    }

    public LabelWidgetViewModel getInformationFromOthers() {
        return informationFromOthers;
    }

    public LabelWidgetViewModel getRemarksFromSocialWorker() {
        return remarksFromSocialWorker;
    }

    public LabelWidgetViewModel getSubthemes() {
        return subthemes;
    }

    public LabelWidgetViewModel getInvisibleTitle() {
        return invisibleTitle;
    }

    public ObservableArrayList<RatingItem> getPreviousViewModel() {
        return previousViewModel;
    }

    public ObservableArrayList<RatingItem> getScoreViewModel() {
        return scoreViewModel;
    }

    public ObservableArrayList<RatingItem> getGoalViewModel() {
        return goalViewModel;
    }

    /**
     * Returns the flag passed to init; it is false before init runs.
     */
    public boolean doWeHaveData() {
        return doWeHaveData;
    }

    public DateLabelWidgetViewModel getPreviousModifiedViewModel() {
        return previousModifiedStringViewModel;
    }

    public DateLabelWidgetViewModel getLastModifiedViewModel() {
        return lastModifiedStringViewModel;
    }

    /**
     * Builds a new model on every call from the theme's pinned value, so it reflects that value at
     * call time. Calling it before init throws a NullPointerException, because no theme is stored
     * yet.
     */
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return UnfinishedDocumentationViewModel.createIconAndUserModel(socialAssessmentThemeDTO.pinned, resourceManager);
    }
}
