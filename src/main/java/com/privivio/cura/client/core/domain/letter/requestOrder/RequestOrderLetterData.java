/*
 * Collects everything a request-order letter can merge: organizations, practitioners, lists of
 * activities and goals, nested letter-data objects such as the professional assessment, and
 * free-text and date fields. Nested objects and lists are stored as the references passed in and
 * stay null until set. Text fields start as "" and are converted by LetterData helpers in their
 * setters. The class declares no constructor, so it is built with the default one and filled
 * entirely through setters.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganization;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

import java.util.Date;
import java.util.List;

/**
 * Most fields below have a single merge name with no language given. Only two fields also declare
 * an English entry.
 */
@MergeFieldObject("Bestilling")
public class RequestOrderLetterData implements LetterData {
    /**
     * The object-valued fields below have no initializer, so their getters return null until the
     * matching setter is called, and any code reading them must allow for that.
     */
    @MergeField("Udfoerer")
    private LetterDataOrganization provider;

    @MergeField("Ydelser")
    private List<ActivityLetterData> activityList;

    @MergeField("Maal")
    private List<InitiativeGoalLetterData> goalList;

    @MergeField("Sagsaabning")
    private CaseOpeningLetterData caseOpening;

    @MergeField("Statusnotat")
    private StatusNoteLetterData statusNote;

    @MergeField("FremadrettetOpfoelgning")
    private FollowUpNoteLetterData followUpNote;

    /**
     * Uses the same merge name that ProfessionalAssessmentLetterData declares on its class.
     */
    @MergeField("FagligVurdering")
    private ProfessionalAssessmentLetterData professionalAssessment;

    @MergeField("BoerneFagligVurdering")
    private ChildAssessmentLetterData childAssessment;

    /**
     * Its English name equals the default name, so the template key is the same in both languages.
     * The same holds for filledBy below.
     */
    @MergeFields({
            @MergeField("AnsvarligEnhed"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "AnsvarligEnhed")
    })
    private LetterDataOrganization responsibleOrganization;

    @MergeFields({
            @MergeField("UdfyldtAf"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "UdfyldtAf")
    })
    private LetterDataPractitioner filledBy;

    @MergeField("AnsvarligForOpfoelgning")
    private LetterDataOrganization responsibleForFollowUp;

    @MergeField("AnsvarligForKoordinering")
    private LetterDataPractitioner responsibleForCoordination;

    /**
     * A separate practitioner from responsibleForCoordination, with its own merge name and setter;
     * set each one independently.
     */
    @MergeField("AnsvarligForKoordineringMyndighed")
    private LetterDataPractitioner responsibleForCoordinationMunicipality;

    /**
     * Text fields from here on start as "", so a letter built without calling their setters merges
     * empty text rather than null.
     */
    @MergeField("KoordineringMyndighed")
    private String authorityCoordination = "";

    @MergeField("KoordineringUdfoerer")
    private String providerCoordination = "";

    @MergeField("Aftaler")
    private String agreements = "";

    @MergeField("YdelserAftaler")
    private String agreementsForActivity = "";

    /**
     * Holds text produced from a Date by the LetterData.safeString overload in setStartDate, not
     * by formatting in this class.
     */
    @MergeField("StartDato")
    private String startDate = "";

    @MergeField("BorgerensKontakter")
    private String citizenContacts = "";

    @MergeField("SaerligeOplysningerOmBorgeren")
    private String specialInformationAboutCitizen = "";

    @MergeField("BeskrivelseAfVedhaeftedeDokumenter")
    private String descriptionOfAttachedDocuments = "";

    @MergeField("AndreIndsatser")
    private String otherActivities = "";

    @MergeField("BehovForKoordinering")
    private String needForCoordination = "";

    @MergeField("OpfoelgningsDato")
    private String followUpDate = "";

    @MergeField("ForventetHyppighedForOpfoelgning")
    private String expectedFrequencyOfFollowUp = "";

    @MergeField("BemaerkningerTilOfoelgningen")
    private String notesToFollowUp = "";

    public ProfessionalAssessmentLetterData getProfessionalAssessment() {
        return professionalAssessment;
    }

    /**
     * Stores the reference as given. ProfessionalAssessmentLetterDataMapper.map returns null for a
     * missing DTO, and passing that here leaves the field null.
     */
    public void setProfessionalAssessment(ProfessionalAssessmentLetterData professionalAssessment) {
        this.professionalAssessment = professionalAssessment;
    }

    public ChildAssessmentLetterData getChildAssessment() {
        return childAssessment;
    }

    public void setChildAssessment(ChildAssessmentLetterData childAssessment) {
        this.childAssessment = childAssessment;
    }

    public LetterDataOrganization getProvider() {
        return provider;
    }

    public void setProvider(LetterDataOrganization provider) {
        this.provider = provider;
    }

    public List<ActivityLetterData> getActivityList() {
        return activityList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are visible in this object.
     * The same applies to setGoalList.
     */
    public void setActivityList(List<ActivityLetterData> activityList) {
        this.activityList = activityList;
    }

    public List<InitiativeGoalLetterData> getGoalList() {
        return goalList;
    }

    public void setGoalList(List<InitiativeGoalLetterData> goalList) {
        this.goalList = goalList;
    }

    public String getAuthorityCoordination() {
        return authorityCoordination;
    }

    public void setAuthorityCoordination(String authorityCoordination) {
        this.authorityCoordination = LetterData.safeString(authorityCoordination);
    }

    public String getProviderCoordination() {
        return providerCoordination;
    }

    public void setProviderCoordination(String providerCoordination) {
        this.providerCoordination = LetterData.safeString(providerCoordination);
    }

    public String getAgreements() {
        return agreements;
    }

    public void setAgreements(String agreements) {
        this.agreements = LetterData.safeString(agreements);
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Delegates the Date-to-text conversion to LetterData.safeString(Date). This differs from
     * ProfessionalAssessmentLetterData.setEvaluationDate, which formats with DATE_TIME_FORMAT
     * itself, so the two dates are produced by different code.
     */
    public void setStartDate(Date startDate) {
        this.startDate = LetterData.safeString(startDate);
    }

    public String getCitizenContacts() {
        return citizenContacts;
    }

    public void setCitizenContacts(String citizenContacts) {
        this.citizenContacts = LetterData.safeString(citizenContacts);
    }

    public String getSpecialInformationAboutCitizen() {
        return specialInformationAboutCitizen;
    }

    public void setSpecialInformationAboutCitizen(String specialInformationAboutCitizen) {
        this.specialInformationAboutCitizen = LetterData.safeString(specialInformationAboutCitizen);
    }

    public String getDescriptionOfAttachedDocuments() {
        return descriptionOfAttachedDocuments;
    }

    public void setDescriptionOfAttachedDocuments(String descriptionOfAttachedDocuments) {
        this.descriptionOfAttachedDocuments = LetterData.safeString(descriptionOfAttachedDocuments);
    }

    public String getOtherActivities() {
        return otherActivities;
    }

    public void setOtherActivities(String otherActivities) {
        this.otherActivities = LetterData.safeString(otherActivities);
    }

    public String getNeedForCoordination() {
        return needForCoordination;
    }

    /**
     * Accepts a boxed Boolean, which may be null, and stores the String that
     * LetterData.safeBoolean returns for it. The merge field therefore carries text, not a
     * boolean.
     */
    public void setNeedForCoordination(Boolean needForCoordination, ResourceManager resourceManager) {
        this.needForCoordination = LetterData.safeBoolean(needForCoordination);
    }

    public LetterDataPractitioner getResponsibleForCoordination() {
        return responsibleForCoordination;
    }

    public void setResponsibleForCoordination(LetterDataPractitioner responsibleForCoordination) {
        this.responsibleForCoordination = responsibleForCoordination;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }

    /**
     * Same conversion as setStartDate: the Date goes through LetterData.safeString and only the
     * resulting text is kept.
     */
    public void setFollowUpDate(Date followUpDate) {
        this.followUpDate = LetterData.safeString(followUpDate);
    }

    public String getExpectedFrequencyOfFollowUp() {
        return expectedFrequencyOfFollowUp;
    }

    /**
     * Takes the frequency as ready-made text; no date or number handling happens here.
     */
    public void setExpectedFrequencyOfFollowUp(String expectedFrequencyOfFollowUp) {
        this.expectedFrequencyOfFollowUp = LetterData.safeString(expectedFrequencyOfFollowUp);
    }

    public LetterDataOrganization getResponsibleOrganization() {
        return responsibleOrganization;
    }

    public void setResponsibleOrganization(LetterDataOrganization responsibleOrganization) {
        this.responsibleOrganization = responsibleOrganization;
    }

    public LetterDataPractitioner getFilledBy() {
        return filledBy;
    }

    public void setFilledBy(LetterDataPractitioner filledBy) {
        this.filledBy = filledBy;
    }

    public LetterDataOrganization getResponsibleForFollowUp() {
        return responsibleForFollowUp;
    }

    public void setResponsibleForFollowUp(LetterDataOrganization responsibleForFollowUp) {
        this.responsibleForFollowUp = responsibleForFollowUp;
    }

    public String getNotesToFollowUp() {
        return notesToFollowUp;
    }

    public void setNotesToFollowUp(String notesToFollowUp) {
        this.notesToFollowUp = LetterData.safeString(notesToFollowUp);
    }

    public CaseOpeningLetterData getCaseOpening() {
        return caseOpening;
    }

    /**
     * Each nested letter-data setter stores the reference as given, null included, so an absent
     * section leaves its getter returning null.
     */
    public void setCaseOpening(CaseOpeningLetterData caseOpening) {
        this.caseOpening = caseOpening;
    }

    public FollowUpNoteLetterData getFollowUpNote() {
        return followUpNote;
    }

    public void setFollowUpNote(FollowUpNoteLetterData followUpNote) {
        this.followUpNote = followUpNote;
    }

    public StatusNoteLetterData getStatusNote() {
        return statusNote;
    }

    public void setStatusNote(StatusNoteLetterData statusNote) {
        this.statusNote = statusNote;
    }

    public LetterDataPractitioner getResponsibleForCoordinationMunicipality() {
        return responsibleForCoordinationMunicipality;
    }

    public void setResponsibleForCoordinationMunicipality(LetterDataPractitioner responsibleForCoordinationMunicipality) {
        this.responsibleForCoordinationMunicipality = responsibleForCoordinationMunicipality;
    }

    public String getAgreementsForActivity() {
        return agreementsForActivity;
    }

    /**
     * Converted through LetterData.safeString like the other free-text setters. This field is
     * separate from agreements, which has its own merge name.
     */
    public void setAgreementsForActivity(String agreementsForActivity) {
        this.agreementsForActivity = LetterData.safeString(agreementsForActivity);
    }
}
