/*
 * Holds the working state of a report-of-admission dialog around one ReportOfAdmissionRequest.
 * Text comments, contagion risk, cause of admission, the two medicine flags, informed relatives
 * and the unfinished marker are read from and written to the request's resource. Sender,
 * requester, recipient and status are set on the request itself. Lists, maps, dates, the chosen
 * action, external organizations and unfinishedBy are plain fields that callers fill in. Depot
 * medications are kept as DepotMedicationModel wrappers and converted to and from Medication on
 * the way in and out.
 */
package com.privivio.cura.client.core.domain.communication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.service.fhir.model.ReportOfAdmissionRequest;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.ReportOfAdmissionConditionsSimpleDTO;
import com.privivio.cura.services.api.integration.medcom.Medication;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Every resource-backed accessor dereferences reportOfAdmissionRequest, so a model built with a
 * null request throws NullPointerException on the first such call.
 */
public class ReportOfAdmissionDialogModel implements Serializable, UnfinishedDocumentationModel {
  // Original fhir resource backing this dialog.
  private ReportOfAdmissionRequest reportOfAdmissionRequest;

  // MedCom Specific Models:
  private ReportOfAdmissionConditionsSimpleDTO reportOfAdmissionConditionsSimpleDTO;
  /**
   * Plain flag set by callers and read back through hasFSIIISimplificationModels(); no other
   * member of this class sets or reads it.
   */
  private boolean hasFSIIISimplificationModels;
  private List<CuraFunctioningCondition> functioningConditionsForMedComAbilityToFunction;
  private List<CuraFunctioningCondition> functioningConditionsForMedComNursingProblemArea;
  /**
   * Each pair joins a health problem area with its potential problems; the list is stored and
   * returned as given.
   */
  private List<Pair<HealthProblemArea, PotentialProblems>> potentialProblemsPairs;

  /**
   * Kept in this object only, unlike the unfinished marker, which setUnfinished writes onto the
   * request's resource.
   */
  private Practitioner unfinishedBy;
  private CuraAdmissionReport curaAdmissionReport;
  /**
   * Holds wrappers rather than raw Medication values. It is null until one of the two depot
   * setters runs, and it is null again after setDepotMedicationModels(null).
   */
  private List<DepotMedicationModel> depotMedications;
  private List<MedicationAdministration> pnMedications;
  private List<MedicationOrder> localMedications;
  private String citizenHomeType;
  /**
   * Local field only; setAdmissionDate does not write it to the request or its resource.
   */
  private Date admissionDate;

  private DrugAllergyModel allergyModel;
  private List<CuraHealthCondition> healthConditions;

  private List<CuraGrantedProcedureRequest> services;
  private List<CuraGrantedProcedureRequest> auxiliaries;
  private List<RelatedPersonDTO> relatives;
  private List<CuraOrganization> contactOrganizations;

  /**
   * Both maps are stored by reference, and their String keys are chosen by the callers that fill
   * them.
   */
  private Map<String,List<CuraGrantedProcedureRequest>> grantedProcedureRequestsMap;
  private Map<String,String> grantedProcedureRequestDescriptionsMap;

  /**
   * Null until setReportOfAdmissionAction is called.
   */
  private ReportOfAdmissionAction reportOfAdmissionAction;
  private CuraExternalOrganization preferredPharmacy;
  private CuraExternalOrganization generalPractitioner;
  private IdDt originalReportId;

  public IdDt getOriginalReportId() {
    return originalReportId;
  }


  public void setOriginalReportId(IdDt originalReportId) {
    this.originalReportId = originalReportId;
  }

  /**
   * The two ways a report can be created; the model only stores the choice and does not act on it.
   */
  public enum ReportOfAdmissionAction {
    CREATE_WITH_ADMISSION_NOTIFICATION, CREATE_WITHOUT_ADMISSION_NOTIFICATION
  }

  /**
   * The request is kept by reference, so every edit made through the resource-backed setters
   * changes this same request object.
   */
  public ReportOfAdmissionDialogModel(ReportOfAdmissionRequest reportOfAdmissionRequest) {
    this.reportOfAdmissionRequest = reportOfAdmissionRequest;
  }

  public ReportOfAdmissionAction getReportOfAdmissionAction(){
    return this.reportOfAdmissionAction;
  }

  public void setReportOfAdmissionAction(ReportOfAdmissionAction reportOfAdmissionAction){
    this.reportOfAdmissionAction = reportOfAdmissionAction;
  }

  public String getCitizenHomeType() {
    return citizenHomeType;
  }

  public void setCitizenHomeType(String citizenHomeType) {
    this.citizenHomeType = citizenHomeType;
  }

  public List<CuraOrganization> getContactOrganizations() {
    return contactOrganizations;
  }

  public void setContactOrganizations(List<CuraOrganization> organizations) {
    this.contactOrganizations = organizations;
  }

  public void setGrantedProcedureRequestsMap(Map<String, List<CuraGrantedProcedureRequest>> grantedProcedureRequestsMap) {
    this.grantedProcedureRequestsMap = grantedProcedureRequestsMap;
  }

  public Map<String, List<CuraGrantedProcedureRequest>> getGrantedProcedureRequestsMap() {
    return grantedProcedureRequestsMap;
  }

  public void setGrantedProcedureRequestDescriptionsMap(Map<String, String> grantedProcedureRequestDescriptionsMap) {
    this.grantedProcedureRequestDescriptionsMap = grantedProcedureRequestDescriptionsMap;
  }

  public Map<String, String> getGrantedProcedureRequestDescriptionsMap() {
    return grantedProcedureRequestDescriptionsMap;
  }

  // == MedicInfo ==

  public String getMedicineComment() {
    // Reads straight from the resource on each call, so no copy can go stale here.
    return reportOfAdmissionRequest.getResource().getMedicineComment();
  }

  public void setMedicineComment(String medicineComment) {
    reportOfAdmissionRequest.getResource().setMedicineComment(medicineComment);
  }

  public void setAdmissionDate(Date admissionDate) {
    this.admissionDate = admissionDate;
  }

  public void setRiskOfContagion(String riskOfContagion) {
    reportOfAdmissionRequest.getResource().setRiskOfContagion(riskOfContagion);
  }

  public String getRiskOfContagion() {
    return reportOfAdmissionRequest.getResource().getRiskOfContagion();
  }

  public String getCauseOfAdmission() {
    return reportOfAdmissionRequest.getResource().getCauseOfAdmission();
  }

  public void setCauseOfAdmission(String causeOfAdmission) {
    reportOfAdmissionRequest.getResource().setCauseOfAdmission(causeOfAdmission);
  }

  public boolean getMedicineDoseDispensed() {
    // An unset (null) Boolean on the resource reads as false, so "not set" and "explicitly false"
    // look the same to callers.
    if (reportOfAdmissionRequest.getResource().getDosisDispensed() != null) {
      return reportOfAdmissionRequest.getResource().getDosisDispensed();
    } else return false;
  }

  public void setMedicineDoseDispensed(boolean medicineDoseDispensed) {
    reportOfAdmissionRequest.getResource().setDosisDispensed(medicineDoseDispensed);
  }

  public boolean getMedicineResponsibility() {
    // Same null-to-false rule as getMedicineDoseDispensed.
    if (reportOfAdmissionRequest.getResource().getMedicineResponsiblity() != null) {
      return reportOfAdmissionRequest.getResource().getMedicineResponsiblity();
    } else {
      return false;
    }
  }

  public void setMedicineResponsibility(boolean medicineResponsibility) {
    reportOfAdmissionRequest.getResource().setMedicineResponsiblity(medicineResponsibility);
  }

  public List<MedicationAdministration> getPnMedications() {
    return pnMedications;
  }

  public void setPnMedications(List<MedicationAdministration> pnMedications) {
    this.pnMedications = pnMedications;
  }

  public void setDepotMedications(List<com.privivio.cura.services.api.integration.medcom.Medication> depotMedications) {
    // Starts a fresh list each time, so earlier models and any state on them are dropped. A null
    // argument leaves an empty list, not null.
    this.depotMedications = new ArrayList<>();
    if (depotMedications != null) {
      for (Medication medication : depotMedications) {
        // Each Medication gets a new wrapper, in the same order as the input.
        this.depotMedications.add(new DepotMedicationModel(medication));
      }
    }
  }

  /**
   * Stores the list as given, including null, with no wrapping or copying.
   */
  public void setDepotMedicationModels(List<DepotMedicationModel> depotMedications) {
    this.depotMedications = depotMedications;
  }

  public List<com.privivio.cura.services.api.integration.medcom.Medication> getDepotMedications() {
    // Builds a new list on every call, so adding to or removing from the result does not change
    // the stored models. With two stored models it returns their two medications in the same
    // order, and it returns an empty list when none are stored.
    List<com.privivio.cura.services.api.integration.medcom.Medication> list = new ArrayList<>();
    if (this.depotMedications != null) {
      for (DepotMedicationModel model : this.depotMedications) {
        list.add(model.getMedication());
      }
    }
    return list;
  }

  public List<DepotMedicationModel> getDepotMedicationModels() {
    // Returns the stored list itself, which may be null, unlike getDepotMedications, which never
    // returns null.
    return depotMedications;
  }

  public DrugAllergyModel getAllergyModel() {
    return allergyModel;
  }

  public void setAllergyModel(DrugAllergyModel allergyModel) {
    this.allergyModel = allergyModel;
  }

  // == Care ==
  public void setHealthConditions(List<CuraHealthCondition> healthConditions) {
    this.healthConditions = healthConditions;
  }

  public List<CuraHealthCondition> getHealthConditions() {
    return healthConditions;
  }

  public void setFunctioningConditionsForMedComAbilityToFunction(List<CuraFunctioningCondition> functioningConditionsForMedComAbilityToFunction) {
    this.functioningConditionsForMedComAbilityToFunction = functioningConditionsForMedComAbilityToFunction;
  }

  public List<CuraFunctioningCondition> getFunctioningConditionsForMedComAbilityToFunction() {
    return functioningConditionsForMedComAbilityToFunction;
  }

  public List<CuraFunctioningCondition> getFunctioningConditionsForMedComNursingProblemArea() {
    return functioningConditionsForMedComNursingProblemArea;
  }

  public void setFunctioningConditionsForMedComNursingProblemArea(List<CuraFunctioningCondition> functioningConditionsForMedComNursingProblemArea) {
    this.functioningConditionsForMedComNursingProblemArea = functioningConditionsForMedComNursingProblemArea;
  }

  public List<Pair<HealthProblemArea, PotentialProblems>> getPotentialProblemsPairs() {
    return potentialProblemsPairs;
  }

  public void setPotentialProblemsPairs(List<Pair<HealthProblemArea, PotentialProblems>> potentialProblemsPairs) {
    this.potentialProblemsPairs = potentialProblemsPairs;
  }


  public boolean hasFSIIISimplificationModels() {
    return hasFSIIISimplificationModels;
  }

  public void setHasFSIIISimplificationModels(boolean hasFSIIISimplificationModels) {
    this.hasFSIIISimplificationModels = hasFSIIISimplificationModels;
  }

  public ReportOfAdmissionConditionsSimpleDTO getReportOfAdmissionConditionsSimpleDTO() {
    return reportOfAdmissionConditionsSimpleDTO;
  }

  public void setReportOfAdmissionConditionsSimpleDTO(ReportOfAdmissionConditionsSimpleDTO reportOfAdmissionConditionsSimpleDTO) {
    this.reportOfAdmissionConditionsSimpleDTO = reportOfAdmissionConditionsSimpleDTO;
  }

  // Medicine

  public void setPreferredPharmacy(CuraExternalOrganization preferredPharmacy){
    this.preferredPharmacy = preferredPharmacy;
  }

  public CuraExternalOrganization getPreferredPharmacy(){
    return this.preferredPharmacy;
  }

  public CuraExternalOrganization getGeneralPractitioner() {
    return generalPractitioner;
  }

  public void setGeneralPractitioner(CuraExternalOrganization generalPractitioner) {
    this.generalPractitioner = generalPractitioner;
  }

  public void setLocalMedications(List<MedicationOrder> localMedications) {
    this.localMedications = localMedications;
  }

  public List<MedicationOrder> getLocalMedications() {
    return localMedications;
  }

  // == Auxiliaries/Services ==

  public String getServicesComment() {
    return reportOfAdmissionRequest.getResource().getServicesComment();
  }

  public void setServicesComment(String comment) {
    reportOfAdmissionRequest.getResource().setServicesComment(comment);
  }

  public List<CuraGrantedProcedureRequest> getServices() {
    return services;
  }

  public void setServices(List<CuraGrantedProcedureRequest> services) {
    this.services = services;
  }

  public String getAuxiliariesComment() {
    return reportOfAdmissionRequest.getResource().getAuxiliariesComment();
  }

  public void setAuxiliariesComment(String comment) {
    reportOfAdmissionRequest.getResource().setAuxiliariesComment(comment);
  }

  public List<CuraGrantedProcedureRequest> getAuxiliaries() {
    return auxiliaries;
  }

  public void setAuxiliaries(List<CuraGrantedProcedureRequest> auxiliaries) {
    this.auxiliaries = auxiliaries;
  }

  // == Relatives ==

  public String getRelativesComment() {
    return reportOfAdmissionRequest.getResource().getRelativesComment();
  }

  public void setRelativesComment(String comment) {
    reportOfAdmissionRequest.getResource().setRelativesComment(comment);
  }

  public List<RelatedPersonDTO> getRelatives() {
    return relatives;
  }

  public void setRelatives(List<RelatedPersonDTO> relatives) {
    this.relatives = relatives;
  }

  public List<Reference<CuraRelatedPerson>> getRelativesInformed() {
    // Informed relatives live on the resource as references, apart from the relatives list kept in
    // the field above.
    return reportOfAdmissionRequest.getResource().getInformedLists();
  }

  public void setRelativesInformed(List<com.privivio.cura.services.api.resources.wrapper.common.Reference<CuraRelatedPerson>> relativesInformed) {
    reportOfAdmissionRequest.getResource().setInformedLists(relativesInformed);
  }

  // == General ==

  public FhirWrapper getResource() {
    // Returns the live wrapper, so changes made through it are seen by every resource-backed
    // getter here.
    return reportOfAdmissionRequest.getResource();
  }

  public void setSender(Reference<CuraOrganization> organizationReference) {
    // This setter and the two after it write references onto the request itself, not onto its
    // resource.
    reportOfAdmissionRequest.setSender(organizationReference);
  }

  public void setRequester(Reference<CuraPractitioner> practitionerReference) {
    reportOfAdmissionRequest.setRequester(practitionerReference);
  }

  public void setRecipient(Reference<CuraExternalOrganization> recipient) {
    reportOfAdmissionRequest.setRecipient(recipient);
  }

  public void setStatus(CommunicationRequestStatusEnum statusEnum) {
    reportOfAdmissionRequest.setStatus(statusEnum);
  }

  public Date getAdmissionDate() {
    return this.admissionDate;
  }

  public CuraExternalOrganization getRecipient() {
    // An empty recipient reference gives null instead of trying to resolve an organization from
    // it.
    if (!reportOfAdmissionRequest.getRecipient().isEmpty()) {
      return reportOfAdmissionRequest.getRecipient().getResource(CuraExternalOrganization.class);
    } else return null;
  }

  public void setAdmissionReport(CuraAdmissionReport curaAdmissionReport) {
    this.curaAdmissionReport = curaAdmissionReport;
  }

  public CuraAdmissionReport getCuraAdmissionReport() {
    return curaAdmissionReport;
  }

  public String getHTML() {
    // Get the HTML of the admission attachment
    return curaAdmissionReport.getPayload().getContent();
  }

  public boolean hasAdmissionReport() {
    return this.curaAdmissionReport != null;
  }

  public ReportOfAdmissionRequest getReportOfAdmissionRequest() {
    // Return the ROA request, with original contents.
    return this.reportOfAdmissionRequest;
  }

  public String getTopicId(){
    return reportOfAdmissionRequest.getTopicId();
  }

  @Override
  public Practitioner getUnfinishedBy() {
    return unfinishedBy;
  }

  @Override
  public void setUnfinishedBy(Practitioner practitioner) {
    this.unfinishedBy = practitioner;
  }

  @Override
  public void setUnfinished(CuraUnfinished curaUnfinished) {
    // The marker goes onto the resource, so it is part of the request returned by
    // getReportOfAdmissionRequest.
    reportOfAdmissionRequest.getResource().setUnfinished(curaUnfinished);
  }

  @Override
  public SupportsCuraUnfinished getUnfinished() {
    // The resource itself serves as the SupportsCuraUnfinished holder.
    return reportOfAdmissionRequest.getResource();
  }

  @Override
  public boolean isUnfinished() {
    // Decides from the marker on the resource, not from unfinishedBy.
    return UnfinishedDocumentation.isUnfinished(reportOfAdmissionRequest.getResource());
  }

  @Override
  public Date getUnfinishedDate() {
    // Goes through getUnfinished, so the date comes from the marker on the request's resource, the
    // same one setUnfinished writes.
    return getUnfinished().getUnfinished().getDate();
  }
}
