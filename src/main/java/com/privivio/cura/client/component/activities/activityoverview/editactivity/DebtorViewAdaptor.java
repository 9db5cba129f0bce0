/*
 * Binds a DebtorEditorViewModel to the DebtorView found under the given parent id, wiring up the
 * two municipality search fields, the debtor spinner and the debtor label.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;

public class DebtorViewAdaptor {

    public static void installViewModel(View parent, int viewId, DebtorEditorViewModel vm){
        DebtorView debtorView = parent.findViewById(viewId);
        InfixSearchComponentAdapter.installViewModel(debtorView,R.id.payment_municipality_search,vm.getPaymentMunicipalityCombobox());
        ComboboxAdapter.installViewModel(debtorView,R.id.debtor_spinner,vm.getDebtorCombobox(),debtorView.getContext().getString(R.string.debtor_provider));
        // The label follows the debtor combobox's own visibility model, so it is shown and hidden
        // together with the spinner.
        VisibilityAdapter.installViewModel(debtorView,R.id.debtor_label, vm.getDebtorCombobox().getVisibilityAndEnablementViewModel());
        InfixSearchComponentAdapter.installViewModel(debtorView,R.id.executive_municipality_search,vm.getExecutiveMunicipalityCombobox());
    }

}
