/*
 * Builds the HTML message that explains why an organization is locked. The message is a heading
 * line followed by one list-item bullet for each reason that applies, always in the same order.
 * All text is looked up from the resource manager by key. Counts only decide between the singular
 * and the plural text, and the plural text is prefixed with the count.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganizationReasons;

public class LockableOrganizationFormatter {

    public String lockedMessage(LockableOrganizationReasons reasons, ResourceManager resourceManager) {
        // The message opens with a line break, the heading text and two more line breaks. When no
        // reason applies, this opening is the whole result.
        String lockedInfoMsg = "<br/>" +
                resourceManager.getResource("organization_locked_message") +
                "<br/><br/>";

        // Each counted reason follows the same pattern. A count of zero or less adds nothing,
        // exactly one uses the singular text with no number, and more than one prefixes the count,
        // so 3 activities gives "3 " followed by the plural text.
        if (reasons.activities  > 0) {
            String activitiesMsg = reasons.activities == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_activity") :
                    reasons.activities + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_activities");
            // Bullets are appended one after another, so their order is activities, plans,
            // appointments, tasks, pathways, requests, case types, housing stays, then shielded
            // information.
            lockedInfoMsg = lockedInfoMsg + addBullet(activitiesMsg);
        }
        if (reasons.plans > 0) {
            String plansMsg = reasons.plans == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_plan") :
                    reasons.plans + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_plans");
            lockedInfoMsg = lockedInfoMsg + addBullet(plansMsg);
        }
        if (reasons.appointments > 0) {
            String appointmentsMsg = reasons.appointments == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_appointment") :
                    reasons.appointments + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_appointments");
            lockedInfoMsg = lockedInfoMsg + addBullet(appointmentsMsg);
        }
        if (reasons.tasks > 0) {
            String tasksMsg = reasons.tasks == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_task") :
                    reasons.tasks + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_tasks");
            lockedInfoMsg = lockedInfoMsg + addBullet(tasksMsg);
        }
        if (reasons.pathways > 0) {
            String pathwaysMsg = reasons.pathways == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_pathway") :
                    reasons.pathways + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_pathways");
            lockedInfoMsg = lockedInfoMsg + addBullet(pathwaysMsg);
        }
        if (reasons.requests > 0) {
            String requestsMsg = reasons.requests == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_request") :
                    reasons.requests + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_requests");
            lockedInfoMsg = lockedInfoMsg + addBullet(requestsMsg);
        }
        if (reasons.caseTypes > 0) {
            String casetypesMsg = reasons.caseTypes == 1 ?
                    resourceManager.getResource("organization_locked_due_to_one_casetype") :
                    reasons.caseTypes + " " +
                            resourceManager.getResource("organization_locked_due_to_multiple_casetypes");
            lockedInfoMsg = lockedInfoMsg + addBullet(casetypesMsg);
        }
        // Any positive housing-stay count adds the same singular-text bullet, and the count itself
        // is never shown.
        if (reasons.housingStays > 0) {
            lockedInfoMsg = lockedInfoMsg + addBullet(resourceManager.getResource("organization_locked_due_to_one_housingstay"));
        }
        // Shielded resources are a flag rather than a count, so they add one bullet when the flag
        // is true.
        if (reasons.shieldedResources) {
            lockedInfoMsg = lockedInfoMsg + addBullet(resourceManager.getResource("organization_locked_due_to_shielded_information"));
        }
        return lockedInfoMsg;

    }

    /**
     * Wraps the text in a list-item element without changing it. No enclosing list element is
     * added by this class.
     */
    private String addBullet(String text) {
        return "<li>" + text + "</li>";
    }
}
