package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * One selectable leaf code of the tree picker. A click toggles the selection, writes it back to
 * the selection model and tells the parent, so the parent can keep its selected count.
 */
public class TreePickerChildViewModel<T> extends LabelWidgetViewModel {
    private final TreePickerSelectionChild<T> childItem;
    private final BooleanViewModel isSelectedViewModel;
    private final IconViewModel<Boolean> iconViewModel;
    private final ButtonViewModel childClickedViewModel;
    /**
     * Starts hidden; the constructor fills in the leaf's name.
     */
    private final LabelWidgetViewModel childNameViewModel = LabelWidgetViewModel.createGone("");
    private final TreePickerParentViewModel<T>.TreePickerChildUpdatedAction childUpdatedAction;
    private final boolean isReadOnly;

    TreePickerChildViewModel(TreePickerSelectionChild<T> childItem,
                             TreePickerParentViewModel<T>.TreePickerChildUpdatedAction childUpdatedAction,
                             ResourceManager resourceManager, boolean isReadOnly) {
        this.childItem = childItem;
        this.childUpdatedAction = childUpdatedAction;
        this.isReadOnly = isReadOnly;
        // The view state and the icon both start from the selection node, so a restored tree shows
        // its earlier picks.
        isSelectedViewModel = new BooleanViewModel(childItem.isSelected);
        iconViewModel = new IconViewModel<>(childItem.isSelected);
        childNameViewModel.setValueAndChangeVisibility(childItem.node.value);
        childClickedViewModel = new ButtonViewModel(new SelectChildCallback());
    }

    ButtonViewModel getToggleSelectChildViewModel() {
        return childClickedViewModel;
    }

    BooleanViewModel getIsSelectedViewModel() {
        return isSelectedViewModel;
    }

    public boolean isSelected() {
        return isSelectedViewModel.isSelected();
    }

    public LabelWidgetViewModel getHeaderStringViewModel() {
        return childNameViewModel;
    }

    public IconViewModel<Boolean> getIconViewModel() {
        return iconViewModel;
    }

    /**
     * A read-only tree ignores clicks, so the selection stays as it was given.
     */
    private class SelectChildCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            if (!isReadOnly) {
                // Toggles from the value the view model holds, which setSelectChild keeps equal to
                // the node's.
                setSelectChild(!isSelectedViewModel.getValue());
                // The parent is told only after the new value is stored, so it reads the updated
                // state.
                childUpdatedAction.childUpdated(isSelectedViewModel.getValue());
            }
        }
    }

    /**
     * Keeps the three copies of the selection in step. The view model drives the bold title, the
     * icon model drives the check, and the selection node keeps the state that the tree model
     * reads back and serializes.
     */
    private void setSelectChild(boolean isSelect) {
        isSelectedViewModel.setValue(isSelect);
        iconViewModel.setValue(isSelect);
        childItem.isSelected = isSelect;
    }
}
