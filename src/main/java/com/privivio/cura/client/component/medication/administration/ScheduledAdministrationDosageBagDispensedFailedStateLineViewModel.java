/*
 * Models the line shown when a dosage bag dispensation failed, keeping the mismatched and changed
 * order texts and building one message from them. It passes no orders and no pill count model to
 * the base class, and every action getter it overrides returns null.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.List;

class ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel extends
    ScheduledAdministrationDispenseBaseLineViewModel {

    private final List<String> mismatchOrders;
    private final List<String> changedOrders;

    public ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel(List<String> mismatchOrders,
                                                                             List<String> changedOrders,
                                                                             ResourceManager resourceManager) {
        // With a null order list and a null pill count model, the base constructor loads no days,
        // hides the warning button and sets the caption to the null captionText.
        super(null, resourceManager, null, null, null, null, null, null, null, null, null);
        this.mismatchOrders = mismatchOrders;
        this.changedOrders = changedOrders;
    }

    @Override
    public ButtonViewModel getIconAction() {
        return null;
    }

    @Override
    public ButtonViewModel getIconClickHandler() {
        return null;
    }

    /**
     * Both lists must be non-null; an empty list drops its whole section. Example: one mismatch
     * "A" and no changes gives the title, a newline, a blank line, the mismatch heading, a
     * newline, then "A" and a newline.
     */
    public String getFailedStateMessage() {
        StringBuilder builder = new StringBuilder();
        builder
            .append(resourceManager.getResource("medication_administration_dosage_bag_fail_title"))
            .append("\n");

        if (!mismatchOrders.isEmpty()) {
            builder.append("\n").append(resourceManager.getResource("medication_administration_dosage_bag_fail_mismatch"))
                .append("\n");
            mismatchOrders.forEach((m) -> builder.append(m).append("\n"));
        }

        if (!changedOrders.isEmpty()) {
            builder.append("\n").append(resourceManager.getResource("medication_administration_dosage_bag_fail_changed_order"))
                .append("\n");
            changedOrders.forEach((m) -> builder.append(m).append("\n"));
        }

        return builder.toString();
    }

    @Override
    public ButtonViewModel getCaptionCellAction() {
        return null;
    }
}
