/*
 * Holds the display state and row actions for one external effectuation in the table. After
 * injection, initialize must be called with the effectuation, the medication card version and a
 * delete callback. It fills the label models that the table row reads and builds two popup
 * actions. The information action shows the effectuation's payload as HTML in a dialog. The delete
 * action asks for confirmation, deletes the effectuation in the background through
 * FmkEffectuationService with the stored card version, and on success passes this item to the
 * callback.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationPackageSizeUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.FmkEffectuationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class ExternalEffectuationsItemViewModel {
    /**
     * The label models are created once, and initialize only sets their values, so the cells bound
     * to them keep the same objects.
     */
    private final DateLabelWidgetViewModel handedOverDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private final LabelWidgetViewModel method = new LabelWidgetViewModel();
    private final LabelWidgetViewModel ingredient = new LabelWidgetViewModel();
    private final LabelWidgetViewModel form = new LabelWidgetViewModel();
    private final LabelWidgetViewModel drug = new LabelWidgetViewModel();
    private final LabelWidgetViewModel strength = new LabelWidgetViewModel();
    private final LabelWidgetViewModel packageSize = new LabelWidgetViewModel();
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final FmkEffectuationService fmkEffectuationService;
    private final AsyncExecutor asyncExecutor;
    /**
     * These three fields are null until initialize runs, so initialize must come before any action
     * is executed.
     */
    private ExternalEffectuation effectuation;
    private BigDecimal medicationCardVersion;
    private Consumer<ExternalEffectuationsItemViewModel> onDeleteEffectuation;

    @Inject
    public ExternalEffectuationsItemViewModel(ResourceManager resourceManager,
                                              DialogService dialogService,
                                              FmkEffectuationService fmkEffectuationService,
                                              AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.fmkEffectuationService = fmkEffectuationService;
        this.asyncExecutor = asyncExecutor;
    }

    public void initialize(ExternalEffectuation effectuation, BigDecimal medicationCardVersion,
                           Consumer<ExternalEffectuationsItemViewModel> onDeleteEffectuation) {
        this.effectuation = effectuation;
        this.medicationCardVersion = medicationCardVersion;
        this.onDeleteEffectuation = onDeleteEffectuation;
        handedOverDateModel.setValue(effectuation.getWhenHandedOver());
        // The method label comes from a resource key built from the method code in lower case. For
        // example, code "XY" reads the resource "external_effectuation_method_xy".
        method.setValue(resourceManager.getResource("external_effectuation_method_" + effectuation.getMethod().getCode().toLowerCase()));
        ingredient.setValue(effectuation.getIngredient());
        form.setValue(effectuation.getForm());
        drug.setValue(getDrugDisplayText(effectuation));
        strength.setValue(getStrengthQuantityDisplayText(effectuation));
        packageSize.setValue(new EffectuationPackageSizeUtil().formatPackageSize(effectuation));
        // The actions are built last, after the effectuation has been stored, because both actions
        // read it.
        actions.replaceAll(createMenuActions());
    }

    private List<PopupAction> createMenuActions() {
        String showInformationLabel = resourceManager.getResource("external_effectuation_show_information");
        String payload = effectuation.getCuraIntMedicationEffectutation().getPayload();
        // A missing payload becomes an empty string, so the information dialog gets a message
        // instead of null.
        payload = payload == null ? "" : payload;

        // Need to be a local variable so that it can be used in inner class
        String finalPayload = payload;

        // The list holds exactly two actions: information first, delete second.
        return Arrays.asList(new DefaultPopupAction(showInformationLabel) {
            @Override
            public void execute() {
                dialogService.showInformationWithHtmlFormatMessage(finalPayload,
                        resourceManager.getResource("external_effectuation_information"),
                        resourceManager.getResource("close_imperative"));
            }
        },
                new DeletePopupAction(resourceManager.getResource("external_effectuation_delete_effectuation")));
    }

    private String getDrugDisplayText(ExternalEffectuation effectuation) {
        // When the effectuation has no medication, the drug column shows the see-ordination text
        // and the strength column stays empty.
        if (effectuation.isMedicationNull()) {
            return resourceManager.getResource("external_effectuation_see_ordination");
        }
        return effectuation.getDrug();
    }

    private String getStrengthQuantityDisplayText(ExternalEffectuation effectuation) {
        if (effectuation.isMedicationNull()) {
            return "";
        }
        return effectuation.getStrengthQuantity().getDisplayText();
    }

    public DateLabelWidgetViewModel getHandedOverDateModel() {
        return handedOverDateModel;
    }

    public LabelWidgetViewModel getMethod() {
        return method;
    }

    public LabelWidgetViewModel getIngredient() {
        return ingredient;
    }

    public LabelWidgetViewModel getForm() {
        return form;
    }

    public LabelWidgetViewModel getDrug() {
        return drug;
    }

    public LabelWidgetViewModel getStrength() {
        return strength;
    }

    public LabelWidgetViewModel getPackageSize() {
        return packageSize;
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * The delete action is bound to the enclosing item, so it reads that item's effectuation, card
     * version and callback at the moment it executes.
     */
    private class DeletePopupAction extends DefaultPopupAction {

        public DeletePopupAction(String text) {
            super(text);
        }

        @Override
        public void execute() {
            // The four strings are passed as resource keys, not as resolved text. The delete runs
            // only inside the confirm callback.
            dialogService.showConfirmation("external_effectuation_delete_effectuation_message",
                    "external_effectuation_delete_effectuation_title", "delete_imperative",
                    "cancel_meaning_do_nothing", () -> {
                        // The identifier is read when the user confirms, before the background
                        // task starts.
                        Identifier effectuationIdentifier = effectuation.getCuraIntMedicationEffectutation().getIdentifier();
                        // The task holds the dialog service's busy lock while it runs. The delete
                        // callback is called only from onSuccess, so a ServiceException from the
                        // delete never reaches it.
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Object>(dialogService.busyLock()) {

                            @Override
                            public Object runBackground() throws ServiceException {
                                fmkEffectuationService.deleteEffectuation(effectuationIdentifier, medicationCardVersion);
                                return null;
                            }

                            @Override
                            public void onSuccess(Object value) {
                                onDeleteEffectuation.accept(ExternalEffectuationsItemViewModel.this);
                            }
                        });
                    });
        }

        @Override
        public boolean isEnable() {
            // Enablement follows the effectuation's own deletable flag, not a fixed value.
            return effectuation.isDeletable();
        }
    }
}
