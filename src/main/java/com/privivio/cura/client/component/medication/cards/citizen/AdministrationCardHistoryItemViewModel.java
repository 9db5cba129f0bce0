package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Date;

/**
 * One row of a medication order's administration history: date, dosage text, and optional effect
 * and remark labels.
 */
public class AdministrationCardHistoryItemViewModel {

    /**
     * Administered date model
     */
    private final DateLabelWidgetViewModel administeredDate;

    /**
     * Label view model showing administration text
     */
    private final LabelWidgetViewModel dosageTextLabelModel;

    /**
     * Label view model showing effect text
     */
    private final LabelWidgetViewModel effectLabelModel;

    /**
     * Label view model showing remark text
     */
    private final LabelWidgetViewModel remarkLabelModel;

    public AdministrationCardHistoryItemViewModel(Date administered, String administrationText, String remarkText, String effectText) {
        administeredDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
        dosageTextLabelModel = new LabelWidgetViewModel();
        // Effect and remark start hidden so that an absent value leaves no empty row; the date and
        // dosage labels are always created visible.
        effectLabelModel = LabelWidgetViewModel.createGone();
        remarkLabelModel = LabelWidgetViewModel.createGone();

        administeredDate.setValue(administered);
        dosageTextLabelModel.setValue(administrationText);
        // Visibility follows the value passed in, so effect and remark show only when the
        // administration carries text for them.
        effectLabelModel.setValueAndChangeVisibility(effectText);
        remarkLabelModel.setValueAndChangeVisibility(remarkText);
    }

    /**
     * Get the remark label view model
     *
     * @return The view model
     */
    public LabelWidgetViewModel getRemarkLabelModel() {
        return remarkLabelModel;
    }

    /**
     * Get the administration text label view model
     *
     * @return The view model
     */
    public LabelWidgetViewModel getDosageTextLabelModel() {
        return dosageTextLabelModel;
    }

    /**
     * Get administered date view model
     *
     * @return The view model
     */
    public DateLabelWidgetViewModel getAdminsteredDate() {
        return administeredDate;
    }

    /**
     * Gives the effect label model, which is visible only when an effect text was supplied.
     */
    public LabelWidgetViewModel getEffectLabelModel() {
        return effectLabelModel;
    }
}
