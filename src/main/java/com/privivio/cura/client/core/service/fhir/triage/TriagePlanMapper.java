/*
 * Converts triage plan wrappers to and from client DTOs: one full edit DTO, several slim summary
 * DTOs, a row-based user overview and a closable-resource entry. Triage reasons of each color,
 * actions and conditions all share the plan's component list. They are told apart only by the code
 * system of each component's first coding, through getSpecificFromComponents.
 * unmapFromTriagePlanDTO reverses mapToTriagePlanDTO for the editable fields and rebuilds that
 * component list from scratch. The static helpers keep no state; mapDTO and buildResourceLabel are
 * the only instance methods, serving the ClosableResourceMapper contract.
 */
package com.privivio.cura.client.core.service.fhir.triage;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.TranslatableResourceDTO;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskUtil;
import com.privivio.cura.client.core.service.fhir.triage.dto.TOTask;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriageActionDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanCitizenCardDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanExistsDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanHistoryDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriageUserOverviewDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriageUserOverviewRowDTO;
import com.privivio.cura.client.core.util.AddressUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.fhir.CuraTriagePlanFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan.Component;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Every method except mapDTO and buildResourceLabel is static and can be called without an
 * instance.
 */
public class TriagePlanMapper implements ClosableResourceMapper<CuraTriagePlanFHIR, CuraTriagePlan>  {
    /**
     * Label key added, marked translatable, just before the formatted follow-up date in
     * buildResourceLabel.
     */
    private static final String FOLLOW_UP_DATE = "FOLLOW_UP_DATE";

    /**
     * The lock flag is not read from the plan and must be supplied by the caller. Each list field
     * keeps only the components whose first coding carries one of its systems. For example, a
     * component whose first coding has system TriageReasonsYellow ends up in yellowTriageReasons
     * and nowhere else.
     */
    public static TriagePlanDTO mapToTriagePlanDTO(CuraTriagePlan triagePlan, ClientTimestampsDTO clientTimestamps, boolean isTriageColorLocked) {
        TriagePlanDTO dto = new TriagePlanDTO();
        dto.id = new FHIRId(triagePlan.getId());
        dto.start = triagePlan.getEffective().getStart();
        dto.end = triagePlan.getEffective().getEnd();
        dto.triageColor = triagePlan.getCode();
        dto.isTriageColorLocked = isTriageColorLocked;
        dto.followupDate = triagePlan.getFollowupDate();
        dto.overallComment = triagePlan.getGeneralRemarks();
        dto.organization = new FHIRId(triagePlan.getPerformer());
        dto.comment = triagePlan.getComments();
        dto.timestampsDTO = clientTimestamps;
        dto.citizenId = new FHIRId(triagePlan.getCitizen());
        dto.closeReason = CodeDTO.mapDTOOrNull(triagePlan.getCloseReason());
        // The three reason lists read the same components; each keeps only its own color's system,
        // in the order the components are stored.
        dto.redTriageReasons = getSpecificCodesFromComponents(triagePlan, "http://curafhir.dk/cs/TriageReasonsRed");
        dto.yellowTriageReasons = getSpecificCodesFromComponents(triagePlan, "http://curafhir.dk/cs/TriageReasonsYellow");
        dto.greenTriageReasons = getSpecificCodesFromComponents(triagePlan, "http://curafhir.dk/cs/TriageReasonsGreen");
        dto.triageActionDTOS = getSpecificFromComponents(triagePlan, TriagePlanMapper::mapAction, "http://curafhir.dk/cs/TriageAction");
        // Codes from the four listed systems are merged into one list in the plan's component
        // order, not grouped by system.
        dto.conditions = getSpecificCodesFromComponents(triagePlan, "http://fs3.nu/cs/I", "http://fs3.nu/cs/J", "http://fs3.nu/cs/I-2024", "http://fs3.nu/cs/J-2024");
        return dto;
    }

    /**
     * citizenId and all five lists must be non-null because they are dereferenced directly.
     * organization and closeReason may be null, which clears those fields. The id and timestamps
     * are not written back.
     */
    public static void unmapFromTriagePlanDTO(TriagePlanDTO editDTO, CuraTriagePlan target) {
        target.getEffective().setStart(editDTO.start);
        target.getEffective().setEnd(editDTO.end);
        target.setCode(editDTO.triageColor);
        target.setFollowupDate(editDTO.followupDate);
        target.setGeneralRemarks(editDTO.overallComment);
        target.setPerformer(editDTO.organization != null ? editDTO.organization.getReference() : null);
        target.setComments(editDTO.comment);
        target.setCitizen(editDTO.citizenId.getReference());
        target.setCloseReason(editDTO.closeReason != null ? editDTO.closeReason.getCoding() : null);

        // Components are replaced wholesale in the order red, yellow, green, actions, conditions.
        // A component on the target whose system is none of those is not carried over, and a DTO
        // with only empty lists leaves the plan with no components.
        List<Component> list = new ArrayList<>();
        list.addAll(editDTO.redTriageReasons.stream().map(TriagePlanMapper::codeToComponent).collect(Collectors.toList()));
        list.addAll(editDTO.yellowTriageReasons.stream().map(TriagePlanMapper::codeToComponent).collect(Collectors.toList()));
        list.addAll(editDTO.greenTriageReasons.stream().map(TriagePlanMapper::codeToComponent).collect(Collectors.toList()));
        // Resolves to the TriageActionDTO overload, which also stores the action comment as the
        // component value.
        list.addAll(editDTO.triageActionDTOS.stream().map(TriagePlanMapper::codeToComponent).collect(Collectors.toList()));
        list.addAll(editDTO.conditions.stream().map(TriagePlanMapper::codeToComponent).collect(Collectors.toList()));

        target.setComponents(list);
    }

    /**
     * Indication view copies the id, citizen, start and color, but no end date.
     */
    public static TriagePlanIndicationDTO mapToTriagePlanIndicationDTO(CuraTriagePlan triagePlan) {
        TriagePlanIndicationDTO dto = new TriagePlanIndicationDTO();
        dto.id = new FHIRId(triagePlan.getId());
        dto.citizenId = new FHIRId(triagePlan.getCitizen());
        dto.start = triagePlan.getEffective().getStart();
        dto.color = triagePlan.getCode();
        return dto;
    }

    /**
     * Like the indication view, but also copies the end of the effective period, which may be
     * null.
     */
    public static TriagePlanCitizenCardDTO mapToCitizenCardDTO(CuraTriagePlan triagePlan) {
        TriagePlanCitizenCardDTO dto = new TriagePlanCitizenCardDTO();
        dto.id = new FHIRId(triagePlan.getId());
        dto.citizenId = new FHIRId(triagePlan.getCitizen());
        dto.start = triagePlan.getEffective().getStart();
        dto.end = triagePlan.getEffective().getEnd();
        dto.color = triagePlan.getCode();
        return dto;
    }

    /**
     * Code-only component with no value set; reasons and conditions are read back from the first
     * coding alone.
     */
    private static Component codeToComponent(CodeDTO<? extends ValueSetDeclaration> code) {
        return new Component()
                .setCode(code.toCodeableConceptDt());
    }

    private static Component codeToComponent(TriageActionDTO triageActionDTO) {
        return new Component()
                .setCode(triageActionDTO.action.toCodeableConceptDt())
                .setValue(triageActionDTO.comment);
    }

    /**
     * Turns each matching component's first coding into a CodeDTO. T is inferred from the
     * assignment target and is not checked against the system.
     */
    private static <T extends ValueSetDeclaration> List<CodeDTO<T>> getSpecificCodesFromComponents(CuraTriagePlan triagePlan, String... codeSystem) {
        return getSpecificFromComponents(triagePlan, c -> CodeDTO.mapDTO(c.getCode().getCodingFirstRep()), codeSystem);
    }

    /**
     * Keeps, in stored order, the components whose first coding's system is one of the given
     * systems. Only the first coding is examined, so a matching system in a later coding is
     * ignored. Duplicate arguments collapse in the set, and with no systems given the result is
     * empty.
     */
    private static <X> List<X> getSpecificFromComponents(CuraTriagePlan triagePlan, Function<Component, X> mapper, String... codeSystem) {
        Set<String> codeSystems = new HashSet<>(Arrays.asList(codeSystem));
        return triagePlan.getComponents().stream()
                .filter(c -> codeSystems.contains(c.getCode().getCodingFirstRep().getSystem()))
                .map(mapper)
                .collect(Collectors.toList());
    }

    /**
     * Reverse of the TriageActionDTO codeToComponent overload: the first coding becomes the action
     * and the component value becomes the comment.
     */
    private static TriageActionDTO mapAction(Component component) {
        TriageActionDTO dto = new TriageActionDTO();
        dto.action = CodeDTO.mapDTO(component.getCode().getCodingFirstRep());
        dto.comment = component.getValue();
        return dto;
    }

    public static TriagePlanExistsDTO mapToTriagePlanExistsDTO(CuraTriagePlan curaTriagePlan) {
        TriagePlanExistsDTO dto = new TriagePlanExistsDTO();
        dto.id = new FHIRId(curaTriagePlan.getId());
        dto.citizenId = new FHIRId(curaTriagePlan.getCitizen());
        dto.color = curaTriagePlan.getCode();
        return dto;
    }

    /**
     * dayLength runs from start to end, or to the current time while end is null, so an open
     * plan's length changes between calls.
     */
    public static TriagePlanHistoryDTO mapToTriagePlanHistoryDTO(CuraTriagePlan curaTriagePlan) {
        TriagePlanHistoryDTO dto = new TriagePlanHistoryDTO();
        dto.id = new FHIRId(curaTriagePlan.getId());
        dto.citizenId = new FHIRId(curaTriagePlan.getCitizen());
        dto.start = curaTriagePlan.getEffective().getStart();
        dto.end = curaTriagePlan.getEffective().getEnd();
        dto.color = curaTriagePlan.getCode();
        dto.dayLength = DateUtil.daysBetween(dto.start, dto.end != null ? dto.end : new Date());
        return dto;
    }

    /**
     * Builds one row per triage plan, then one extra row for each citizen who has early
     * identification tasks but no plan in the list. Citizen and performer resources are read from
     * the references, so they must be resolved there. Admission flags are looked up by citizen
     * reference, and internal contacts by the citizen's id part.
     */
    public static TriageUserOverviewDTO mapToTriageUserOverviewDTO(List<CuraTriagePlan> triagePlans, List<CuraSimpleTask> earlyIdentificationTasks, Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCitizens, Map<String, List<CitizenInternalContactDTO>> primaryInternalContactsByCitizen) {
        TriageUserOverviewDTO dto = new TriageUserOverviewDTO();

        // Tasks are grouped by citizen reference. This grouping, the lookup in setTOTasks and the
        // contains check below all depend on Reference equality holding for the same citizen.
        Map<Reference, List<CuraSimpleTask>> tasksForCitizen = earlyIdentificationTasks.stream().collect(Collectors.groupingBy(c -> c.getCitizen()));
        // Citizens that already got a row from a plan; the second loop skips them. A citizen with
        // two plans gets two rows.
        List<Reference> citizens = triagePlans.stream().map(tp -> tp.getCitizen()).collect(Collectors.toList());

        dto.rows = new ArrayList<>();
        for (CuraTriagePlan plan : triagePlans) {
            TriageUserOverviewRowDTO row = new TriageUserOverviewRowDTO();
            CuraCitizen fhir = plan.getCitizen().getResource(CuraCitizen.class);
            Citizen citizen = Citizen.wrap(fhir);

            row.id = FHIRId.valueOf(plan.getId());
            row.citizenId = FHIRId.valueOf(plan.getCitizen().getId());
            row.identification = citizen.getIdentifier().getValue();
            row.triageColor = plan.getCode();
            row.created = plan.getEffective().getStart();
            row.citizenName = citizen.getOfficialNameDisplay();
            setAdmitted(row, activeAdmissionFlagForCitizens, plan.getCitizen());
            row.address = AddressUtil.getAddressString(citizen.getCurrentAddress());
            row.followupDate = plan.getFollowupDate();
            // Only the first primary contact's practitioner name is shown; a missing or empty list
            // leaves primaryContact null.
            List<CitizenInternalContactDTO> citizenPrimaryContacts = primaryInternalContactsByCitizen.get(fhir.getId().getIdPart());
            row.primaryContact = citizenPrimaryContacts == null || citizenPrimaryContacts.isEmpty() ? null : citizenPrimaryContacts.get(0).practitionerName;
            // Reasons of all three colors are joined into one string in component order; for
            // example, a red value "A" stored before a green value "B" gives "A, B".
            row.triageCriteria = getSpecificCodesFromComponents(plan, "http://curafhir.dk/cs/TriageReasonsRed", "http://curafhir.dk/cs/TriageReasonsYellow", "http://curafhir.dk/cs/TriageReasonsGreen")
                    .stream().map(c -> c.value).collect(Collectors.joining(", "));
            CuraOrganization organization = plan.getPerformer().getResource(CuraOrganization.class);
            // A performer reference with no resolved organization shows "-".
            row.organizationName = organization != null ? OrganizationUtil.getNameWithParentIfIncluded(organization)  : "-";
            row.actions = getSpecificFromComponents(plan, TriagePlanMapper::mapAction, "http://curafhir.dk/cs/TriageAction");
            setTOTasks(tasksForCitizen, row, fhir);
            row.fsiiiAreas = getFSIIIAreas(plan);
            row.isAddressTemporary = citizen.hasActiveTemporaryAddress();
            row.isAddressProtected = citizen.hasAddressProtection();
            dto.rows.add(row);
        }

        // A citizen with tasks but no plan gets a row with the plan fields left unset: no id,
        // color, dates, criteria, organization or actions.
        for (Reference citizen : tasksForCitizen.keySet()) {
            if (citizens.contains(citizen)) {
                continue;
            }

            TriageUserOverviewRowDTO row = new TriageUserOverviewRowDTO();
            CuraCitizen fhir = (CuraCitizen) citizen.getResource(CuraCitizen.class);
            Citizen wrappedCitizen = Citizen.wrap(fhir);
            row.citizenId = FHIRId.valueOf(fhir.getId());
            row.identification = fhir.getIdentifier().getValue();
            setAdmitted(row, activeAdmissionFlagForCitizens, citizen);
            row.citizenName = wrappedCitizen.getOfficialNameDisplay();
            row.address = AddressUtil.getAddressString(wrappedCitizen.getCurrentAddress());
            row.isAddressTemporary = wrappedCitizen.hasActiveTemporaryAddress();
            row.isAddressProtected = wrappedCitizen.hasAddressProtection();
            setTOTasks(tasksForCitizen, row, fhir);
            dto.rows.add(row);
        }
        return dto;
    }

    /**
     * Copies the citizen's tasks, in grouped order, into TOTask entries. The key is the citizen's
     * own reference, so it only matches when it equals the reference held by the tasks. With no
     * tasks for the citizen, row.toTasks is left untouched rather than set to an empty list.
     */
    private static void setTOTasks(Map<Reference, List<CuraSimpleTask>> tasksForCitizen, TriageUserOverviewRowDTO row, CuraCitizen fhir) {
        List<CuraSimpleTask> tasks = tasksForCitizen.get(fhir.getReference());
        if (tasks != null) {
            List<TOTask> toTasks = new ArrayList<>();
            for (CuraSimpleTask task : tasks) {
                TOTask toTask = new TOTask();
                toTask.created = task.getSystemCreatedTime();
                toTask.isHighPriority = TaskUtil.isRoutineTask(task);
                // A task counts as assigned when its owner reference is not empty.
                toTask.isAssigned = !task.getOwner().isEmpty();
                toTasks.add(toTask);
            }
            row.toTasks = toTasks;
        }
    }

    private static String getFSIIIAreas(CuraTriagePlan triagePlan) {
        List<String> fsiiiAreas = getSpecificCodesFromComponents(triagePlan, "http://fs3.nu/cs/I").stream().map(c -> c.value).collect(Collectors.toList());
        fsiiiAreas.addAll(getSpecificCodesFromComponents(triagePlan, "http://fs3.nu/cs/J").stream().map(c -> c.value).collect(Collectors.toList()));
        fsiiiAreas.addAll(getSpecificCodesFromComponents(triagePlan, "http://fs3.nu/cs/J-2024").stream().map(c -> c.value).collect(Collectors.toList()));
        fsiiiAreas.addAll(getSpecificCodesFromComponents(triagePlan, "http://fs3.nu/cs/I-2024").stream().map(c -> c.value).collect(Collectors.toList()));
        return StringUtils.join(fsiiiAreas, ", ");
    }

    /**
     * A citizen with no flag passes null to fromAdmissionFlagModel. isMostRecentAdmission is true
     * only when a flag exists, is marked most recent and its derived state counts as admitted.
     */
    private static void setAdmitted(TriageUserOverviewRowDTO row, Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlagForCitizens, Reference<CuraCitizen> citizen) {
        CitizenAdmissionFlagModel admittedFlag = activeAdmissionFlagForCitizens.get(citizen);
        row.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(admittedFlag);
        if (admittedFlag != null) {
            row.isMostRecentAdmission = admittedFlag.isMostRecentAdmission() && CitizenLocationState.isAdmitted(row.citizenLocationState);
        } else {
            row.isMostRecentAdmission = false;
        }
    }

    /**
     * Builds the closable entry from the plan's type, labels and id, with the performing
     * organization and its name as the follow-up organization. The performer's resource is cast
     * and dereferenced, so it must be a resolved CuraOrganization.
     */
    @Override
    public ClosableResourceDTO mapDTO(CuraTriagePlan curaFhirWrapper) {
        return ClosableResourceDTO.builder()
                .withType(ClosableTypeEnum.TRIAGE_PLAN)
                .withResourceLabels(buildResourceLabel(curaFhirWrapper))
                .withFollowUpOrganizationRef(new ReferenceDTO(
                        new FHIRId(curaFhirWrapper.getPerformer().getId()), ((CuraOrganization) curaFhirWrapper.getPerformer().getResource(CuraOrganization.class)).getName()))
                .withResourceId(new FHIRId(curaFhirWrapper.getId()))
                .createClosableResource();
    }

    /**
     * Produces one label, or three when a follow-up date exists. The first label carries the color
     * as text via String.valueOf, with the start date in DATE_ONLY format as its secondary value.
     * The start date must therefore be present.
     */
    private List<TranslatableResourceDTO> buildResourceLabel(CuraTriagePlan triagePlan) {
        List<TranslatableResourceDTO> resourceLabels = new ArrayList<>();
        resourceLabels.add(TranslatableResourceDTO.builder()
                .withValue(String.valueOf(triagePlan.getCode()))
                .withSecondaryValue(DateUtil.DATE_ONLY.format(triagePlan.getEffective().getStart()))
                .isTranslatable(true)
                .createTranslatableResource());

        // The follow-up key is marked translatable, while the date label that follows it is not.
        if (triagePlan.getFollowupDate() != null) {
            resourceLabels.add(TranslatableResourceDTO.builder()
                    .withValue(FOLLOW_UP_DATE)
                    .isTranslatable(true)
                    .createTranslatableResource());

            resourceLabels.add(TranslatableResourceDTO.builder()
                    .withValue(DateUtil.DATE_ONLY.format(triagePlan.getFollowupDate()))
                    .createTranslatableResource());

        }
        return resourceLabels;
    }
}
