/*
 * Shows and edits one general information item by binding a header, a description field and an
 * update timestamp to sub-models of the GeneralInformationViewModel obtained from the service
 * locator. On first creation the model is initialized from the activity's navigation parameter.
 * After recreation it is restored from the state that onSaveInstanceState wrote under
 * MODEL_OBJECT. The save and history menu actions go to the same model, which the hosting activity
 * also uses to handle unsaved changes.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class EditGeneralInformationItemFragment extends Fragment implements UnsavedChangesPage
{
    /** The variable for storing the view model when leaving the fragment */
    private static final String MODEL_OBJECT = "EditGeneralInformationItemFragment";

    /** The general information model */
    private GeneralInformationViewModel viewModel ;


    @Override
    public void onCreate(@Nullable Bundle aSavedInstanceBundle)
    {
        // The options menu is requested here so that onCreateOptionsMenu and onOptionsItemSelected
        // are called for this fragment at all.
        setHasOptionsMenu(true);
        super.onCreate(aSavedInstanceBundle);
    }

    @SuppressWarnings("checkstyle:magicnumber")
    @Override
    public View onCreateView(LayoutInflater anInflater,
                             ViewGroup aContainer,
                             Bundle aSavedInstanceState)
    {
        // The model is fetched before the state branch because both branches write into it;
        // onSaveInstanceState, the menu methods and getModelForHandlingUnsavedChanges later use
        // this field, so they rely on onCreateView having run.
        viewModel = ServiceLocator.get().getGeneralInformationViewModel();

        View myRoot = anInflater.inflate(R.layout.fragment_edit_general_information_item, aContainer, false);

        // A non-null bundle means the fragment is being recreated, so the model takes back the
        // state it saved instead of being initialized again from the navigation parameter.
        if (aSavedInstanceState != null)
        {
            viewModel.restoreInstanceState(aSavedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // This runs after initialize or restore, so the read-only model it hands to the adapter
        // belongs to the item that was just loaded; the adapter ties the enabled state of the
        // inflated views to that model.
        ReadOnlyAdapter.installDisablingWhenReadOnly(myRoot, viewModel.getReadOnlyViewModel());

        TextViewAdapter.installViewModel(myRoot, R.id.generalInformationEditedItemHeader, viewModel.getHeaderViewModel());
        EditTextAdapter.installViewModel(myRoot, R.id.generalInformationEditedItemDescription, viewModel.getDescriptionViewModel());
        TextViewAdapter.installViewModel(myRoot, R.id.general_information_user_timestamp, viewModel.getClientUpdatedTimestamp());

        // The title text is stored on the model; onActivityCreated may later show the model's
        // title view model in the toolbar.
        viewModel.setTitle(getResources().getString(R.string.edit_general_information));

        return myRoot;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle aBundle)
    {
        // The key is the same one that onCreateView reads when it gets a non-null bundle, so the
        // two must stay in step.
        aBundle.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());

        super.onSaveInstanceState(aBundle);
    }

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle aSavedInstanceState)
    {
        super.onActivityCreated(aSavedInstanceState);

        // The title with a history counter is installed only when the item is read-only and has
        // multiple versions; in every other case this method adds nothing beyond the superclass
        // call.
        if (viewModel.isReadOnly() && viewModel.hasMultipleVersions())
        {
            // The host activity must be an AppCompatActivity here, or the cast throws.
            AppCompatActivity cactivity = (AppCompatActivity)getActivity();
            ActivityTitleAdapter.installTitleViewModelWithHistory(
                cactivity, R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu aMenu, MenuInflater anInflater)
    {
        anInflater.inflate(R.menu.menu_edit_with_history, aMenu);

        // The save icon and its visibility both come from the model rather than from the menu
        // resource, so they follow the model's current edit state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, aMenu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, aMenu, viewModel.getEditSaveVisibility());

        HistoryActionIconAdapter.addHistoryIcons(this, aMenu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aMenuItem)
    {
        // Save is checked first, then the history adapter gets the id; only ids that neither of
        // them handles fall through to the framework default.
        if (aMenuItem.getItemId() == R.id.save_action)
        {
            viewModel.saveChanges();
            return true;
        }
        else if (HistoryActionIconAdapter.handlePossibleHistoryAction(aMenuItem.getItemId(), viewModel))
        {
            return true;
        }

        return super.onOptionsItemSelected(aMenuItem);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges()
    {
        // The hosting activity finds this fragment by id and uses the returned model to handle
        // unsaved changes.
        return viewModel;
    }

}
