/*
 * Move-task form that binds a managing organization search with suggestions, a user role search
 * and a warning text to MoveTaskViewModel. The layout id is passed to StandardFragment. The view
 * model is also exposed for unsaved-changes handling.
 */
package com.privivio.cura.client.component.task.movetask;

import android.os.Bundle;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.task.items.MoveTaskViewModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class MoveTaskFragment extends StandardFragment<MoveTaskViewModel, NavigationParameter> implements UnsavedChangesPage {

    public MoveTaskFragment() {
        super(R.layout.fragment_move_task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests options menu callbacks for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MoveTaskViewModel getViewModel() {
        // Uses the same ServiceLocator getter as MoveTaskActivity.
        return ServiceLocator.get().getMoveTaskViewModel();
    }

    @Override
    protected void installViewAdapters(View view, MoveTaskViewModel viewModel) {
        InfixSearchComponentAdapter.installViewModelWithSuggestions(view, R.id.task_managing_organization,
                viewModel.getManagingOrganizationViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.task_user_role,
                viewModel.getUserRoleSearchViewModel());
        // The user role field gets both a search binding and a visibility binding on the same id.
        // Both are fed from the user role search view model.
        VisibilityAdapter.installViewModel(view, R.id.task_user_role,
                viewModel.getUserRoleSearchViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(view, R.id.warning_message, viewModel.getWarningTextViewModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the viewModel field inherited from StandardFragment, not a fresh ServiceLocator
        // lookup.
        return viewModel;
    }
}
