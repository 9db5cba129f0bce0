/*
 * Holds one medication effectuation and spreads it over per-column label and date view models that
 * a table row binds to, plus a popup action list and a select button. setModel must be called
 * before the row is shown or any action fires, because every mapping and callback reads the
 * effectuation field. Calling setModel again remaps all labels and rebuilds the action list in
 * place. Clicks on the select button and the popup actions pass the current effectuation to the
 * EffectuationActions supplied at construction, which decides what selecting, marking as empty and
 * editing do.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationPackageSizeUtil;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuationState;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

public class SelectEffectuationItemViewModel {
    /**
     * Backs getActions. It is cleared and refilled on each setModel rather than replaced, so
     * anything observing it sees the new entries.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final EffectuationPackageSizeUtil packageSizeUtil = new EffectuationPackageSizeUtil();
    private final ResourceManager resourceManager;
    private final SelectEffectuationForDispenseDialogViewModel.EffectuationActions effectuationActions;
    private final LabelWidgetViewModel formModel;
    private final LabelWidgetViewModel ingredientModel;
    private final LabelWidgetViewModel drugModel;
    private final LabelWidgetViewModel strengthModel;
    private final DateLabelWidgetViewModel handedOverDateModel;
    /**
     * The only non-final field. It is null until setModel runs, and the select and popup actions
     * read it when clicked, so they act on whatever effectuation was set last.
     */
    private MedicationEffectuation effectuation;
    private final LabelWidgetViewModel medicationOrderTypeViewModel;
    private final ButtonViewModel selectActionButtonViewModel;
    private final LabelWidgetViewModel packageSize;
    private final LabelWidgetViewModel batchNumberModel;
    private final DateLabelWidgetViewModel expirationDateModel;

    /**
     * Every widget model is created once here and kept in a final field, so views bound to them
     * stay valid when setModel remaps the values. Both date models format as date only.
     */
    public SelectEffectuationItemViewModel(ResourceManager resourceManager, SelectEffectuationForDispenseDialogViewModel.EffectuationActions effectuationActions) {
        this.resourceManager = resourceManager;
        this.effectuationActions = effectuationActions;
        formModel = new LabelWidgetViewModel();
        ingredientModel = new LabelWidgetViewModel();
        drugModel = new LabelWidgetViewModel();
        strengthModel = new LabelWidgetViewModel();
        handedOverDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
        medicationOrderTypeViewModel = new LabelWidgetViewModel();
        selectActionButtonViewModel = new ButtonViewModel(new SelectAction());
        packageSize = new LabelWidgetViewModel();
        batchNumberModel = new LabelWidgetViewModel();
        expirationDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    }

    public ButtonViewModel getSelectActionButtonViewModel() {
        return selectActionButtonViewModel;
    }

    /**
     * When withActions is false, the action list is left empty and the row offers no popup
     * entries.
     */
    public void setModel(MedicationEffectuation effectuation, boolean withActions) {
        this.effectuation = effectuation;
        mapModelToViewModel(withActions);
    }

    private void mapModelToViewModel(boolean withActions) {
        // Clearing first keeps repeated setModel calls from piling up duplicate actions.
        actions.clear();
        if(withActions) {
            // Mark-as-empty is offered only for ACTIVE effectuations, while edit is offered for
            // any state. An active effectuation with actions gets two entries, mark then edit, and
            // any other state gets edit alone.
            if(effectuation.getState() == MedicationEffectuationState.ACTIVE) {
                actions.add(new MarkEffecutationAsEmptyAction());
            }
            actions.add(new EditEffectuationAction());
        }
        // The form goes through the value-set helper before display, while ingredient and drug are
        // shown as stored on the medication model.
        MedicationOrderValueSetHelper helper = new MedicationOrderValueSetHelper(resourceManager);
        formModel.setValue(helper.getPresentation(effectuation.getMedicationModel().getForm(), false));
        ingredientModel.setValue(effectuation.getMedicationModel().getIngredient());
        drugModel.setValue(effectuation.getMedicationModel().getDrug());
        // The medication model and its strength quantity must be non-null here, or this line
        // throws NullPointerException.
        strengthModel.setValue(effectuation.getMedicationModel().getStrengthQuantity().getDisplayText());
        handedOverDateModel.setValue(effectuation.getWhenHandedOver());
        // A stock item supplies batch, expiry and stock level. Without one, the package size
        // is refilled and batch and expiry are cleared.
        if(effectuation.getMedicationStockItemDTO() !=null) {
            batchNumberModel.setValue(effectuation.getMedicationStockItemDTO().getBatchNumber());
            expirationDateModel.setValue(effectuation.getMedicationStockItemDTO().getExpirationDate());
            packageSize.setValue(effectuation.getMedicationStockItemDTO().getStockLevelWithUnit());
        }
        else {
            batchNumberModel.setValue(null);
            expirationDateModel.setValue(null);
            packageSize.setValue(packageSizeUtil.formatPackageSize(effectuation));
        }
        // Set last, using the same stock-item test as the block above, so the type label always
        // agrees with which source filled the package size.
        medicationOrderTypeViewModel.setValue(getMedicationOrderTypeValue());
    }

    /**
     * Stock item takes precedence over the external flag. An external effectuation that has a
     * stock item still shows the stock label, and only without one does isExternal pick external
     * or local.
     */
    private String getMedicationOrderTypeValue() {
        if(effectuation.getMedicationStockItemDTO() != null) {
            return resourceManager.getResource("medication_order_medication_stock");
        }
        else return effectuation.isExternal()?resourceManager.getResource("medication_order_external"):resourceManager.getResource("medication_order_local");
    }

    public DateLabelWidgetViewModel getHandedOverDate() {
        return handedOverDateModel;
    }

    public LabelWidgetViewModel getForm() {
        return formModel;
    }

    public LabelWidgetViewModel getIngredient() {
        return ingredientModel;
    }

    public LabelWidgetViewModel getDrug() {
        return drugModel;
    }

    public LabelWidgetViewModel getStrength() {
        return strengthModel;
    }

    public LabelWidgetViewModel getPackageSize() {
        return packageSize;
    }

    public LabelWidgetViewModel getBatchNumberModel() {
        return batchNumberModel;
    }

    public DateLabelWidgetViewModel getExpirationDateModel() {
        return expirationDateModel;
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * Forwards the effectuation held at click time, not the one held when the button was built.
     */
    private void selectAction() {
        effectuationActions.selectEffectuation(effectuation);
    }

    public ValueWidgetViewModel getMedicationOrderTypeViewModel() {
        return medicationOrderTypeViewModel;
    }

    public MedicationEffectuation getEffectuation() {
        return effectuation;
    }

    /**
     * A non-static inner class, so it reads the enclosing instance's current effectuation on each
     * click.
     */
    private class SelectAction implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            selectAction();
        }
    }

    /**
     * The label is resolved from resources when the action is built, which happens on each
     * setModel with actions enabled.
     */
    private class MarkEffecutationAsEmptyAction extends DefaultPopupAction {
        public MarkEffecutationAsEmptyAction() {
            super(resourceManager.getResource("medication_dispense_effectuation_mark_as_empty"));
        }
        @Override
        public void execute() {
            effectuationActions.markEffectuationAsEmpty(effectuation);
        }
    }

    private class EditEffectuationAction extends DefaultPopupAction {
        public EditEffectuationAction() {
            super(resourceManager.getResource("edit_imperative"));
        }
        @Override
        public void execute() {
            effectuationActions.editEffectuation(effectuation);
        }
    }
}
