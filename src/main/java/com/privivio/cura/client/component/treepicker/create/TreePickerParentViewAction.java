/*
 * Inflates one parent row of the tree picker and binds it to a TreePickerParentViewModel. A parent
 * with three levels gets the grand-parent layout, whose body lists nested parents, each built
 * recursively by a new instance of this action. Any other parent gets the plain parent layout,
 * whose body lists leaves built by TreePickerChildViewAction. Both bodies pass through a filter
 * from the model.
 */
package com.privivio.cura.client.component.treepicker.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Builds one parent row: a header with name, selected count and collapse toggle, and below it
 * either the nested parents (three levels) or the leaves, filtered to the selected ones while
 * collapsed.
 */
public class TreePickerParentViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<TreePickerParentViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, TreePickerParentViewModel model) {
        // The check runs for each row, so one tree can mix layouts: a grand-parent row holds
        // nested rows that can take the plain parent branch below.
        if (model.hasThreeLevels()) {
            View view = inflater.inflate(R.layout.tree_picker_item_grand_parent, parent, false);
            TextViewAdapter.installViewModel(view, R.id.tree_picker_grand_parent_name, model.getHeaderStringViewModel());
            TextViewAdapter.installViewModel(view, R.id.tree_picker_parent_countselectedchildren, model.getCountSelectedChildrenViewModel());
            IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.tree_picker_collapse_expand_grand_parent_header_icon, model.getCollapseExpandViewModel());
            // The whole header and its icon share one collapse-expand model and click listener, so
            // tapping either toggles the state and the icon follows it.
            ViewClickAdapter.installCollapseExpandViewModel(view, R.id.tree_picker_grand_parent_header, R.id.tree_picker_collapse_expand_grand_parent_header_icon,
                    model.getCollapseExpandViewModel().getClickListener(), model.getCollapseExpandViewModel());
            // Recursion ends when a nested parent has no third level and takes the leaf branch
            // below.
            LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.tree_picker_collapsed_grand_parent, model.getParentViewModels(),
                    new TreePickerParentViewAction(), model.getParentFilter());
            return view;
        }

        View view = inflater.inflate(R.layout.tree_picker_item_parent, parent, false);
        TextViewAdapter.installViewModel(view, R.id.tree_picker_parent_name, model.getHeaderStringViewModel());
        TextViewAdapter.installViewModel(view, R.id.tree_picker_parent_countselectedchildren, model.getCountSelectedChildrenViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(view, R.id.tree_picker_collapse_expand_parent_icon, model.getCollapseExpandViewModel());
        ViewClickAdapter.installCollapseExpandViewModel(view, R.id.tree_picker_parent_header, R.id.tree_picker_collapse_expand_parent_icon,
                model.getCollapseExpandViewModel().getClickListener(), model.getCollapseExpandViewModel());
        // The child filter decides which leaves appear, so the list can shrink or grow as the
        // collapse state and the selections change.
        LinearLayoutListAdapter.installAdapterWithFilter(view, R.id.tree_picker_collapsed_children, model.getChildViewModels(),
                new TreePickerChildViewAction(), model.getChildFilter());
        return view;
    }
}
