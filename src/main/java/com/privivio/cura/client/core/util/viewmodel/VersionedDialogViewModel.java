/*
 * Abstract view model for dialogs that step through numbered history versions. Subclasses
 * implement navigateBack and navigateForward and move currentHistoryVersion, maxHistoryVersion and
 * ignoreVersions. They then call updateHistoryAndVisibility, which refreshes the history label and
 * the back, forward and edit/save controls. The navigation group is shown only while the common
 * enablement model is not enabled, and the back, forward and history-number controls hang off that
 * group. The three counters survive saved view state through getExtraViewState and
 * setExtraViewState.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.inject.Inject;

public abstract class VersionedDialogViewModel<T extends Serializable> extends DialogViewModel2<T> {

    @Inject protected ResourceManager resourceManager;
    @Inject protected DialogService dialogService;
    @Inject protected AsyncExecutor asyncExecutor;
    /**
     * No dependent model, so edit/save ignores the navigation group and is driven only by
     * updateHistoryAndVisibility.
     */
    private final VisibilityAndEnablementViewModel editSaveVisibility = new VisibilityAndEnablementViewModel();
    /**
     * Parent of the forward, back and history-number models: while it is gone, isGone on each of
     * them reports true whatever their own value, and isEnabled reports false.
     */
    private final VisibilityAndEnablementViewModel navigationVisibility =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel forwardHistoryVisibility =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, navigationVisibility);
    private final VisibilityAndEnablementViewModel backHistoryVisibility =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, navigationVisibility);
    private final StringViewModel titleViewModel = new StringViewModel();
    /**
     * Versions at or below ignoreVersions are excluded from the displayed numbers and from back
     * navigation; all three counters start at zero until a subclass sets them.
     */
    protected long currentHistoryVersion = 0;
    protected long maxHistoryVersion = 0;
    protected int ignoreVersions = 0;
    private final LabelWidgetViewModel historyNumberViewModel =
        new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, navigationVisibility));

    public VersionedDialogViewModel(PerfKey perfkey) {
        super(perfkey);
        // Initial sync, so navigation starts gone if the common model is already enabled.
        navigationVisibility.setGone(getCommonEnablementViewModel().isEnabled());
        // Any property change event from the common model re-evaluates navigation, whichever
        // property changed.
        getCommonEnablementViewModel().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                navigationVisibility.setGone(getCommonEnablementViewModel().isEnabled());
            }
        });
    }

    public VersionedDialogViewModel() {
        this(null);
    }

    public VisibilityAndEnablementViewModel getForwardHistoryVisibility() {
        return forwardHistoryVisibility;
    }

    public VisibilityAndEnablementViewModel getBackHistoryVisibility() {
        return backHistoryVisibility;
    }

    public VisibilityAndEnablementViewModel getEditSaveVisibility() {
        return editSaveVisibility;
    }

    public LabelWidgetViewModel getHistoryNumberViewModel() {
        return historyNumberViewModel;
    }

    public void setTitle(String title) {
        titleViewModel.setValue(title);
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public long getMaxHistoryVersion() {
        return maxHistoryVersion;
    }

    public abstract void navigateBack();
    public abstract void navigateForward();

    /**
     * Example: ignoreVersions 1, max 5, current 3 gives the label "history_number_label" with 2
     * and 4, back shown (3 > 2), forward shown (3 != 5) and edit/save gone (not the latest).
     * resourceManager must already be injected here.
     */
    protected void updateHistoryAndVisibility() {
        // Made visible first so that a label hidden by an earlier call reappears in the two
        // labelled branches; the last branch hides it again.
        historyNumberViewModel.setVisibleAndEnabled();

        if (maxHistoryVersion > ignoreVersions + 1) {
            historyNumberViewModel.setValue(resourceManager.getResource("history_number_label",
                currentHistoryVersion - ignoreVersions,
                maxHistoryVersion - ignoreVersions));
        } else if (maxHistoryVersion == ignoreVersions + 1) {
            // Exactly one counted version, e.g. ignore 0 and max 1: only the current number is
            // shown.
            historyNumberViewModel.setValue(resourceManager.getResource("history_number_label_latest",
                currentHistoryVersion - ignoreVersions));
        } else {
            // max at or below ignoreVersions leaves no counted versions to number.
            historyNumberViewModel.setGone();
        }

        // Gone at the first counted version, e.g. current 1 with ignore 0, since there is nothing
        // earlier to show.
        backHistoryVisibility.setGone(currentHistoryVersion <= ignoreVersions + 1);
        // Gone when viewing the latest version.
        forwardHistoryVisibility.setGone(currentHistoryVersion == maxHistoryVersion);

        // Edit/save stays only while the latest version is shown and the dialog mode is not
        // NEVER_EDITABLE.
        editSaveVisibility.setGone(
            currentHistoryVersion != maxHistoryVersion || mode == DialogMode.NEVER_EDITABLE);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Snapshot of the three counters for saved view state.
        return new VersionedExtraViewState(currentHistoryVersion, maxHistoryVersion, ignoreVersions);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The argument must be a VersionedExtraViewState: another type throws ClassCastException
        // here, and null throws NullPointerException on the next line.
        VersionedExtraViewState versionedExtraViewState = (VersionedExtraViewState)extraViewState;
        currentHistoryVersion = versionedExtraViewState.currentHistoryVersion;
        maxHistoryVersion = versionedExtraViewState.maxHistoryVersion;
        ignoreVersions = versionedExtraViewState.ignoreVersions;

        // Recomputed so the restored controls match the restored counters.
        updateHistoryAndVisibility();
    }

    /**
     * Immutable, serializable carrier of the counters, only built and read by the two methods
     * above.
     */
    private static class VersionedExtraViewState implements Serializable {
        private final long currentHistoryVersion;
        private final long maxHistoryVersion;
        private final int ignoreVersions;

        private VersionedExtraViewState(long currentHistoryVersion, long maxHistoryVersion, int ignoreVersions) {
            this.currentHistoryVersion = currentHistoryVersion;
            this.maxHistoryVersion = maxHistoryVersion;
            this.ignoreVersions = ignoreVersions;
        }
    }

    protected Serializable getViewState() {
        return null;
    }

    protected void setViewState(Serializable viewState) {

    }

}
