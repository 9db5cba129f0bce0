/*
 * Holds the view state for three pickers in the activity editor: a payment municipality search
 * field, an executive municipality search field and a debtor combobox. setup must run first,
 * because it builds all three; each gets its own visibility model that starts as GONE and is tied
 * to the activity's visibility model. update then loads the value lists and selects the entries
 * that match the activity. updateVisibility decides which pickers are shown and which can be
 * edited, and DebtorViewAdaptor reads the three getters to bind them to the layout.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.viewmodel.ValueSetCodeDTOComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.realvaluesets.DebtorDefinition;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebtorEditorViewModel {

    @Inject
    public DebtorEditorViewModel(){
    }

    private CodeDTOInfixSearchViewModel<Municipalities> paymentMunicipalityCombobox;
    private CodeDTOInfixSearchViewModel<Municipalities> executiveMunicipalityCombobox;
    private ValueSetCodeDTOComboboxViewModel<DebtorDefinition> debtorCombobox;

    /**
     * Must be called before any other method, since every field stays null until here. Only the
     * two municipality fields get an empty list here; the debtor combobox gets its values on the
     * first update or setDebtorValues call.
     */
    public void setup(VisibilityAndEnablementViewModel activityVisibilityAndEnablementViewModel) {
        paymentMunicipalityCombobox = new CodeDTOInfixSearchViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,activityVisibilityAndEnablementViewModel));
        debtorCombobox = new ValueSetCodeDTOComboboxViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,activityVisibilityAndEnablementViewModel));
        executiveMunicipalityCombobox = new CodeDTOInfixSearchViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,activityVisibilityAndEnablementViewModel));
        
        paymentMunicipalityCombobox.initialize(new ArrayList<>());
        executiveMunicipalityCombobox.initialize(new ArrayList<>());
    }

    /**
     * Lists are loaded before the selections, so each selection is looked up in the list that was
     * just set.
     */
    public void update(Activity activity, List<CodeDTO<Municipalities>> municipalities, List<CodeDTO<DebtorDefinition>> debtors) {
        setMunicipalityValues(municipalities);
        setDebtorValues(debtors);

        // The selection is the matching element from the list, not the activity's own object. With
        // no match, or a null mapped value, the selection becomes null.
        paymentMunicipalityCombobox.setSelectedValue(findInList(municipalities,CodeDTO.mapDTOOrNull(activity.getPaymentMunicipality())));
        executiveMunicipalityCombobox.setSelectedValue(findInList(municipalities,CodeDTO.mapDTOOrNull(activity.getExecutiveMunicipality())));
        debtorCombobox.setSelectedValue(findInList(debtors,CodeDTO.mapDTOOrNull(activity.getDebtor())));
    }

    public void updateVisibility(boolean expectToBePre, boolean isReadOnly, boolean isForeignAndNotReadOnly, boolean isInInvoiceCategory){
        // Foreign and not read-only hides all three pickers and returns early, leaving their
        // enablement as it was.
        if (isForeignAndNotReadOnly) {
            paymentMunicipalityCombobox.setGone(true);
            executiveMunicipalityCombobox.setGone(true);
            debtorCombobox.setGone(true);
            return;
        }
        // With expectToBePre true, an empty field is hidden; with it false, the municipality
        // fields stay visible. Example: expectToBePre false, isReadOnly true and
        // isInInvoiceCategory false leave both municipality fields shown but disabled, and hide
        // the debtor combobox.
        paymentMunicipalityCombobox.setGone(expectToBePre && paymentMunicipalityCombobox.isEmpty()) ;
        executiveMunicipalityCombobox.setGone(expectToBePre && executiveMunicipalityCombobox.isEmpty());
        debtorCombobox.setGone(!isInInvoiceCategory || (expectToBePre && debtorCombobox.isEmpty()));
        // Enablement is only turned off here, never back on, and the debtor combobox is never
        // disabled.
        if(!expectToBePre && isReadOnly){
            if(!paymentMunicipalityCombobox.isGone())paymentMunicipalityCombobox.setEnablement(false);
            if(!executiveMunicipalityCombobox.isGone())executiveMunicipalityCombobox.setEnablement(false);
        }
    }
    public void setDebtorValues(List<CodeDTO<DebtorDefinition>> debtors){
        debtorCombobox.setValuesetValues(debtors);
    }

    public CodeDTOInfixSearchViewModel<Municipalities> getPaymentMunicipalityCombobox() {
        return paymentMunicipalityCombobox;
    }

    public ValueSetCodeDTOComboboxViewModel<DebtorDefinition> getDebtorCombobox() {
        return debtorCombobox;
    }
    public CodeDTOInfixSearchViewModel<Municipalities> getExecutiveMunicipalityCombobox() {
        return executiveMunicipalityCombobox;
    }

    /**
     * The executive field gets its own ArrayList copy, while the payment field gets the caller's
     * list as passed, so the two fields never share one list object.
     */
    void setMunicipalityValues(List<CodeDTO<Municipalities>> municipalities){

        paymentMunicipalityCombobox.initialize(municipalities);
        executiveMunicipalityCombobox.initialize(new ArrayList<>(municipalities));
    }


    /**
     * Returns the first non-null element equal to toFind, or null when either argument is null or
     * nothing matches.
     */
    private <T extends ValueSetDeclaration> CodeDTO<T> findInList(List<CodeDTO<T>> available, CodeDTO<T> toFind) {
        if (toFind == null || available == null) {
            return null;
        }
        return available.stream().filter(e -> e != null && e.equals(toFind)).findFirst().orElse(null);
    }
}
