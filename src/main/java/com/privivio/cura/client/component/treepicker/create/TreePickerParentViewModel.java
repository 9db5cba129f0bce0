/*
 * Shows one node of a selection tree as an expandable header with a running count of selected
 * leaves below it. The constructor reads the wrapped TreePickerSelectionParent. It builds either
 * one child view model per leaf or one nested instance per sub-parent, and this repeats through
 * the whole tree. When a leaf changes, its own level adjusts its count and passes the change up
 * through TreePickerParentUpdatedAction to each enclosing level. The top level then decides
 * whether its parent filter or the child filter is refreshed. Expanding or collapsing toggles the
 * filters, and at top level it also collapses every nested parent.
 */
package com.privivio.cura.client.component.treepicker.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

public class TreePickerParentViewModel<T> extends LabelWidgetViewModel {

    private final CodeDTO<T> parentNode;
    private final ResourceManager resourceManager;
    /**
     * Header text; it starts gone and is made visible by setValueAndChangeVisibility with the
     * node's value in the constructor.
     */
    private final LabelWidgetViewModel parentNameViewModel = createGone("");
    private final ObservableArrayList<TreePickerChildViewModel> childViewModels = new ObservableArrayList<>();
    /**
     * Selected-leaf count for this subtree: seeded in generateChildViewModels, then moved by one
     * per reported selection change.
     */
    private final IntegerValueWidgetViewModel countSelectedChildrenViewModel = IntegerValueWidgetViewModel.createVisibleAndEnabled(0);
    private final CollapseExpandViewModel collapseExpandViewModel;
    private final TreePickerSelectionParent<T> treePickerParentSelections;
    private final TreePickerCompactChildFilter childFilter = new TreePickerCompactChildFilter();
    private boolean isReadOnly;

    /**
     * Nested parent view models; non-empty only when the wrapped node has sub-parents, which is
     * exactly what hasThreeLevels tests.
     */
    private final ObservableArrayList<TreePickerParentViewModel> treePickerParentViewModels = new ObservableArrayList<>();
    private final TreePickerCompactParentFilter parentFilter = new TreePickerCompactParentFilter();
    private final TreePickerParentViewModel<T>.TreePickerChildUpdatedAction childUpdatedAction = new TreePickerChildUpdatedAction();

    /**
     * False on a top-level instance; generateChildViewModels sets it true on each nested instance
     * only after that instance's constructor has run.
     */
    private Boolean isParent = false;
    /**
     * Callback into the enclosing instance; set only on nested instances, so it stays null on a
     * top-level one, where updateParents never reads it.
     */
    private TreePickerParentViewModel<T>.TreePickerParentUpdatedAction treePickerParentUpdatedAction;

    protected TreePickerParentViewModel(TreePickerSelectionParent treePickerParentSelections, ResourceManager resourceManager, boolean isReadOnly) {
        this.parentNode = treePickerParentSelections.getParentNodeDTO();
        this.resourceManager = resourceManager;

        // Only an editable picker registers the callback, so a read-only one never toggles its
        // filters and stays collapsed and disabled.
        if (!isReadOnly) {
            collapseExpandViewModel = CollapseExpandViewModel.createVisibleCollapsed();
            collapseExpandViewModel.getViewSwitcherModel().setViewModelCallback(new SelectParentNodeCallback());
        } else {
            collapseExpandViewModel = CollapseExpandViewModel.createCollapsedAndDisabled();
        }

        parentNameViewModel.setValueAndChangeVisibility(parentNode.value);
        this.treePickerParentSelections = treePickerParentSelections;
        this.isReadOnly = isReadOnly;
        // Runs after isReadOnly is assigned because every child and nested instance built here
        // receives that flag.
        generateChildViewModels();
        // Filters start enabled to match the initial collapsed state; SelectParentNodeCallback
        // later keeps them in step with collapsing.
        childFilter.enableFilter(true);
        parentFilter.enableFilter(true);
    }

    TreePickerSelectionParent getSelections() {
        return treePickerParentSelections;
    }

    private void generateChildViewModels() {
        var selectionParents = treePickerParentSelections.getParents();
        // Leaf view models are built only when there are no sub-parents; if sub-parents exist,
        // leaves at this level get no entry in childViewModels.
        if (selectionParents.isEmpty()) {
            int countSelectedChildren = 0;
            List<TreePickerChildViewModel> childListViewModels = new ArrayList<>(treePickerParentSelections.getChildren().size());
            for (TreePickerSelectionChild<T> selectionChildDTO : treePickerParentSelections.getChildren()) {
                childListViewModels.add(new TreePickerChildViewModel(selectionChildDTO, childUpdatedAction, resourceManager, isReadOnly));
                if (selectionChildDTO.isSelected) {
                    countSelectedChildren++;
                }
            }
            countSelectedChildrenViewModel.setValue(countSelectedChildren);
            childViewModels.addAll(childListViewModels);
        } else {
            int countSelectedChildren = 0;
            List<TreePickerParentViewModel> parentListViewModels = new ArrayList<>(treePickerParentSelections.getParents().size());
            for (TreePickerSelectionParent<T> selectionParentDTO : treePickerParentSelections.getParents()) {
                // Each nested instance builds its own subtree in its constructor, so its count is
                // already complete when read two lines below.
                TreePickerParentViewModel treePickerParentViewModel = new TreePickerParentViewModel(selectionParentDTO, resourceManager, isReadOnly);
                treePickerParentViewModel.setParent(true);
                // The action is an inner object bound to this instance, so the nested one reports
                // its changes into this level's count.
                treePickerParentViewModel.setTreePickerParentUpdatedAction(new TreePickerParentUpdatedAction());
                // Sums the nested counts, for example nested counts of 2 and 0 give this level 2.
                countSelectedChildren += treePickerParentViewModel.countSelectedChildrenViewModel.getValue();
                parentListViewModels.add(treePickerParentViewModel);
            }
            countSelectedChildrenViewModel.setValue(countSelectedChildren);
            treePickerParentViewModels.addAll(parentListViewModels);
        }
    }

    CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }
    public LabelWidgetViewModel getHeaderStringViewModel() {
        return parentNameViewModel;
    }

    IntegerValueWidgetViewModel getCountSelectedChildrenViewModel() {
        return countSelectedChildrenViewModel;
    }

    public boolean hasSelections() {
        return countSelectedChildrenViewModel.getValue()>0;
    }

    public TreePickerCompactChildFilter getChildFilter() {
        return childFilter;
    }

    ObservableItems<TreePickerChildViewModel> getChildViewModels() {
        return childViewModels.getObservableItems();
    }

    protected void collapse() {
        collapseExpandViewModel.setStateCollapsed(true);
    }

    private class SelectParentNodeCallback implements ValueViewModelChangeListener {
        @Override
        public void valueChanged(Object oldValue, Object newValue) {
            // Read before the loop, which touches only nested parents, so it reflects this
            // instance's own new state.
            boolean isCollapsed = collapseExpandViewModel.isCollapsed();

            //Collapse other parents if calling parent is not a child parent
            if (!isParent) {
                for (TreePickerParentViewModel otherParent : treePickerParentViewModels) {
                    otherParent.collapseExpandViewModel.setStateCollapsed(true);
                }
                // At top level the parent filter is on while collapsed and off while expanded.
                parentFilter.enableFilter(isCollapsed);
            }

            //Filter children while collapsed
            childFilter.enableFilter(isCollapsed);

        }
    }

    /**
     * Moves the count by exactly one in either direction, matching one reported leaf change per
     * call.
     */
    private void updateChildCount(boolean hasSelected) {
        if (hasSelected) {
            countSelectedChildrenViewModel.setValue(countSelectedChildrenViewModel.getValue()+1);
        } else {
            countSelectedChildrenViewModel.setValue(countSelectedChildrenViewModel.getValue()-1);
        }
    }

    /**
     * True only for a selection that brings the count to 1, that is, the first selected leaf; a
     * deselection or any other count gives false.
     */
    private boolean parentVisibilityChanged(boolean isSelected, int currentChildrenTreeSelectedCount) {
        return isSelected && currentChildrenTreeSelectedCount == 1;
    }

    class TreePickerChildUpdatedAction {

        /**
         * Example at a top level without sub-parents: selecting with count 0 gives 1,
         * updateParents refreshes the parent filter and returns true; selecting again gives 2, so
         * the child filter refreshes instead.
         */
        public void childUpdated(boolean isSelected) {
            updateChildCount(isSelected);
            int currentChildrenTreeSelectedCount = countSelectedChildrenViewModel.getValue();
            if (!updateParents(isSelected, currentChildrenTreeSelectedCount)) {
                childFilter.filteredContentChanged();
            }
        }
    }

    /**
     * Returns true only at top level, after refreshing the parent filter. Example: nested N has 0
     * selected under top-level P with 2. Selecting a leaf in N makes N 1, and N forwards upward
     * and returns false, so N refreshes its child filter. P becomes 3 but tests the forwarded
     * count 1, so P refreshes its parent filter.
     */
    private boolean updateParents(boolean isSelected, int currentChildrenTreeSelectedCount){
        if (!isParent) {
            if (parentVisibilityChanged(isSelected, currentChildrenTreeSelectedCount)) {
                //Parent visibility affected
                parentFilter.filteredContentChanged();
                return true;
            }

        } else {
            //Is not last parent, inform parent level
            treePickerParentUpdatedAction.parentUpdated(isSelected, currentChildrenTreeSelectedCount);
        }
        return false;
    }

    class TreePickerParentUpdatedAction {

        /**
         * Applies the same one-step change here, then keeps passing the received count upward.
         */
        public void parentUpdated(boolean isSelected, int currentChildrenTreeSelectedCount) {
            updateChildCount(isSelected);
            updateParents(isSelected, currentChildrenTreeSelectedCount);
        }
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public ObservableItems<TreePickerParentViewModel> getParentViewModels() {
        return treePickerParentViewModels.getObservableItems();
    }

    public boolean hasThreeLevels() {
        return !treePickerParentViewModels.isEmpty();
    }

    public TreePickerCompactParentFilter getParentFilter() {
        return parentFilter;
    }

    public void setParent(Boolean parent) {
        isParent = parent;
    }

    public void setTreePickerParentUpdatedAction(TreePickerParentUpdatedAction treePickerParentUpdatedAction) {
        this.treePickerParentUpdatedAction = treePickerParentUpdatedAction;
    }

    /**
     * With sub-parents, collects the selected direct leaves of each nested selection parent, one
     * level down only; otherwise returns this node's own selected leaves.
     */
    public List<CodeDTO> getAllSelectedChildDTOs() {
        if (!hasThreeLevels()) {
            return (List<CodeDTO>) getSelections().getSelectedChildDTOs();
        }

        List allSelections = new ArrayList();
        List<TreePickerSelectionParent<T>> parentSelections = getSelections().getParents();
        for (TreePickerSelectionParent<T> parentSelection : parentSelections) {
            List<CodeDTO<T>> childSelections = parentSelection.getSelectedChildDTOs();
            allSelections.addAll(childSelections);
        }
        return allSelections;
    }
}
