/*
 * Wraps one waiting period as a list row, holding reason, start-date and end-date label models and
 * an observable list of popup actions. The actions depend on the user's permissions and on whether
 * the wait has ended. The overview view model creates one row per wait, each with its own action
 * model, and calls updateFromModel when an edited copy comes back. It sorts, compares and removes
 * rows through compareTo and equals, which look only at the dates and reason shown.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

import com.privivio.cura.client.component.request.waits.WaitPeriodOverviewItemUIModel;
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

/**
 * View model for a waiting period, will be part of the overall {@link RequestWaitingPeriodOverviewViewModel} That view model shows all the waits for
 * a request, see {@link WaitPeriodOverviewUIModel}
 */
public class RequestWaitPeriodItemViewModel implements Comparable<RequestWaitPeriodItemViewModel> {
    /* waiting period information */
    private WaitPeriodOverviewItemUIModel waitingPeriod;

    /* User Permission */
    private final UserAuthorizer userAuthorizer;

    /* ViewModels*/
    private final LabelWidgetViewModel reasonModel;
    private final DateLabelWidgetViewModel startDateModel;
    private final DateLabelWidgetViewModel endDateModel;
    private final RequestWaitPeriodActionModel actionModel;

    /* Actions */
    private final ObservableArrayList<PopupAction> actions;

    public RequestWaitPeriodItemViewModel(
            final WaitPeriodOverviewItemUIModel waitingPeriod,
            final RequestWaitPeriodActionModel actionModel,
            final UserAuthorizer userAuthorizer) {
        this.waitingPeriod = waitingPeriod;
        this.actionModel = actionModel;
        this.userAuthorizer = userAuthorizer;
        reasonModel = new LabelWidgetViewModel(getWaitingReasonText(waitingPeriod));
        startDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, waitingPeriod.getStart());
        // An ended wait shows its end date disabled; an open wait shows it enabled.
        final VisibilityAndEnablementViewModel notDeactivatedModel = new VisibilityAndEnablementViewModel(isEnded() ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        endDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, waitingPeriod.getEnd(), notDeactivatedModel);
        actions = new ObservableArrayList<>();
        // Must run last: the actions read isEnded and receive this row, so the waiting period
        // field has to be set first.
        initPopupActions(actionModel);
    }


    private void initPopupActions(final RequestWaitPeriodActionModel actionModel) {
        // Without an action model the list is left as it is: empty after construction, or still
        // holding the previous actions after an update.
        if (actionModel == null) {
            return;
        }
        // labels added to list will be displayed in order
        final List<PopupAction> modelActions = new ArrayList<>();
        // The order below is menu order: delete only with the DeleteWait permission, edit always,
        // and finish only while the wait has not ended. For example, a user without that
        // permission viewing an ended wait gets just the edit entry.
        if (userAuthorizer.hasPermission(CuraPermissions.DeleteWait)) {
            modelActions.add(actionModel.new DeleteWaitAfterPromptAction(this));
        }
        modelActions.add(actionModel.new EditWaitAction(this));
        if (!isEnded()) {
            modelActions.add(actionModel.new FinishWaitAction(this));
        }
        // The whole content is replaced at once, which keeps the list correct when updateFromModel
        // rebuilds it after the wait changes.
        actions.replaceAll(modelActions);
    }

    private String getWaitingReasonText(final WaitPeriodOverviewItemUIModel waitingPeriod) {
        return waitingPeriod.getWaitingReason();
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

    @Override
    public int compareTo(RequestWaitPeriodItemViewModel other) {
        /*
         * Waits without an end date are sorted first. Otherwise sort on start date, then on end date, then on reason.
         * Consider equal when all sorting fields (end date, start date and reason) are equal.
         */
        final Date thisEndDate = getEndDateModel().getValue();
        final Date otherEndDate = other.getEndDateModel().getValue();

        // When one wait is open and the other ended, the open one sorts first whatever the start
        // dates. When both are open or both are ended, the comparison falls through to the start
        // date.
        if ((thisEndDate == null) && (otherEndDate != null)) {
            return -1;
        } else if ((otherEndDate == null) && (thisEndDate != null)) {
            return 1;
        }

        final int startDateComparison = getStartDateModel().getValue().compareTo(other.getStartDateModel().getValue());
        if (startDateComparison != 0) {
            return startDateComparison;
        }

        // Start dates are equal
        if (thisEndDate != null) {
            // This runs only when both end dates are set, because a null end date facing a
            // non-null one has already returned above. Two open waits with equal starts skip
            // straight to the reason. The reason is trimmed, with null treated as empty, and
            // compared with the other row's reason first, so reasons order descending: "b" sorts
            // before "a".
            final int endDateComparison = thisEndDate.compareTo(otherEndDate);
            if (endDateComparison != 0) {
                return endDateComparison;
            }
        }

        // Start and end dates are equal
        return StringUtils.trimToEmpty(other.getReasonModel().getValue()).compareTo(StringUtils.trimToEmpty(getReasonModel().getValue()));
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!getClass().equals(o.getClass())) {
            return false;
        }
        // Equality means a compareTo result of zero. Two rows for different waits with the same
        // start, end and reason therefore count as equal, and list removal by a deleted row relies
        // on this.
        return (compareTo((RequestWaitPeriodItemViewModel) o) == 0);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equality looks at.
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
     * Swaps in the edited model and pushes its values into the existing label models, so views
     * bound to them refresh without a new row being created.
     */
    public void updateFromModel(final WaitPeriodOverviewItemUIModel model) {
        this.waitingPeriod = model;

        reasonModel.setValue(getWaitingReasonText(model));
        startDateModel.setValue(model.getStart());
        endDateModel.setValue(model.getEnd());
        // Unlike the constructor, an open wait here hides its end date entirely, and an ended one
        // shows it enabled.
        if (isEnded()) {
            endDateModel.setVisibleAndEnabled();
        } else {
            endDateModel.setInvisible();
        }
        // The actions are rebuilt so that the finish action disappears once the wait has ended.
        initPopupActions(actionModel);
    }
}
