/*
 * Dialog that lists card filter positions as checkboxes and saves the choices on OK. newInstance
 * stores the navigation parameter and takes a view model from ServiceLocator. When the dialog is
 * built, the view model either restores saved state or fetches data for the parameter's card
 * codes, and its position list is bound to the checkbox layout. State is saved under MODEL_OBJECT,
 * and dismissing the dialog clears the view model's card state.
 */
package com.privivio.cura.client.component.cardfilter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class CardFilterDialogFragment extends SpecializedDialogFragment {
    /**
     * Bundle key under which the view model's saved state is stored and read back.
     */
    private static final String MODEL_OBJECT = "CardFilterDialogFragment";

    /**
     * Both fields are set only by newInstance, not from the arguments bundle, so after the system
     * recreates the fragment they start out null.
     */
    private CardFilterViewModel viewModel;
    private CardFilterDialogNavigationParameter navigationParameter;

    public static CardFilterDialogFragment newInstance(CardFilterDialogNavigationParameter navigationParameter) {
        CardFilterDialogFragment navigationDialogFragment = new CardFilterDialogFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle stays empty, and the navigation parameter lives only in the field.
        navigationDialogFragment.setArguments(bundle);

        navigationDialogFragment.setNavigationParameter(navigationParameter);
        navigationDialogFragment.viewModel  = ServiceLocator.get().getAssessmentGroupSelectorViewModel();

        return navigationDialogFragment;
    }

    private void setNavigationParameter(CardFilterDialogNavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Inflated against the current activity with no parent; the view is then handed to the
        // dialog builder.
        View dialogContent = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.card_filter_dialog_fragment, null);

        // On recreation viewModel is null, so a fresh one is taken from ServiceLocator and filled
        // from the saved state; navigationParameter is not read on this path.
        if(savedInstanceState != null) {
            viewModel = ServiceLocator.get().getAssessmentGroupSelectorViewModel();
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            // On first creation, fetch data for the card codes the caller passed.
            viewModel.fetchDataNow(navigationParameter.getCardCodes());
        }

        LinearLayoutListAdapter.installAdapter(dialogContent,
                R.id.card_filter_checkbox_layout,
                viewModel.getPositionsViewModels().getObservableItems(),
                getCheckboxItemViewAction());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();

        builder.view(dialogContent);
        builder.dialogTitle(R.string.card_filter_title);

        return builder.build();
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<CardFilterPositionViewModel> getCheckboxItemViewAction() {
        // The lambda's viewModel is the position view model and hides the field of the same name.
        return (parent, layoutInflater, viewModel) -> {
            CuraCheckbox curaCheckbox = new CuraCheckbox(parent.getContext());
            CheckboxAdapter.installViewModel(curaCheckbox, viewModel.getChecked());
            CompoundButtonAdapter.installLabelViewModel(curaCheckbox.getCheckBox(), viewModel.getName());

            return curaCheckbox;
        };
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Card state is cleared before the base dismissal runs.
        this.viewModel.clearCardState();
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super, so the view model state sits in the bundle alongside whatever the
        // base class stores.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean doOkAction() {
        // Saves the view model's changes and always returns true.
        viewModel.saveChanges();
        return true;
    }
}
