/*
 * Drives the supplier type combobox on the edit-activity screen and uses its selection to filter
 * the organizations offered in a supplier infix search and to write the chosen coding onto the
 * activity. The constructor creates the combobox in the GONE state, and init must be called before
 * any other method, since the search view model, item list, activity and supplier list stay null
 * until then. While the combobox is visible, changes to its selection, to the infix search and to
 * the additional supplier items all re-run its validation. hasUnsavedChanges and saveState compare
 * or capture the current selection against the first-loaded value, and unregister detaches the
 * item-list listener.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ValueSetCodeDTOComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SupplierTypeViewModel {

    private final ResourceManager resourceManager;
    private final ValueSetCodeDTOComboboxViewModel<VUMSocialActivitiesOfferType> supplierTypeCombo;
    /**
     * Baseline selection for hasUnsavedChanges; saveState carries it along, so a restored screen
     * keeps comparing against the first load rather than against the restored selection.
     */
    private CodeDTO<VUMSocialActivitiesOfferType> originalValue;
    private SupplierInfixSearchViewModel supplierInfixSearchViewModel;
    private ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
    private Activity activity;
    private List<CuraOrganization> suppliers;
    /**
     * A single instance is kept so that unregister removes exactly the listener that init added.
     */
    private final PropertyChangeListener additionalSuppliersListener = new AdditionalSuppliersChangeListener();

    public SupplierTypeViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel editOrCreateVisibilityAndEnablement) {
        this.resourceManager = resourceManager;
        // The combobox starts GONE and its visibility is layered on the shared edit-or-create
        // model; init later sets the actual gone state from the saved model.
        supplierTypeCombo = new ValueSetCodeDTOComboboxViewModel<>(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, editOrCreateVisibilityAndEnablement));
    }

    public void init(SupplierTypeModel supplierTypeModel, SupplierInfixSearchViewModel supplierInfixSearchViewModel, ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems, Activity activity, List<CuraOrganization> suppliers, boolean isCreate) {

        this.supplierInfixSearchViewModel = supplierInfixSearchViewModel;
        this.activityDistributionItems = activityDistributionItems;
        this.activity = activity;
        this.suppliers = suppliers;

        switch (supplierTypeModel.getModelState()) {
            case INITIAL_LOAD:
                // On first load an empty original value becomes null, so the combobox starts with
                // nothing selected instead of an empty code.
                originalValue = (supplierTypeModel.getOriginalValue() != null && !supplierTypeModel.getOriginalValue().isEmpty()) ? supplierTypeModel.getOriginalValue() : null;
                supplierTypeCombo.setValuesetValues(supplierTypeModel.getValues());
                supplierTypeCombo.setSelectedValue(originalValue);
                break;
            // On restoration the original value is taken as it is, and the last user selection is
            // reselected, which may differ from the original value.
            case RESTORATION:
                originalValue = supplierTypeModel.getOriginalValue();
                supplierTypeCombo.setValuesetValues(supplierTypeModel.getValues());
                supplierTypeCombo.setSelectedValue(supplierTypeModel.getSelectedValue());
                break;
            default:
                // Any model state other than the two above is rejected.
                throw new IllegalStateException("Unexpected value: " + supplierTypeModel.getModelState());
        }

        // Filtering runs for the model's selected value before any callback is registered, so the
        // search list and the activity's supplier type match the selection even when the combobox
        // stays hidden.
        updateFilteringOnInfixSearch(supplierTypeModel.getSelectedValue());
        supplierTypeCombo.setGone(!supplierTypeModel.isViewModelVisible());

        // A hidden combobox gets no mandatory validator, no change callback and no listeners.
        if (supplierTypeModel.isViewModelVisible()) {
            supplierTypeCombo.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "edit_activity_field_required"));
            // Re-validates the supplier type each time the infix search value changes; the old and
            // new values passed in are ignored.
            this.supplierInfixSearchViewModel.getInfixSearchViewModel().addViewModelCallback((oldCitizenContact, newCitizenContact) -> supplierTypeCombo.ensureValid());
            // This listener stays attached to the shared item list until unregister is called.
            this.activityDistributionItems.getObservableItems().addPropertyChangeListener(additionalSuppliersListener);
            supplierTypeCombo.getValueViewModel().notifyMandatoryChange();
            // The callback is registered last, so the setSelectedValue calls earlier in init never
            // reach it; filtering for that initial value was already done explicitly above.
            supplierTypeCombo.setViewModelCallback(new SupplierTypeChangeListener());
        }
    }

    /**
     * Re-runs filtering for every new selection, including a cleared selection passed as null.
     */
    final class SupplierTypeChangeListener implements ValueViewModelChangeListener<CodeDTO<VUMSocialActivitiesOfferType>> {
        @Override
        public void valueChanged(CodeDTO<VUMSocialActivitiesOfferType> oldValue, CodeDTO<VUMSocialActivitiesOfferType> newValue) {
            updateFilteringOnInfixSearch(newValue);
        }
    }

    /**
     * Compares the current selection with originalValue, not with the value restored by
     * RESTORATION.
     */
    public boolean hasUnsavedChanges() {

        return UnsavedChangesFinder.hasModelChanged(originalValue, supplierTypeCombo.getSelectedValue());
    }

    /**
     * Captures the original value, the visibility as not-gone, a copy of the combobox values and
     * the current selection, which init then applies again in RESTORATION mode.
     */
    public SupplierTypeModel saveState() {
        return SupplierTypeModel.createForRestore(originalValue, !supplierTypeCombo.isGone(), new ArrayList<>(supplierTypeCombo.getComboboxValues()), supplierTypeCombo.getSelectedValue());
    }

    public ValueSetCodeDTOComboboxViewModel<VUMSocialActivitiesOfferType> getSupplierTypeCombo() {
        return supplierTypeCombo;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public CodeDTO<VUMSocialActivitiesOfferType> getOriginalValue() {
        return originalValue;
    }

    /**
     * Any property change on the additional supplier items, whatever its name, only re-validates
     * the combobox.
     */
    private final class AdditionalSuppliersChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            supplierTypeCombo.ensureValid();
        }
    }

    /**
     * Can be called before init or more than once, because both the list and its observable items
     * are null-checked.
     */
    public void unregister() {
        if (Objects.nonNull(activityDistributionItems)) {
            ObservableItems<ActivityAdditionalSupplierItemViewModel> observableItems = activityDistributionItems.getObservableItems();
            if (Objects.nonNull(observableItems)) {
                activityDistributionItems.getObservableItems().removePropertyChangeListener(additionalSuppliersListener);
            }
        }
    }

    /**
     * A null selection or coding shows every supplier and clears the activity's supplier type. If
     * the coding has a code, only organizations whose supplier type codes contain it are kept:
     * with A (codes X, Y) and B (code Z), selecting X leaves only A and sets X on the activity. A
     * coding whose code is null changes neither the list nor the activity, and validation runs in
     * every case.
     */
    private void updateFilteringOnInfixSearch(CodeDTO<VUMSocialActivitiesOfferType> selectedSupplierType) {
        if (selectedSupplierType == null || selectedSupplierType.getCoding() == null) {
            supplierInfixSearchViewModel.updateOrganizationList(suppliers);
            activity.setSupplierType(null);

        } else {
            Coding supplierTypeCoding = selectedSupplierType.getCoding();

            if (supplierTypeCoding.getCode() != null) {
                List<CuraOrganization> filteredList = suppliers.stream()
                        .filter(organization -> organization.getSupplierTypes().stream().map(Coding::getCode).collect(Collectors.toList()).contains(supplierTypeCoding.getCode()))
                        .collect(Collectors.toList());

                supplierInfixSearchViewModel.updateOrganizationList(filteredList);
                activity.setSupplierType(supplierTypeCoding);
            }
        }
        supplierTypeCombo.ensureValid();
    }
}
