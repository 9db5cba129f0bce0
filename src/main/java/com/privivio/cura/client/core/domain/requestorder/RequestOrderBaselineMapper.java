/*
 * Translates between a FHIR Bundle holding a request order's baseline resources and a
 * RequestOrderEditDTO, in both directions. mapBaselineBundleToDto pulls each resource kind out of
 * the bundle with getAllPopulatedChildElementsOfType, wraps it and fills the DTO's activities,
 * assessments, request data, purposes with their goals, themes and ICS conditions.
 * mapDtoToBaseline goes the other way and collects the FHIR ids of those same resources into a
 * BaselineDTO stamped with the current time. Activities are rebuilt by matching each granted
 * procedure request to its activity rate, period rate and payments by id part within the same
 * bundle.
 */
package com.privivio.cura.client.core.domain.requestorder;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTOMapper;
import com.privivio.cura.client.core.domain.baseline.BaselineDTO;
import com.privivio.cura.client.core.domain.casemanagement.dto.VUMCaseOpeningDTOMapper;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalMapper;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeMapper;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentMapper;
import com.privivio.cura.client.core.dto.BundleBaselineMapper;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.fhir.ChildAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivityPaymentsFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraActivityRateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativeGoalFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativePurposeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPeriodRateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraProfessionalAssessmentFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.FFBThemeFHIR;
import com.privivio.cura.services.api.resources.fhir.ICSConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class RequestOrderBaselineMapper implements BundleBaselineMapper<RequestOrderEditDTO> {

    @Override
    public RequestOrderEditDTO mapBaselineBundleToDto(Bundle bundle, RequestOrderEditDTO dto) {
        RequestOrderEditDTO dto2 = dto;
        dto2.activities = GrantedActivityDTOMapper.mapActivities(getActivitiesFromBundle(bundle));
        dto2.professionalAssessment = getProfessionalAssessmentFromBundle(bundle);
        dto2.childAssessment = getChildAssessmentFromBundle(bundle);
        CuraRequest curaRequest = getRequestFromBundle(bundle);
        if (curaRequest != null) {
            dto2.vumCaseOpeningDTO = new VUMCaseOpeningDTOMapper().map(curaRequest);
            dto2.requestId = new FHIRId(curaRequest.getId());
        }
        List<InitiativePurposeDTO> purposes = new InitiativePurposeMapper().map(getInitiativePurposeFromBundle(bundle));
        List<CuraInitiativeGoal> goals = getInitiativeGoalsFromBundle(bundle);
        // Goals are attached to their purposes before the purposes are stored, so that
        // mapDtoToBaseline can later walk each purpose's initiativeGoals.
        DTOHelper.addChildrenToParents(purposes, new InitiativeGoalMapper().map(goals));
        dto2.purposes = purposes;

        dto2.themes = getFFBThemesFromBundle(bundle);

        dto2.icsConditions = getICSConditionsFromBundle(bundle);

        return dto2;
    }

    @Override
    public BaselineDTO mapDtoToBaseline(RequestOrderEditDTO requestOrder) {
        BaselineDTO baselineDTO = new BaselineDTO();
        baselineDTO.date = new Date();
        baselineDTO.citizenId = requestOrder.citizenId;
        baselineDTO.context = requestOrder.id;

        List<FHIRId> resources = new ArrayList<>();
        requestOrder.activities.forEach(activity -> {
            resources.add(activity.id);
            // Rate ids are added only when the activity has a rate with an activityRateId, and in
            // that case currentPrice must be non-null for its id to be read.
            if (activity.rate != null && activity.rate.activityRateId != null){
                resources.add(activity.rate.activityRateId);
                resources.add(activity.rate.currentPrice.id);
            }
            if (activity.activityPayments != null){
                resources.add(activity.activityPayments.id);
            }
        });

        // Purposes and goals contribute ids only when a purpose list is present.
        if (requestOrder.purposes != null) {
            // Holds the ids of the activities the user kept selected, which decide below which
            // goals belong in the baseline.
            final List<FHIRId> selectedActivityIds = requestOrder.activities.stream()
                    .filter(activity -> activity.isSelected)
                    .map(activity -> activity.id)
                    .collect(Collectors.toList());
            requestOrder.purposes.stream()
                    .flatMap(initiativePurposeDTO -> {
                        resources.add(initiativePurposeDTO.id);
                        return initiativePurposeDTO.initiativeGoals.stream();
                    })
                    .forEach(initiativeGoalDTO -> {
                                // A goal is skipped unless the goals came from a recommendation or
                                // at least one of its granted activities is selected. For example,
                                // with selected ids {A}, a goal linked to A and B is added, while
                                // a goal linked only to B and C is skipped.
                                if (!requestOrder.goalFetchedFromRecommendation && !initiativeGoalDTO
                                        .grantedActivities
                                        .stream()
                                        .anyMatch(activity-> selectedActivityIds.contains(activity.id))){
                                    // Returning from the lambda skips only this goal; the
                                    // remaining goals are still processed.
                                    return;
                                }
                                resources.add(initiativeGoalDTO.id);
                            }
                    );
        }

        if (requestOrder.professionalAssessment != null) {
            resources.add(requestOrder.professionalAssessment.id);
        }

        if (requestOrder.childAssessment != null) {
            resources.add(requestOrder.childAssessment.id);
        }

        // requestId is recorded whenever vumCaseOpeningDTO exists, because mapBaselineBundleToDto
        // sets both from the same CuraRequest.
        if (requestOrder.vumCaseOpeningDTO != null) {
            resources.add(requestOrder.requestId);
        }

        if (requestOrder.themes != null) {
            requestOrder.themes.forEach(curaFFBTheme -> {
                resources.add(new FHIRId(curaFFBTheme.getId()));
            });
        }

        if (requestOrder.icsConditions != null) {
            requestOrder.icsConditions.forEach(curaICSCondition -> {
                resources.add(new FHIRId(curaICSCondition.getId()));
            });
        }

        baselineDTO.baselineResources = resources;
        return baselineDTO;
    }

    /**
     * Builds one Activity per granted procedure request in the bundle. Rates, period rates and
     * payments are looked up in the same bundle rather than through the request's own references.
     */
    public List<Activity> getActivitiesFromBundle(Bundle bundle){
        List<CuraGrantedProcedureRequestFHIR> activities = bundle.getAllPopulatedChildElementsOfType(CuraGrantedProcedureRequestFHIR.class);
        List<CuraActivityRateFHIR> activityRates = bundle.getAllPopulatedChildElementsOfType(CuraActivityRateFHIR.class);
        List<CuraPeriodRateFHIR> periodRates = bundle.getAllPopulatedChildElementsOfType(CuraPeriodRateFHIR.class);
        // Payments are wrapped once up front, and each activity then searches this shared list.
        List<CuraActivityPayments> paymentsList = Iterables.map(bundle.getAllPopulatedChildElementsOfType(CuraActivityPaymentsFHIR.class), f -> f.wrap());
        return activities.stream().map(f -> {
            RateDTO rateDTO = null;
            CuraGrantedProcedureRequest grantedActivity = f.wrap();
            Activity activity = Activity.createActivityWithoutIncludedOrganisationReferences(grantedActivity);
            // For a request that references a rate, the bundle must hold the rate with the same id
            // part, and also a period rate whose reference is listed in that rate. Optional.get
            // throws NoSuchElementException when either match is missing.
            if (!grantedActivity.getActivityRate().isEmpty()) {
                Optional<CuraActivityRateFHIR> match = activityRates.stream()
                        .filter((r) -> r.getId().getIdPart().equals(grantedActivity.getActivityRate().getId().getIdPart()))
                        .findFirst();
                CuraActivityRate rate = new CuraActivityRate(match.get());
                Optional<CuraPeriodRateFHIR> periodRateMatch = periodRates.stream().filter((f2) -> rate.getPeriodRates().contains((new CuraPeriodRate(f2)).getReference()))
                        .findFirst();
                rateDTO = RateDTOMapper
                        .map(rate, new CuraPeriodRate(periodRateMatch.get()));
            }
            // A rate found in the bundle becomes the predefined rate; otherwise the activity
            // initializes its own rate, if it has one.
            if (rateDTO != null) {
                activity.setRateDTOAsPredefinedRate(rateDTO);
            } else {
                activity.initializeActivityRateIfAny();
            }
            // Payments are matched when the id part of their granted procedure request equals the
            // activity's id part; the first match wins, and null is stored when none matches.
            activity.setPayments(Iterables.findFirstOrDefault(paymentsList, payments -> payments.getGrantedProcedureRequest().getId().getIdPart().equals(activity.getId().getIdPart()), null));
            return activity;
        }).collect(Collectors.toList());
    }

    public ProfessionalAssessmentDTO getProfessionalAssessmentFromBundle(Bundle bundle){
        // findAny returns any one assessment when several exist, and null when there are none.
        CuraProfessionalAssessmentFHIR fhir = (CuraProfessionalAssessmentFHIR) bundle.getAllPopulatedChildElementsOfType(CuraProfessionalAssessmentFHIR.class).stream().findAny().orElse(null);
        if (fhir != null){
            return new ProfessionalAssessmentMapper().map(fhir.wrap());
        }
        return null;
    }

    public ChildAssessmentDTO getChildAssessmentFromBundle(Bundle bundle){
        // As with the professional assessment, one arbitrary match is taken, or null when there is
        // none.
        ChildAssessmentFHIR fhir = bundle.getAllPopulatedChildElementsOfType(ChildAssessmentFHIR.class).stream().findAny().orElse(null);
        if (fhir != null) {
            return new ChildAssessmentMapper().map(fhir.wrap());
        }
        return null;
    }

    public CuraRequest getRequestFromBundle(Bundle bundle){
        // Returns the wrapped request, or null, which makes mapBaselineBundleToDto leave the
        // request fields untouched.
        CuraRequestFHIR fhir = bundle.getAllPopulatedChildElementsOfType(CuraRequestFHIR.class).stream().findAny().orElse(null);
        if (fhir != null) {
            return fhir.wrap();
        }
        return null;
    }

    /**
     * Returns an empty list when the bundle has no goals; the same holds for the purpose, theme
     * and condition getters below.
     */
    public List<CuraInitiativeGoal> getInitiativeGoalsFromBundle(Bundle bundle){
        return bundle.getAllPopulatedChildElementsOfType(CuraInitiativeGoalFHIR.class).stream()
                .map(f -> f.wrap())
                .collect(Collectors.toList());
    }

    public List<CuraInitiativePurpose> getInitiativePurposeFromBundle(Bundle bundle){
        return bundle.getAllPopulatedChildElementsOfType(CuraInitiativePurposeFHIR.class).stream()
                .map(f -> f.wrap())
                .collect(Collectors.toList());
    }

    public List<FFBTheme> getFFBThemesFromBundle(Bundle bundle){
        return bundle.getAllPopulatedChildElementsOfType(FFBThemeFHIR.class).stream()
                .map(f -> f.wrap())
                .collect(Collectors.toList());
    }

    public List<ICSCondition> getICSConditionsFromBundle(Bundle bundle){
        return bundle.getAllPopulatedChildElementsOfType(ICSConditionFHIR.class).stream()
                .map(f -> f.wrap())
                .collect(Collectors.toList());
    }
}
