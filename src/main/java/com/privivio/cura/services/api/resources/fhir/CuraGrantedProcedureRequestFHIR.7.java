package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ResourceDef(id = "CuraGrantedProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest", name = "ProcedureRequest")
@Description(value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * Cardinality 1..1 replaces the parent's definition for the code element.
     */
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1)
    @Description(value = "The specific type of activity that has been granted, identified by a code from the relevant service catalogue.", shortDefinition = "class")
    protected CodeableConceptDt ourCode;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "id", value = "Identifiers assigned to this order by the order or by the receiver.")
    protected List<IdentifierDt> ourIdentifier;

    @Child(name = "period", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/period", definedLocally = false, isModifier = false)
    @Description(value = "Start and end time for when this granted activity is active for the subject citizen.")
    protected PeriodDt ourPeriod;

    @Child(name = "performer", order = Child.REPLACE_PARENT, min = 0, max = 1, type = CuraOrganizationFHIR.class)
    @Description(shortDefinition = "who.actor", value = "The organisation responsible for delivering this activity to the citizen.")
    protected ResourceReferenceDt ourPerformer;

    @Child(name = "notes", order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(value = "General notes or additional instructions associated with this activity.")
    protected AnnotationDt ourNotes;

    @Child(name = "remark", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark", definedLocally = false, isModifier = false)
    @Description(value = "A free-text remark or additional comment about this activity.")
    protected StringDt ourRemark;

    @Child(name = "attachment", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment", definedLocally = false, isModifier = false)
    @Description(value = "The Excel file used to calculate the price for this activity.")
    protected AttachmentDt ourAttachment;

    @Child(name = "dateRecorded", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded", definedLocally = false, isModifier = false)
    @Description(value = "The date on which this activity was registered in the system.")
    protected DateTimeDt ourDateRecorded;

    @Child(name = "referredBy", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy", definedLocally = false, isModifier = false)
    @Description(value = "The person or organisation that referred the citizen for this activity.")
    protected StringDt ourReferredBy;

    @Child(name = "price", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price", definedLocally = false, isModifier = false)
    @Description(value = "The total price calculated for this activity, derived from the attached Excel pricing file.")
    protected DecimalDt ourPrice;

    @Child(name = "rate", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate", definedLocally = false, isModifier = false)
    @Description(value = "The price per unit for this activity.")
    protected DecimalDt ourRate;

    @Child(name = "caseType", min = 1, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType", definedLocally = false, isModifier = false)
    @Description(value = "The level-2 case type that this activity is associated with.")
    protected StringDt ourCaseType;

    @Child(name = "debtor", min = 0, max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor", definedLocally = false, isModifier = false)
    @Description(value = "The debtor code identifying the party that is ultimately financially responsible for this activity.")
    protected CodingDt ourDebtor;

    @Child(name = "orderedOn", order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "when.recorded", value = "The time when the request was made.")
    protected DateTimeDt ourOrderedOn;

    /**
     * No min is given for aid, so the annotation's default minimum applies and only the maximum is
     * capped at 1.
     */
    @Child(name = "aid", max = 1)
    @Extension(url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid", definedLocally = false, isModifier = false)
    @Description(value = "Basic information about an assistive aid that is related to the delivery of this activity.")
    protected AidDt ourAid;

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        // No default branch: an unknown parameter name falls through and yields an empty list
        // rather than an error. Any new searchable field must be added as a case here to be
        // indexed.
        switch (searchParam) {
            case "_id":
                // getId() is only read here and reading a null id would throw, so this case relies
                // on the resource always having an IdDt object; an empty id contributes nothing.
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case "primaryTargetGroup":
                if (ourPrimaryTargetGroup != null) {
                    String system = ourPrimaryTargetGroup.getSystem();
                    values.add(system+"|"+ourPrimaryTargetGroup.getCode());
                    if (system == null) {
                        // With a null system the token above becomes "null|X". Adding "|X" as well
                        // lets a search written as "|X" (explicitly no system) match, while
                        // "null|X" is kept as indexed.
                        values.add("|"+ourPrimaryTargetGroup.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "targetGroup":
                if (ourTargetGroup != null) {
                    for (CodingDt coding : ourTargetGroup) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            case "status":
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            case "activityCategory":
                if (ourActivityCategory != null) {
                    values.add(ourActivityCategory.getValue());
                }
                break;
            case "executiveMunicipality":
                if (ourExecutiveMunicipality != null) {
                    String system = ourExecutiveMunicipality.getSystem();
                    values.add(system+"|"+ourExecutiveMunicipality.getCode());
                    if (system == null) {
                        values.add("|"+ourExecutiveMunicipality.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "paymentMunicipality":
                if (ourPaymentMunicipality != null) {
                    String system = ourPaymentMunicipality.getSystem();
                    values.add(system+"|"+ourPaymentMunicipality.getCode());
                    if (system == null) {
                        values.add("|"+ourPaymentMunicipality.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "identifier":
                if (ourIdentifier != null) {
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        String system = identifierDt.getSystem();
                        String value = identifierDt.getValue();
                        // Identifiers always get the "system|value" form with no extra system-less
                        // variant, unlike codings. A missing system gives "null|value", and a
                        // missing value gives "system|null".
                        values.add(system+"|"+value);
                    }
                }
                break;
            case "decisiveFactor":
                if (ourDecisiveFactor != null) {
                    for (CodingDt coding : ourDecisiveFactor) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            case "competency":
                if (ourCompetency != null) {
                    values.add(ourCompetency.getValue());
                }
                break;
            case "minimumCompetency":
                if (ourMinimumCompetency != null) {
                    values.add(ourMinimumCompetency.getValue());
                }
                break;
            case "planningSystem":
                if (ourPlanningSystem != null) {
                    values.add(ourPlanningSystem.getValue());
                }
                break;
            case "householdServiceAllowed":
                if (ourHouseholdServiceAllowed != null) {
                    values.add(ourHouseholdServiceAllowed.toString());
                }
                break;
            case "aid.aidEntityId":
            case "aid.entityIdentifierDisplay":
            case "aid.hmiName":
            case "aid.hmiProductNumber":
            case "aid.hmiNumber":
            case "aid.isoGroupDescription":
            case "aid.isoGroup":
            case "aid.status":
            case "aid.lastRequisitionId":
            case "aid.orderedEntity.idString":
            case "aid.orderedEntity.displayString":
            case "aid.orderedEntity.orderedEntityAdjustmentDescription":
            case "aid.deliveryDate":
            case "aid.returnDate":
                if (ourAid != null) {
                    // Nested aid parameters are passed on with the "aid." prefix cut off, e.g.
                    // "aid.hmiName" becomes "hmiName" for AidDt. Any new aid case label must match
                    // a name AidDt itself accepts, or it yields no values.
                    values.addAll(ourAid.getFieldValuesForSearchParam(searchParam.substring("aid.".length())));
                }
                break;
            case "selectedObservationURI":
                if (ourSelectedObservationURI != null) {
                    for (UriDt uri : ourSelectedObservationURI) {
                        values.add(uri.getValue());
                    }
                }
                break;
            case "desiredObservationURI":
                if (ourDesiredObservationURI != null) {
                    for (UriDt uri : ourDesiredObservationURI) {
                        values.add(uri.getValue());
                    }
                }
                break;
            case "needsConsent":
                if (ourNeedsConsent != null) {
                    values.add(ourNeedsConsent.toString());
                }
                break;
            case "transportationRightAllowed":
                if (ourTransportationRightAllowed != null) {
                    values.add(ourTransportationRightAllowed.toString());
                }
                break;
            case "transportationArrangementDirections":
                if (ourTransportationArrangementDirections != null) {
                    String system = ourTransportationArrangementDirections.getSystem();
                    values.add(system+"|"+ourTransportationArrangementDirections.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationArrangementDirections.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "citizenFacedName":
                if (ourCitizenFacedName != null) {
                    values.add(ourCitizenFacedName.toString());
                }
                break;
            case "transportationProvider":
                if (ourTransportationProvider != null) {
                    String system = ourTransportationProvider.getSystem();
                    values.add(system+"|"+ourTransportationProvider.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationProvider.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "transportationPickup":
                if (ourTransportationPickup != null) {
                    String system = ourTransportationPickup.getSystem();
                    values.add(system+"|"+ourTransportationPickup.getCode());
                    if (system == null) {
                        values.add("|"+ourTransportationPickup.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "delegationAllowed":
                if (ourDelegationAllowed != null) {
                    values.add(ourDelegationAllowed.toString());
                }
                break;
            case "supplierType":
                if (ourSupplierType != null) {
                    String system = ourSupplierType.getSystem();
                    values.add(system+"|"+ourSupplierType.getCode());
                    if (system == null) {
                        values.add("|"+ourSupplierType.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "providerGroupName":
                if (ourProviderGroupName != null) {
                    values.add(ourProviderGroupName.toString());
                }
                break;
            case "legalParagraph":
                if (ourLegalParagraph != null) {
                    values.add(ourLegalParagraph.toString());
                }
                break;
            case "previousOrderedVersions":
                if (ourPreviousOrderedVersions != null) {
                    for (IntegerDt previousOrderedVersion : ourPreviousOrderedVersions) {
                        // Previous versions are indexed as their string forms, one entry per list
                        // element; duplicates are kept.
                        values.add(previousOrderedVersion.toString());
                    }
                }
                break;
            case "onWaitingList":
                if (ourOnWaitingList != null) {
                    values.add(ourOnWaitingList.toString());
                }
                break;
            case "waitingListComment":
                if (ourWaitingListComment != null) {
                    values.add(ourWaitingListComment.toString());
                }
                break;
            case "reasonCompleted":
                if (ourReasonCompleted != null) {
                    // Only codings inside the concept are indexed. The concept's own text is never
                    // searchable through this parameter.
                    for (CodingDt coding : ourReasonCompleted.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            case "serviceVariant":
                if (ourServiceVariant != null) {
                    for (CodingDt coding : ourServiceVariant.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            case "transportationComment":
                if (ourTransportationComment != null) {
                    values.add(ourTransportationComment.toString());
                }
                break;
            case "subject":
            case "patient":
                if (ourSubject != null) {
                    // Both "subject" and "patient" index the same reference string. If the
                    // reference element is empty, its null value is removed by the final filter.
                    values.add(ourSubject.getReference().getValue());
                }
                break;
            case "transportationRight":
                if (ourTransportationRight != null) {
                    values.add(ourTransportationRight.toString());
                }
                break;
            case "householdService":
                if (ourHouseholdService != null) {
                    values.add(ourHouseholdService.toString());
                }
                break;
            case "followUpDate":
                if (ourFollowUpDate != null) {
                    values.add(ourFollowUpDate.getValueAsString());
                }
                break;
            case "responsibleFollowupOrganization":
                if (ourResponsibleFollowupOrganization != null) {
                    values.add(ourResponsibleFollowupOrganization.getReference().getValue());
                }
                break;
            case "informationAboutTransportation":
                if (ourInformationAboutTransportation != null) {
                    String system = ourInformationAboutTransportation.getSystem();
                    values.add(system+"|"+ourInformationAboutTransportation.getCode());
                    if (system == null) {
                        values.add("|"+ourInformationAboutTransportation.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "groupSessionDSTReportingValue":
                if (ourGroupSessionDSTReportingValue != null) {
                    String system = ourGroupSessionDSTReportingValue.getSystem();
                    values.add(system+"|"+ourGroupSessionDSTReportingValue.getCode());
                    if (system == null) {
                        values.add("|"+ourGroupSessionDSTReportingValue.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "pathway":
                if (ourPathway != null) {
                    values.add(ourPathway.getReference().getValue());
                }
                break;
            case "period.start":
                if (ourPeriod != null) {
                    // When the period exists but has no start, getValueAsString() returns null,
                    // and the final filter removes that entry, so period.start then yields an
                    // empty list.
                    values.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    values.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period":
                if (ourPeriod != null) {
                    // The combined period value is "start|end". A missing start or end shows up as
                    // "null" inside the string, e.g. "null|2020-01-31". Such a value is not
                    // removed by the final filter because it is not exactly "null".
                    values.add(ourPeriod.getStartElement().getValueAsString()+"|"+ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "notes":
                if (ourNotes != null) {
                    values.add(ourNotes.toString());
                }
                break;
            case "remark":
                if (ourRemark != null) {
                    values.add(ourRemark.toString());
                }
                break;
            case "activityRate":
                if (ourActivityRate != null) {
                    values.add(ourActivityRate.getReference().getValue());
                }
                break;
            case "subservice":
                if (ourSubservice != null) {
                    for (CodeableConceptDt subservice : ourSubservice) {
                        // Each subservice concept is flattened into its codings, so one parameter
                        // can return values from several concepts. Without a system, each coding
                        // contributes two tokens.
                        for (CodingDt coding : subservice.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system+"|"+coding.getCode());
                            if (system == null) {
                                values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                            }
                        }
                    }
                }
                break;
            case "groupSessionActivities":
                if (ourGroupSessionActivities != null) {
                    for (CodeableConceptDt activity : ourGroupSessionActivities) {
                        for (CodingDt coding : activity.getCoding()) {
                            String system = coding.getSystem();
                            values.add(system+"|"+coding.getCode());
                            if (system == null) {
                                values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                            }
                        }
                    }
                }
                break;
            case "configuredSubservices":
                if (ourConfiguredSubservices != null) {
                    for (StringDt subservice : ourConfiguredSubservices) {
                        values.add(subservice.toString());
                    }
                }
                break;
            case "configuredGroupSessionActivities":
                if (ourConfiguredGroupSessionActivities != null) {
                    for (StringDt groupSessionActivity : ourConfiguredGroupSessionActivities) {
                        values.add(groupSessionActivity.toString());
                    }
                }
                break;
            case "dateRecorded":
                if (ourDateRecorded != null) {
                    values.add(ourDateRecorded.getValueAsString());
                }
                break;
            case "referredBy":
                if (ourReferredBy != null) {
                    values.add(ourReferredBy.toString());
                }
                break;
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system+"|"+coding.getCode());
                        if (system == null) {
                            values.add("|"+coding.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                        }
                    }
                }
                break;
            case "rateLevel":
                if (ourRateLevel != null) {
                    String system = ourRateLevel.getSystem();
                    values.add(system+"|"+ourRateLevel.getCode());
                    if (system == null) {
                        values.add("|"+ourRateLevel.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "rateUnit":
                if (ourRateUnit != null) {
                    values.add(ourRateUnit.getValue());
                }
                break;
            case "performer":
                if (ourPerformer != null) {
                    values.add(ourPerformer.getReference().getValue());
                }
                break;
            case "amountType.frequency":
            case "amountType.amount":
            case "amountType.type":
            case "amountType.frequencyUnit":
            case "amountType.duration":
                if (ourAmountType != null) {
                    for (CuraAmountTypeDt amountType : ourAmountType) {
                        // Each amount type adds its own values in list order, so a resource with
                        // two amount types can return two entries for one parameter such as
                        // "amountType.amount".
                        values.addAll(amountType.getFieldValuesForSearchParam(searchParam.substring("amountType.".length())));
                    }
                }
                break;
            case "rate":
                if (ourRate != null) {
                    values.add(ourRate.toString());
                }
                break;
            case "price":
                if (ourPrice != null) {
                    values.add(ourPrice.toString());
                }
                break;
            case "showPrices":
                if (ourShowPrices != null) {
                    values.add(ourShowPrices.toString());
                }
                break;
            case "debtor":
                if (ourDebtor != null) {
                    String system = ourDebtor.getSystem();
                    values.add(system+"|"+ourDebtor.getCode());
                    if (system == null) {
                        values.add("|"+ourDebtor.getCode()); // It's a good idea to index without system and the SearchParameterMap also supports this syntax when searching for tokens.
                    }
                }
                break;
            case "attachment":
                if (ourAttachment != null) {
                    values.add(ourAttachment.toString());
                }
                break;
            case "showTargetGroup":
                if (ourShowTargetGroup != null) {
                    values.add(ourShowTargetGroup.toString());
                }
                break;
            case "caseType":
                if (ourCaseType != null) {
                    values.add(ourCaseType.toString());
                }
                break;
            case "showDecisiveFactor":
                if (ourShowDecisiveFactor != null) {
                    values.add(ourShowDecisiveFactor.toString());
                }
                break;
            case "showRateLevel":
                if (ourShowRateLevel != null) {
                    values.add(ourShowRateLevel.toString());
                }
                break;
            case "orderedOn":
                if (ourOrderedOn != null) {
                    values.add(ourOrderedOn.getValueAsString());
                }
                break;
            case "CuraSupplierDistribution.supplier":
            case "CuraSupplierDistribution.amountType.frequency":
            case "CuraSupplierDistribution.amountType.amount":
            case "CuraSupplierDistribution.amountType.type":
            case "CuraSupplierDistribution.amountType.duration":
            case "CuraSupplierDistribution.amountType.frequencyUnit":
            case "CuraSupplierDistribution.competence":
            case "CuraSupplierDistribution.delegated":
            case "CuraSupplierDistribution.distributionId":
            case "CuraSupplierDistribution.remark":
                if (ourCuraSupplierDistribution != null) {
                    for (CuraSupplierDistributionDt csd : ourCuraSupplierDistribution) {
                        // The prefix "CuraSupplierDistribution." is removed, so
                        // "CuraSupplierDistribution.amountType.amount" reaches the element as
                        // "amountType.amount", which it must resolve itself.
                        values.addAll(csd.getFieldValuesForSearchParam(searchParam.substring("CuraSupplierDistribution.".length())));
                    }
                }
                break;
            case "CuraDelayedReason.delayedReason":
            case "CuraDelayedReason.earliestStartDate":
                if (ourCuraDelayedReason != null) {
                    values.addAll(ourCuraDelayedReason.getFieldValuesForSearchParam(searchParam.substring("CuraDelayedReason.".length())));
                }
                break;
            case "activityPackageContents.code":
            case "activityPackageContents.percentage":
                if (ourActivityPackageContents != null) {
                    for (CuraActivityPackageContentsDt acp : ourActivityPackageContents) {
                        values.addAll(acp.getFieldValuesForSearchParam(searchParam.substring("activityPackageContents.".length())));
                    }
                }
                break;
            case "sksCodeConfigs.code":
            case "sksCodeConfigs.defaultOn":
                if (ourSksCodeConfigs != null) {
                    for (CuraSksCodeConfigDt sksCodeConfig : ourSksCodeConfigs) {
                        values.addAll(sksCodeConfig.getFieldValuesForSearchParam(searchParam.substring("sksCodeConfigs.".length())));
                    }
                }
                break;
            case "CuraGrantedDraftValues.referredBy":
            case "CuraGrantedDraftValues.draftApproved":
            case "CuraGrantedDraftValues.reasonCompleted":
            case "CuraGrantedDraftValues.notes":
            case "CuraGrantedDraftValues.remark":
            case "CuraGrantedDraftValues.householdService":
            case "CuraGrantedDraftValues.transportationRight":
            case "CuraGrantedDraftValues.performer":
            case "CuraGrantedDraftValues.subservice":
            case "CuraGrantedDraftValues.period":
            case "CuraGrantedDraftValues.amountType.type":
            case "CuraGrantedDraftValues.amountType.frequency":
            case "CuraGrantedDraftValues.amountType.amount":
            case "CuraGrantedDraftValues.amountType.duration":
            case "CuraGrantedDraftValues.amountType.frequencyUnit":
            case "CuraGrantedDraftValues.CuraDelayedReason.delayedReason":
            case "CuraGrantedDraftValues.CuraDelayedReason.earliestStartDate":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.supplier":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.delegated":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.competence":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.remark":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.distributionId":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.type":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequency":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.amount":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.duration":
            case "CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequencyUnit":
                if (ourCuraGrantedDraftValues != null) {
                    // Only the leading "CuraGrantedDraftValues." is stripped. Deeper paths such as
                    // "CuraSupplierDistribution.amountType.type" are passed on whole for the draft
                    // values object to dispatch further.
                    values.addAll(ourCuraGrantedDraftValues.getFieldValuesForSearchParam(searchParam.substring("CuraGrantedDraftValues.".length())));
                }
                break;
            case "CuraDeliveryInstructions.modifiedBy":
            case "CuraDeliveryInstructions.modifiedDateTime":
            case "CuraDeliveryInstructions.modifiedLoginOrganization":
            case "CuraDeliveryInstructions.modifiedPractitionerRole":
            case "CuraDeliveryInstructions.createdTimestamp.instant":
            case "CuraDeliveryInstructions.createdTimestamp.user":
            case "CuraDeliveryInstructions.createdTimestamp.organization":
            case "CuraDeliveryInstructions.createdTimestamp.practitionerRole":
            case "CuraDeliveryInstructions.createdTimestamp.practitioner":
            case "CuraDeliveryInstructions.description":
            case "CuraDeliveryInstructions.goal":
            case "CuraDeliveryInstructions.link":
            case "CuraDeliveryInstructions.links.title":
            case "CuraDeliveryInstructions.links.uri":
            case "CuraDeliveryInstructions.proxyName":
            case "CuraDeliveryInstructions.consentGiven":
                if (ourCuraDeliveryInstructions != null) {
                    for(CuraDeliveryInstructionsDt cdi : ourCuraDeliveryInstructions) {
                        // Every delivery instruction contributes its values in list order. Keys
                        // under createdTimestamp and links keep that inner prefix when passed on.
                        values.addAll(cdi.getFieldValuesForSearchParam(searchParam.substring("CuraDeliveryInstructions.".length())));
                    }
                }
                break;
        }
        // Strips every null, the literal "null" and the empty string before returning. This filter
        // is what lets the cases above append blindly: "system|code" with a null system yields
        // "null|code", which stays, but a field whose getValue() or getValueAsString() returns
        // null simply disappears. Removing this line would put null entries and "null" strings
        // into the search index.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }


}
