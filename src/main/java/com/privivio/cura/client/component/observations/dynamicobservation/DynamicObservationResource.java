/*
 * Maps an ObservationCategory to resource keys for confirmation and selection texts, and builds
 * localized confirmation messages through a ResourceManager. Each key method follows the same
 * rule: ADMINISTRATION_NOTE gets an administration-note key and every other category falls to the
 * general observation key. getConfirmNewStepMessage builds a message listing the role and managing
 * organization of each task a new step creates. The class holds no state and only offers static
 * methods.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.List;

public class DynamicObservationResource {
    /**
     * Private constructor, because the class only offers static methods.
     */
    private DynamicObservationResource() {
    }

    /**
     * Switching on a null enum throws a NullPointerException, so callers must pass a category.
     */
    public static String getConfirmEditObservationTitleKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_confirm_edit_administration_note_title";
            default:
                return "dynamic_observation_confirm_edit_observation_title";
        }
    }

    /**
     * The key is chosen with an equality test rather than a switch, so a null category gets the
     * general warning message instead of throwing.
     */
    public static String getConfirmEditObservationResolvedMessage(ObservationCategory observationCategory, boolean financialHasBeenResolved, ResourceManager resourceManager) {
        StringBuilder observationMessage = new StringBuilder();

        observationMessage.append(resourceManager.getResource(observationCategory == ObservationCategory.ADMINISTRATION_NOTE
                ? "dynamic_observation_confirm_edit_message_administration_note"
                : "dynamic_observation_confirm_edit_message_warning"));

        return observationMessage.toString();
    }

    public static String getSelectObservationKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_select_administration_note";
            default:
                return "dynamic_observation_select_observation";
        }
    }

    public static String getSelectObservationSearchKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_select_administration_note_search";
            default:
                return "dynamic_observation_select_observation_search";
        }
    }

    public static String getSelectObservationMandatoryKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_select_administration_note_mandatory";
            default:
                return "dynamic_observation_select_observation_mandatory";
        }
    }

    public static String getSelectObservationSelectKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_select_administration_note_select";
            default:
                return "dynamic_observation_select_observation_select";
        }
    }

    public static String getSelectObservationNoMessageKey(ObservationCategory observationCategory) {
        switch (observationCategory) {
            case ADMINISTRATION_NOTE:
                return "dynamic_observation_select_administration_note_no_message";
            default:
                return "dynamic_observation_select_observation_no_message";
        }
    }

    /**
     * With exactly one task the message names that task directly. Any other count, including an
     * empty list, goes to the multi-task branch with the count as an argument. For example, zero
     * tasks format the multi-task key with 0 and an empty list text.
     */
    public static String getConfirmNewStepMessage(List<CuraSimpleTask> curaCommunicationTaskMultimap, ResourceManager resourceManager) {
        StringBuilder confirmNewTaskMessageBuilder = new StringBuilder();

        if (curaCommunicationTaskMultimap.size() == 1) {
            CuraSimpleTask task = curaCommunicationTaskMultimap.get(0);

            UserRole role = task.getUserRole();
            // The empty string stays as the organization name when the managing organization
            // reference does not resolve to a CuraOrganization.
            String organizationName = "";

            // A task with a role uses a key that takes the translated role and the organization. A
            // task without a role uses a key that takes only the organization.
            if (role != null) {

                organizationName = task.getManagingOrganization().getResource(CuraOrganization.class) != null ?
                        task.getManagingOrganization().getResource(CuraOrganization.class).getName() : organizationName;

                confirmNewTaskMessageBuilder.append(resourceManager.getResource("confirm_new_step_single_task", UserRoleUtil.getTranslatedString(resourceManager, task.getUserRole()), organizationName));
            } else {

                organizationName = task.getManagingOrganization().getResource(CuraOrganization.class) != null ?
                        task.getManagingOrganization().getResource(CuraOrganization.class).getName() : organizationName;

                confirmNewTaskMessageBuilder.append(resourceManager.getResource("confirm_new_step_single_task_no_roles", organizationName));
            }

        } else {
            StringBuilder roleStringBuilder = new StringBuilder();
            // Builds one entry per task. For two tasks, one with a role and one without, the
            // entries are the formatted role-and-organization text and then the bare organization
            // name.
            curaCommunicationTaskMultimap.forEach(task -> {
                UserRole role = task.getUserRole();
                String organizationName = "";

                if (role != null) {
                    String roleString = UserRoleUtil.getTranslatedString(resourceManager, task.getUserRole());

                    organizationName = task.getManagingOrganization().getResource(CuraOrganization.class) != null ?
                            task.getManagingOrganization().getResource(CuraOrganization.class).getName() : organizationName;

                    // Role together with its organization
                    organizationName = resourceManager.getResource("confirm_new_step_multiple_task_roles_organizations", roleString, organizationName);
                } else {
                    // A roleless task contributes only its organization name, or the empty string
                    // if none resolves.
                    organizationName = task.getManagingOrganization().getResource(CuraOrganization.class) != null ?
                            task.getManagingOrganization().getResource(CuraOrganization.class).getName() : organizationName;
                }

                // Each entry is prefixed with a newline and a space, so every task appears on its
                // own line after the surrounding text.
                roleStringBuilder.append("\n" + " " + organizationName);
            });

            // Passes the task count as an int and the joined entries as the two format arguments
            // of the multi-task key.
            confirmNewTaskMessageBuilder.append(resourceManager.getResource("confirm_new_step_multiple_task", curaCommunicationTaskMultimap.size(), roleStringBuilder.toString()));
        }
        return confirmNewTaskMessageBuilder.toString();
    }

}
