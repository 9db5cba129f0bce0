/*
 * Wraps one wait period model as a list row: a reason label, start and end date labels, and a list
 * of popup actions built from an action model. The constructor and updateFromModel both fill the
 * labels from the model and rebuild the actions, because which actions appear depends on the
 * user's permissions and on whether the period has ended. Rows sort with open periods first, then
 * by start date, end date and reason. Equality and hashing rest on those same label values rather
 * than on identity.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitPeriodActionModel.DeleteWaitAfterPromptAction;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitPeriodActionModel.EditWaitAction;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitPeriodActionModel.FinishWaitAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CaseWaitPeriodItemViewModel implements Comparable<CaseWaitPeriodItemViewModel> {

    private WaitPeriodOverviewItemUIModel waitingPeriod;
    private final CaseWaitPeriodActionModel actionModel;
    private final LabelWidgetViewModel reasonModel;
    private final UserAuthorizer userAuthorizer;
    private final DateLabelWidgetViewModel startDateModel;
    private final DateLabelWidgetViewModel endDateModel;
    private final ObservableArrayList<PopupAction> actions;

    public CaseWaitPeriodItemViewModel(WaitPeriodOverviewItemUIModel waitingPeriod, CaseWaitPeriodActionModel actionModel, UserAuthorizer userAuthorizer) {
        this.waitingPeriod = waitingPeriod;
        this.actionModel = actionModel;
        this.reasonModel = new LabelWidgetViewModel(getWaitingReasonText(waitingPeriod));
        this.userAuthorizer = userAuthorizer;
        this.startDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY,  this.waitingPeriod.getStart());

        VisibilityAndEnablementViewModel endDateVisibility = new VisibilityAndEnablementViewModel(isEnded()?
                VisibilityAndEnablement.VISIBLE_AND_DISABLED:VisibilityAndEnablement.VISIBLE_AND_ENABLED);

        this.endDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, this.waitingPeriod.getEnd(),endDateVisibility);
        // The action list must exist before initPopupActions runs, since that method fills it in
        // place.
        this.actions = new ObservableArrayList<>();
        initPopupActions(actionModel);
    }

    /**
     * Builds the actions in a fixed order: delete only with the DeleteWait permission, edit
     * always, and finish only while the period is open. For example, an ended period seen without
     * that permission gets just the edit action. replaceAll swaps the whole list, so a rerun after
     * an update drops actions that no longer apply.
     */
    private void initPopupActions(CaseWaitPeriodActionModel viewModel) {
        if (viewModel == null) {
            // Without an action model no popup actions are offered
            return;
        }

        List<PopupAction>  actionsModel = new ArrayList<>();
        if (userAuthorizer.hasPermission(CuraPermissions.DeleteWait)) {
            DeleteWaitAfterPromptAction deleteAItem = viewModel.new DeleteWaitAfterPromptAction(this);
            actionsModel.add(deleteAItem);
        }
        EditWaitAction editWaitAction = viewModel.new EditWaitAction(this);
        actionsModel.add(editWaitAction);

        if (!isEnded()) {
            FinishWaitAction finishWait = viewModel.new FinishWaitAction(this);
            actionsModel.add(finishWait);
        }

        actions.replaceAll(actionsModel);
    }

    private String getWaitingReasonText(WaitPeriodOverviewItemUIModel model) {
        return model.getWaitingReason();
    }

    public WaitPeriodOverviewItemUIModel getWaitingPeriod() {
        return waitingPeriod;
    }

    public boolean isEnded() {
        return waitingPeriod.isEnded();
    }

    public LabelWidgetViewModel getReasonModel() {
        return reasonModel;
    }

    public DateLabelWidgetViewModel getStartDateModel() {
        return startDateModel;
    }

    public DateLabelWidgetViewModel getEndDateModel() {
        return endDateModel;
    }

    /**
     * Example: an open period sorts before an ended one whatever their start dates, and two ended
     * periods with equal start dates sort with the earlier end date first.
     */
    @Override
    public int compareTo(CaseWaitPeriodItemViewModel otherItem) {
        // Active periods (without end date) is before the ones with end date
        Date thisEndDate = this.getEndDateModel().getValue();
        Date otherEndDate = otherItem.getEndDateModel().getValue();
        if (thisEndDate == null && otherEndDate != null) {
            return  -1;
        }
        if (otherEndDate == null && thisEndDate != null) {
            return  1;
        }
        // Requires both start dates to be set, since compareTo is called on this item's start
        // date.
        int startDateCompare = this.getStartDateModel().getValue().compareTo(otherItem.getStartDateModel().getValue());
        if (startDateCompare != 0) {
            return  startDateCompare;
        }

        // If the end date is non-null here, the other end date is non-null too, because the mixed
        // cases already returned above.
        if (thisEndDate != null) {
            int endDateCompare = thisEndDate.compareTo(otherEndDate);
            if (endDateCompare !=0) {
                return endDateCompare;
            }
        }

        // Reasons are trimmed, with null read as empty, and compared other-to-this, so they sort
        // in descending order: a reason of B comes before A.
        return StringUtils.trimToEmpty(otherItem.getReasonModel().getValue()).compareTo(StringUtils.trimToEmpty(this.getReasonModel().getValue()));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!this.getClass().equals(obj.getClass())) {
            return false;
        }

        CaseWaitPeriodItemViewModel otherInstance = (CaseWaitPeriodItemViewModel) obj;
        // Two items are equal exactly when they sort to the same position, that is, equal start
        // and end dates and equal trimmed reasons.
        return this.compareTo(otherInstance) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(reasonModel.getValue(), startDateModel.getValue(), endDateModel.getValue());
    }

    @Override
    public String toString() {
       return "Wait{[" + startDateModel + "]-[" + endDateModel + "]:" + reasonModel.getValue() + "}";
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * Called when an edited or finished period comes back. It swaps in the new model, updates the
     * existing label models in place, then rebuilds the actions; for example, finish is dropped
     * once the returned period has ended.
     */
    public void updateFromModel(WaitPeriodOverviewItemUIModel model) {
        this.waitingPeriod = model;
        this.reasonModel.setValue(getWaitingReasonText(model));
        this.startDateModel.setValue(model.getStart());
        this.endDateModel.setValue(model.getEnd());
        if (isEnded()) {
            this.endDateModel.setVisibleAndEnabled();
        } else {
            this.endDateModel.setInvisible();
        }
        initPopupActions(this.actionModel);
    }
}
