/*
 * Shows the tree picker page and wires it to the TreePickerViewModel taken from the service
 * locator. On a first creation that model is initialized from the activity's navigation parameter.
 * On a re-creation it is restored from the state saved under MODEL_OBJECT instead, so picks made
 * before a configuration change are kept. The save menu item is offered only when the mode is not
 * read-only and hands off to the model. The same model answers the unsaved-changes check when the
 * page is left.
 */
package com.privivio.cura.client.component.treepicker.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * The tree picker: the value set's root codes as collapsible parents, each with its nested parents
 * or selectable leaves. Saving closes with the selected leaves.
 */
public class TreePickerFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the model's saved state; the same key is written in onSaveInstanceState and
     * read in onCreateView.
     */
    protected static final String MODEL_OBJECT = "TreePickerFragment";
    protected TreePickerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call Android does not call onCreateOptionsMenu for the fragment, and the
        // save action would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ServiceLocator.get().getTreePickerViewModel();
        View view = inflater.inflate(R.layout.tree_picker_fragment, container, false);

        if (savedInstanceState == null) {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        } else {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }

        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());
        TextViewAdapter.installViewModel(view, R.id.tree_value_set_picker_header, viewModel.getSubTitleViewModel());
        // Each root code becomes a parent row built by TreePickerParentViewAction, which in turn
        // builds the nested parents or the leaves.
        LinearLayoutListAdapter.installAdapter(view, R.id.tree_value_set_picker_list,
                viewModel.getTreePickerFirstLevelViewModels(), new TreePickerParentViewAction());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A read-only tree adds no menu at all, so there is no save action; the leaf models ignore
        // clicks in that mode as well.
        if (viewModel.getMode().isReadOnly()) {
            return;
        }
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            // Returning true marks the save item as consumed; any other item goes to the default
            // handling.
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself decides whether there are unsaved changes and how to ask the user
        // about them.
        return viewModel;
    }
}
