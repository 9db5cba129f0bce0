package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.logging.perf.PerfKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclass for supporting navigation between different models that all can
 * be edited.
 *
 * @param <T> type of the items in history controlled by the model
 */
public abstract class MultiVersionedDialogViewModel<T extends Serializable> extends VersionedDialogViewModel<T> {

    protected List<T> historyItems = new ArrayList<>();

    public MultiVersionedDialogViewModel(){
        this(null);
    }

    public MultiVersionedDialogViewModel(PerfKey perfKey) {
        super(perfKey);
    }

    /**
     * Method to load model, when a user navigates one step backwards in history.
     */
    @Override
    public void navigateBack() {
        // History versions are 1-based, so version n maps to historyItems index n-1; with versions
        // 1 to 3 and current 2, going back loads index 0.
        currentHistoryVersion--;
        updateModel(historyItems.get((int)currentHistoryVersion-1));
    }

    /**
     * Method to load model, when a user navigates one step forward in history.
     */
    @Override
    public void navigateForward() {
        // Same 1-based mapping as navigateBack: moving from version 2 to 3 loads historyItems
        // index 2.
        currentHistoryVersion++;
        updateModel(historyItems.get((int)currentHistoryVersion-1));
    }

    /**
     * Just sets the history items without doing anything else.
     * @param historyItems the new history items
     */
    protected void setHistoryItems(List<T> historyItems) {
        this.historyItems = historyItems;
    }

     /**
      * An index of -1 means the current version is derived from the position of the model in the
      * history.
      */
     protected void updateHistoryItemsAndInitialize(List<T> historyItems) {
        updateHistoryItemsAndInitialize(historyItems, -1);
    }

    protected void updateHistoryItemsAndInitialize(List<T> historyItems, int index) {
        setHistoryItems(historyItems);
        initializeHistory(index);
    }

    @Override
    protected void initialize(T model) {
        // After the base initialization sets the model, the history version is derived from where
        // that model sits in historyItems.
        super.initialize(model);
        initializeHistory();
    }

    @Override
    protected Serializable getExtraViewState() {
        // The base extra state is nested inside so both this class and the superclass can restore
        // their own parts.
        return new MultiVersionedExtraViewState<>(super.getExtraViewState(), historyItems);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        MultiVersionedExtraViewState multiVersionedExtraViewState = (MultiVersionedExtraViewState) extraViewState;

        super.setExtraViewState(multiVersionedExtraViewState.versionedExtraViewState);
        // Restored history items replace the current list before the visibility of the navigation
        // is recomputed.
        historyItems = multiVersionedExtraViewState.historyItems;

        updateHistoryAndVisibility();
    }

    private void updateModel(T updatedModel) {
        // Visibility is updated from the already changed version number before the model is copied
        // into the view model.
        updateHistoryAndVisibility();
        modelToViewModel(updatedModel);
    }

    private void initializeHistory() {
        initializeHistory(-1);
    }

    private void initializeHistory(int index) {
        // indexOf returns -1 for a model not in the list, giving version 0; a model at index 2
        // gives version 3.
        currentHistoryVersion = (index == -1) ? historyItems.indexOf(model)+1 : index;
        // The highest version equals the number of history items, so an empty list gives a maximum
        // of 0.
        maxHistoryVersion = historyItems.size();
        updateHistoryAndVisibility();
    }

    private static class MultiVersionedExtraViewState<T extends Serializable> implements Serializable {
        private final Serializable versionedExtraViewState;
        private final List<T> historyItems;

        private MultiVersionedExtraViewState(Serializable versionedExtraViewState, List<T> historyItems) {
            this.versionedExtraViewState = versionedExtraViewState;
            this.historyItems = historyItems;
        }
    }
}
