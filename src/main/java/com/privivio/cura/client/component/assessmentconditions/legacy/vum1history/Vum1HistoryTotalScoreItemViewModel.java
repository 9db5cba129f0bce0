/*
 * Holds the display state of one total-score entry in a history list: title, version label,
 * unfinished marker, score text and two timestamps. loadVum1TotalScore fills these from a
 * Vum1TotalScoreDTO and remembers its id. enableHeaderClickAction can then show the header button
 * and make a header click open the total-score dialog for that id in never-editable mode.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.Date;

public class Vum1HistoryTotalScoreItemViewModel {

    public final StringViewModel titleViewModel = new StringViewModel();
    public final StringViewModel versionNoViewModel = new StringViewModel();
    public final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    public final StringViewModel totalScoreViewModel = new StringViewModel();
    /**
     * Starts gone, and the header click starts as a no-op; both change only when
     * enableHeaderClickAction runs.
     */
    public VisibilityAndEnablementViewModel buttonVisibilityViewModel =  VisibilityAndEnablementViewModel.createGone();
    public SimpleAction headerClickAction;

    public final TimestampWidgetViewModel createdTimestamp;
    public final TimestampWidgetViewModel updatedTimestamp;

    private IdDt id;
    private NavigationService navigationService;
    private final ResourceManager resourceManager;

    public Vum1HistoryTotalScoreItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        headerClickAction = () -> {};
        createdTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
        updatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    public void loadVum1TotalScore(Vum1TotalScoreDTO total) {
        id = total.id.getIdDt();
        // With a last-assessed date the title is the label followed by the date in parentheses;
        // with none, it is the bare label.
        titleViewModel.setValue(resourceManager.getResource("vum_1_history_total_score_title") + assessedDateToString(total.lastAssessed));
        versionNoViewModel.setValue(resourceManager.getResource("history_number_label_latest", total.id.getVersion()));
        unfinishedDocumentationViewModel.setupUnfinishedWithExtendedTextAndIcon(total.unfinished, resourceManager);
        // Shows the value-set display text for the score value, followed by its code in
        // parentheses.
        totalScoreViewModel.setValue(SocialAssessmentTotalScoreValueSet.valueOf(total.score.value).getDisplay() + " (" + total.score.code + ")");
        createdTimestamp.initialize(total.timestamps.clientCreatedTimestamp);
        updatedTimestamp.initialize(total.timestamps.clientUpdatedTimestamp);
    }

    public void enableHeaderClickAction(NavigationService navigationService){
        this.navigationService = navigationService;
        buttonVisibilityViewModel.setVisibleAndEnabled();
        // The lambda reads id and navigationService when clicked, not when enabled. It therefore
        // uses the id from the latest loadVum1TotalScore call, and a click before any load passes
        // a null id.
        headerClickAction = () -> this.navigationService.navigateTo(NavigationNameValue.VUM_1_HISTORY_TOTAL_SCORE_DIALOG, new NeverEditableNavigationParameter(id));
    }

    /**
     * Returns the date-only string with a leading space so it can be appended directly to the
     * title label.
     */
    private String assessedDateToString(Date assessmentAttribute){
        if(assessmentAttribute == null){
            return "";
        }
        return " ("+DateUtil.getDisplayDateString(assessmentAttribute, DateUtil.DATE_ONLY)+")";
    }
}
