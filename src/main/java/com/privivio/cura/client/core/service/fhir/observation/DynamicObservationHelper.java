/*
 * Builds readable text for the resource an observation is attached to, and picks which follow-up
 * tasks an observation may overwrite. The context description looks at the concrete type of the
 * referenced resource. It fills a localized template from the resource manager with parts
 * formatted by the private helpers: request details, active periods and supplier names. It yields
 * null when there is no context, when the information type is inline, or when the type is not one
 * of the handled branches. All methods are static and keep no state between calls.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.util.CalendarUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class DynamicObservationHelper {

    public static String getObservationContextDescription(DynamicObservationWithDefinition dynamicObservationWithDefinition, ResourceManager resourceManager) {

        if (dynamicObservationWithDefinition.getContext() == null) return null;
        // Because equals is called on the information type, that value must be non-null whenever a
        // context is set.
        if (dynamicObservationWithDefinition.getInformationType().equals(InformationTypeValueSet.INLINE)) return null;

        // The reference is expected to be resolved already. A null resource, or one of an unlisted
        // type, falls through every branch to the final null.
        FhirWrapper resource = dynamicObservationWithDefinition.getContext().getReference().getResource();

        if (resource instanceof CuraCase) {
            CuraCase curaCase = (CuraCase) resource;
            // Only the first coding's display names the case. If the linked request is not
            // resolved, getRequestString receives null and contributes an empty string.
            String caseName = curaCase.getType().getCodingFirstRep().getDisplay();
            return resourceManager.getResource("dynamic_observation_context_relation_case", caseName, getRequestString(curaCase.getRequest().getResource(CuraRequest.class)));

        } else if (resource instanceof CuraRequest) {
            return resourceManager.getResource("dynamic_observation_context_relation_request", getRequestString((CuraRequest) resource));

        } else if (resource instanceof CuraInitiativeSubGoal) {
            CuraInitiativeSubGoal curaInitiativeSubGoal = (CuraInitiativeSubGoal) resource;
            String subGoalName = curaInitiativeSubGoal.getDescription();
            CuraInitiativeGoal curaInitiativeGoal = curaInitiativeSubGoal.getGoal().getResource(CuraInitiativeGoal.class);
            // A sub-goal whose parent goal is not resolved still gets a description, with an empty
            // goal part.
            return resourceManager.getResource("dynamic_observation_context_relation_subgoal", subGoalName, curaInitiativeGoal != null ? curaInitiativeGoal.getDescription() : "");

        } else if (resource instanceof CuraCarePlan) {
            CuraCarePlan curaCarePlan = (CuraCarePlan) resource;
            // Care plans never flag multiple providers, so the supplier part is just the
            // organization name, or empty.
            return resourceManager.getResource("dynamic_observation_context_relation_pathway", curaCarePlan.getName(),
                    getActivePeriodString(curaCarePlan.getPeriod()),
                    getSupplierNameBasedOnSupplierDistributionString(curaCarePlan.getSupplier(), false, resourceManager));

        } else if (resource instanceof CuraGrantedProcedureRequest) {

            CuraGrantedProcedureRequest curaGrantedProcedureRequest = (CuraGrantedProcedureRequest) resource;
            String activityNameAnVariant = Activity.getActivityNameAndVariant(curaGrantedProcedureRequest);
            String amount = new ActivityAmountService(resourceManager).getAmountTypesString(curaGrantedProcedureRequest.getAmountTypes(), curaGrantedProcedureRequest.getRateLevel());
            String period = getActivePeriodString(curaGrantedProcedureRequest.getPeriod());
            // With more than one supplier distribution, the more-providers label follows the
            // performer name. For example, two distributions give "name, label", while one gives
            // only the name.
            boolean multipleProviders = curaGrantedProcedureRequest.getCuraSupplierDistributions().size() > 1;

            return resourceManager.getResource("dynamic_observation_context_relation_activity",
                    activityNameAnVariant,
                    period,
                    amount,
                    getSupplierNameBasedOnSupplierDistributionString(curaGrantedProcedureRequest.getPerformer(), multipleProviders, resourceManager));
        } else if (resource instanceof CuraCareHomeTask) {
            CuraCareHomeTask curaCareHomeTask = (CuraCareHomeTask) resource;

            String taskHeading = CalendarUtil.getTaskHeaderText(curaCareHomeTask, resourceManager);
            String schedule = CareHomeTaskHelper.getCareHomeTaskPeriodString(curaCareHomeTask);
            String supplier = getSupplierNameBasedOnSupplierDistributionString(curaCareHomeTask.getSupplier(), false, resourceManager);

            // The displays of all activity codings are joined with commas. With two or more, the
            // prefix uses the plural resource key. So one activity A gives the singular label
            // followed by ": A".
            List<String> activityTypeTenders = curaCareHomeTask.getActivities().stream().map(Coding::getDisplay).collect(Collectors.toList());
            String activityTypeTendersAsString = (activityTypeTenders.size() > 1 ? resourceManager.getResource("curacarehometask_activities") : resourceManager.getResource("activity_item")) + ": " + StringUtils.join(activityTypeTenders, ", ");

            return resourceManager.getResource("dynamic_observation_context_relation_carehometask",
                    taskHeading,
                    schedule,
                    supplier,
                    activityTypeTendersAsString);
        }
        return null;
    }

    private static String getRequestString(CuraRequest curaRequest) {

        // Collects the request date and reason in that order, skipping whichever is null. A date
        // alone gives just the formatted date. No date and no reason, or a null request, gives an
        // empty string.
        List<String> entries = new ArrayList<>();

        if (curaRequest != null) {
            if (curaRequest.getRequestDate() != null) {
                entries.add(DateUtil.DATE_AND_TIME.format(curaRequest.getRequestDate()));
            }
            if (curaRequest.getReason() != null) {
                entries.add(curaRequest.getReason());
            }
        }
        return String.join(", ", entries);
    }

    private static String getActivePeriodString(Period period) {
        // A null period yields an empty string rather than null. The false flag is passed straight
        // through to the date utility.
        if (period != null) {
            return DateUtil.getPeriodString(period.getStart(), period.getEnd(), false);
        }
        return "";
    }

    private static String getSupplierNameBasedOnSupplierDistributionString(Reference<CuraOrganization> supplierOrganizationReference, boolean multipleProviders, ResourceManager resourceManager) {
        // The organization is looked up twice. A missing reference or an unresolved organization
        // gives an empty string, so the more-providers label is added only when a name was found.
        if (supplierOrganizationReference != null && supplierOrganizationReference.getResource(CuraOrganization.class) != null) {
            String name = OrganizationUtil.getName(supplierOrganizationReference.getResource(CuraOrganization.class));
            return multipleProviders ? name + ", " + resourceManager.getResource("activities_overview_more_providers_label") : name;
        }

        return "";
    }

    // With multiple follow-up tasks allowed only ready tasks are overwritten, otherwise every task that is neither completed nor draft
    public static List<CuraSimpleTask> getTasksToOverwriteForObservation(DynamicObservation dynamicObservation, DynamicObservationService dynamicObservationService ) throws ServiceException {
        // Both branches fetch the observation's tasks from the service and only filter them; a
        // service failure propagates as ServiceException. In the second branch, a task in any
        // status other than completed or draft is returned, including ready ones.
        return dynamicObservation.isMultipleFollowUpTasksAllowed()
                ? dynamicObservationService.getTasksForObservation(dynamicObservation)
                .stream()
                .filter(curaSimpleTask -> curaSimpleTask.getStatus() == TaskStatus.READY)
                .collect(Collectors.toList())
                : dynamicObservationService.getTasksForObservation(dynamicObservation)
                .stream()
                .filter(curaSimpleTask -> curaSimpleTask.getStatus() != TaskStatus.COMPLETED)
                .filter(curaSimpleTask -> curaSimpleTask.getStatus() != TaskStatus.DRAFT)
                .collect(Collectors.toList());
    }
}
