/*
 * Mutable data holder for editing a request order: its case, dates, status, coordination and
 * follow-up references, free-text sections, granted activities, assessments, initiative purposes
 * and baseline-related ids. citizenId and id are inherited from DTO. RequestOrderBaselineMapper
 * fills activities, assessments, purposes, themes, ICS conditions, vumCaseOpeningDTO and requestId
 * from a bundle. It later reads them back, together with citizenId and id, to list the baseline
 * resource ids.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.casemanagement.dto.VUMCaseOpeningDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.comment.CommentDTO;
import com.privivio.cura.client.core.domain.comment.CommentEditDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNotePreviewDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class RequestOrderEditDTO extends DTO {

    /** FHIR Id of the CuraCase **/
    public FHIRId caseId;

    public String description;

    public Date orderingDate;
    public Date startDate;
    public Date endDate;
    /** The status of the request order. **/
    public RequestOrderStatusValueSet status;

    public boolean hasLetter = false;
    public boolean withLetter = false;
    public boolean hasFollowUp = false;
    public boolean isCoordinationRequired = false;

    public ReferenceDTO responsibleForCoordination;
    public ReferenceDTO municipalResponsibleForCoordination;
    public ReferenceDTO responsibleForFollowup;
    public String notesForFollowup;
    public String frequencyOfFollowup;

    public String authorityCoordination;
    public String providerCoordination;

    public String agreements;
    public String otherActivities;
    public String citizenContacts;
    public String citizenSpecialInformation;

    /** The theme of the FFB module **/
    public List<FFBTheme> themes;

    /**
     * Each condition's id is added to the baseline when this list is non-null.
     */
    public List<ICSCondition> icsConditions;

    public String attachedDocumentsDescription;
    public String agreementsForActivity;

    public ReferenceDTO responsibleOrganization;
    public ReferenceDTO responsibleCaseWorker;
    public ReferenceDTO provider;

    /** List of {@link GrantedActivityDTO} **/
    public List<GrantedActivityDTO> activities;

    /**
     * Existing comments are held apart from commentEdit, which carries the comment being written.
     */
    public List<CommentDTO> comments;
    public CommentEditDTO commentEdit;

    /** Client Timestamps **/
    public ClientTimestampsDTO clientTimestamp;

    /** ProfessionalAssessment **/
    public ProfessionalAssessmentDTO professionalAssessment;

    /** ChildAssessment **/
    public ChildAssessmentDTO childAssessment;

    public StatusNotePreviewDTO statusNotePreview;

    /**
     * Leaves status and every reference null and every flag false, so callers such as the baseline
     * mapper fill the fields afterwards.
     */
    public RequestOrderEditDTO() {
    }

    /**
     * A new order starts as CREATED; unlike the full constructor, startDate stays null here.
     */
    public RequestOrderEditDTO(FHIRId citizenId, FHIRId caseId){
        this.citizenId = citizenId;
        this.caseId = caseId;
        status = RequestOrderStatusValueSet.CREATED;
    }

    /**
     * Also starts the order as CREATED and sets startDate to the current time, while the remaining
     * fields are stored exactly as passed.
     */
    public RequestOrderEditDTO(FHIRId citizenId, FHIRId caseId, List<GrantedActivityDTO> grantedActivityList, Set<ReferenceDTO> providers, ProfessionalAssessmentDTO professionalAssessment,
                               ChildAssessmentDTO childAssessmentDTO, List<InitiativePurposeDTO> purposes, VUMCaseOpeningDTO vumCaseOpeningDTO,
                               boolean goalFetchedFromRecommendation, FHIRId requestId){
        this.citizenId = citizenId;
        this.caseId = caseId;
        this.activities = grantedActivityList;
        this.providers = providers;
        status = RequestOrderStatusValueSet.CREATED;
        this.professionalAssessment = professionalAssessment;
        this.childAssessment = childAssessmentDTO;
        this.purposes = purposes;
        this.vumCaseOpeningDTO = vumCaseOpeningDTO;
        this.goalFetchedFromRecommendation = goalFetchedFromRecommendation;
        this.requestId = requestId;
        this.startDate = new Date();
    }

    /** Initiative purposes, each with its initiative goals **/
    public List<InitiativePurposeDTO> purposes;

    /** VUM case opening information, if present
     *
     * @see VUMCaseOpeningDTO
     * **/
    public VUMCaseOpeningDTO vumCaseOpeningDTO;

    public Set<ReferenceDTO> providers;

    /**
     * When true, mapDtoToBaseline keeps every goal of every purpose, not only the goals linked to
     * a selected activity.
     */
    public boolean goalFetchedFromRecommendation;

    /**
     * Id of the CuraRequest, which is added to the baseline only when vumCaseOpeningDTO is
     * non-null.
     */
    public FHIRId requestId;

}
