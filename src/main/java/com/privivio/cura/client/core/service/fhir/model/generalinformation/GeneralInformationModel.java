/*
 * Wraps a CuraGeneralAssessment so a form can read and edit it field by field. Getters read values
 * straight from the assessment. Setters write the value and then stamp the matching component with
 * the current time, the editor reference, the role display and the organization, all taken from
 * the user context at construction. Timestamp getters find a component by its
 * GeneralAssessmentType and turn its edit data into a TimestampDTO. The editor is looked up in the
 * maps given to the full constructor. When a map is null, the resource embedded in the reference
 * is used instead. Yes/no/unknown fields are stored as strings and converted back to
 * YesNoUnknownValueSet constants on read.
 */
package com.privivio.cura.client.core.service.fhir.model.generalinformation;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment.Component;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment.GeneralAssessmentType;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All setters for this form update the timestamp of the component they change.
 * The home suitability fields share one common timestamp.
 */
public class GeneralInformationModel implements Serializable {

    /**
     * Stays false unless the three-argument constructor sets it. In the shown code it is only read
     * back by isShielded().
     */
    private boolean isShielded;

    /**
     * The assessment that every getter reads and every setter mutates in place. The model holds no
     * copy of the field values, so changes appear directly on this object.
     */
    private final CuraGeneralAssessment generalAssessment;

    /**
     * Lookup maps keyed by the id part of a reference, as used by the getEditedBy* helpers. A null
     * map makes those helpers fall back to the resource embedded in the reference rather than
     * doing a lookup.
     */
    private final Map<String, CuraOrganization> organizations;
    private final Map<String, Practitioner> practitioners;
    private final Map<String, ServiceAccount> serviceAccounts;
    private final Map<String, CuraCitizen> citizens;
    private final Map<String, CuraDelegatedPerson> delegatedPersons;
    /**
     * The editor reference, role and organization are captured once at construction. Every later
     * setter stamps components with these same values, even if the user context changes
     * afterwards.
     */
    private final Reference<CuraPractitioner> practitionerReference;
    private final PractitionerRole loginRole;
    private final Reference<CuraOrganization> loginOrganization;

    /**
     * Full constructor: the maps supply the display data (names, organization, active flag) used
     * when building TimestampDTOs. Any of the maps may be null, which switches that kind of editor
     * to embedded-resource lookup.
     */
    public GeneralInformationModel(
            CuraGeneralAssessment generalAssessment,
            Map<String, CuraOrganization> organizations,
            Map<String, Practitioner> practitioners,
            Map<String, ServiceAccount> serviceAccounts,
            Map<String, CuraCitizen> citizens,
            Map<String, CuraDelegatedPerson> delegatedPersons,
            UserContext userContext
            ) {
        this.isShielded = false;
        this.generalAssessment = generalAssessment;
        this.organizations = organizations;
        this.practitioners = practitioners;
        this.serviceAccounts = serviceAccounts;
        this.citizens = citizens;
        this.delegatedPersons = delegatedPersons;
        // With a null userContext all three editor fields become null, so setters still stamp an
        // edit time but record a null editor, role and organization.
        this.practitionerReference = userContext == null ? null : userContext.getPractitionerReference();
        this.loginRole = userContext == null ? null : userContext.getLoginRole();
        this.loginOrganization = userContext != null ? userContext.getLoginOrganization() : null;
    }

    public GeneralInformationModel(
            CuraGeneralAssessment generalAssessment,
            UserContext userContext,
            boolean isShielded
            ) {
        // Passes null for every lookup map, so timestamps built by this instance resolve editors
        // only from resources embedded in their references.
        this(generalAssessment, null, null, null, null, null, userContext);
        // Assigned after the delegated constructor call because that constructor always starts the
        // flag at false.
        this.isShielded = isShielded;
    }

    public CuraGeneralAssessment getGeneralAssessment() {
        return generalAssessment;
    }

    /**
     * True only when the assessment has no components at all, whatever the values of its fields.
     */
    public boolean isEmpty() {
        return generalAssessment.getComponents().isEmpty();
    }

    public IdDt getCitizenId() {
        // Id of the citizen the assessment's citizen reference points to. The reference itself
        // must be present for this call to work.
        return generalAssessment.getCitizen().getId();
    }

    /**
     * Each text field below is paired with a timestamp getter for its own component type. That
     * getter returns null if the assessment has no component of that type.
     */
    public String getCoping() {
        return generalAssessment.getCoping();
    }
    public TimestampDTO getCopingTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.COPING);
    }

    public String getMotivation() {
        return generalAssessment.getMotivated();
    }
    public TimestampDTO getMotivationTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.MOTIVATION);
    }

    public String getResources() {
        return generalAssessment.getResources();
    }
    public TimestampDTO getResourcesTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.RESOURCES);
    }

    public String getRoles() {
        return generalAssessment.getRoles();
    }
    public TimestampDTO getRolesTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.ROLES);
    }

    public String getHabits() {
        return generalAssessment.getHabits();
    }
    public TimestampDTO getHabitsTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.HABITS);
    }

    public String getEducationJob() {
        return generalAssessment.getOccupation();
    }
    public TimestampDTO getEducationJobTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.OCCUPATION);
    }

    public String getLifeHistory() {
        return generalAssessment.getLifeHistory();
    }
    public TimestampDTO getLifeHistoryTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.LIFE_HISTORY);
    }

    public String getNetwork() {
        return generalAssessment.getNetwork();
    }
    public TimestampDTO getNetworkTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.NETWORK);
    }

    public String getHealthInformation() {
        return generalAssessment.getHealthInformation();
    }
    public TimestampDTO getHealthInformationTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.HEALTH_INFORMATION);
    }

    /**
     * Aids are stored as a list, but the form shows a single value: the first entry. An empty list
     * gives null.
     */
    public String getAccessories() {
        List<String> aids = generalAssessment.getAids();
        if(aids.isEmpty()) {
            return null;
        }
        return aids.get(0);
    }
    public TimestampDTO getAccessoriesTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.AIDS);
    }

    public String getHealthContacts() {
        return generalAssessment.getHealthCareProfessionalContacts();
    }
    public TimestampDTO getHealthContactsTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.HEALTHCARE_PROFESSIONAL_CONTACTS);
    }

    /**
     * Stamping happens after the value is written. If no component of that type exists yet,
     * nothing is stamped, because setTimestampForComponent only touches components that are
     * already there.
     */
    public void setCoping(String coping) {
        generalAssessment.setCoping(coping);
        setTimestampForComponent(GeneralAssessmentType.COPING);
    }

    /**
     * Convenience overload that stamps components of this model's own assessment.
     */
    private void setTimestampForComponent(GeneralAssessmentType assessmentType) {
        setTimestampForComponent(assessmentType, generalAssessment);
    }

    public void setMotivation(String motivation) {
        generalAssessment.setMotivated(motivation);
        setTimestampForComponent(GeneralAssessmentType.MOTIVATION);
    }

    public void setResources(String resources) {
        generalAssessment.setResources(resources);
        setTimestampForComponent(GeneralAssessmentType.RESOURCES);
    }

    public void setRoles(String roles) {
        generalAssessment.setRoles(roles);
        setTimestampForComponent(GeneralAssessmentType.ROLES);
    }

    public void setHabits(String habits) {
        generalAssessment.setHabits(habits);
        setTimestampForComponent(GeneralAssessmentType.HABITS);
    }

    public void setEducationJob(String educationJob) {
        generalAssessment.setOccupation(educationJob);
        setTimestampForComponent(GeneralAssessmentType.OCCUPATION);
    }

    public void setLifeHistory(String lifeHistory) {
        generalAssessment.setLifeHistory(lifeHistory);
        setTimestampForComponent(GeneralAssessmentType.LIFE_HISTORY);
    }

    public void setNetwork(String network) {
        generalAssessment.setNetwork(network);
        setTimestampForComponent(GeneralAssessmentType.NETWORK);
    }

    public void setHealthInformation(String healthInformation) {
        generalAssessment.setHealthInformation(healthInformation);
        setTimestampForComponent(GeneralAssessmentType.HEALTH_INFORMATION);
    }

    /**
     * Clears the aids and adds one new entry, so getAccessories reads back exactly this value as
     * element 0. The first argument to addAid is passed as null.
     */
    public void setAccessories(String accessories) {
        generalAssessment.clearAids().addAid(null, accessories);
        setTimestampForComponent(GeneralAssessmentType.AIDS);
    }

    public void setHealthContacts(String healthContacts) {
        generalAssessment.setHealthCareProfessionalContacts(healthContacts);
        setTimestampForComponent(GeneralAssessmentType.HEALTHCARE_PROFESSIONAL_CONTACTS);
    }

    /**
     * Each home suitability field is read back through getYesNoUnknownValueSet. A stored string
     * that does not name a YesNoUnknownValueSet constant makes that read throw.
     */
    public YesNoUnknownValueSet getHouse() {
        return getYesNoUnknownValueSet(generalAssessment.getHouse());
    }

    /**
     * Every home suitability setter ends with setHomeSuitabilityTimestamp. Editing any one of
     * these fields therefore moves the single shared timestamp.
     */
    public void setHouse(YesNoUnknownValueSet house) {
        generalAssessment.setHouse(house);
        setHomeSuitabilityTimestamp();
    }

    /**
     * Makes sure a HOME_SUITABILITY_TIMESTAMP component exists, then stamps it. Creation has to
     * come first, because the stamping method only updates components it finds and would otherwise
     * do nothing.
     */
    private void setHomeSuitabilityTimestamp() {
        boolean contains = false;
        // Scans all components. The flag only records whether at least one component already has
        // this type.
        for(Component component : generalAssessment.getComponents()) {
            if (GeneralAssessmentService.getComponentType(component) == GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP) {
                contains = true;
            }
        }
        if(!contains) {
            // The new component gets the system and code of HOME_SUITABILITY_TIMESTAMP. With that
            // code GeneralAssessmentService.getComponentType recognises it, both in the stamping
            // below and in later timestamp lookups.
            Component component = generalAssessment.addComponent();
            component.setCode(new CodeableConceptDt(GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP.getSystem(), GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP.getCode()));
        }
        setTimestampForComponent(GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP, generalAssessment);
    }

    public YesNoUnknownValueSet getMultistoryBuilding() {
        return getYesNoUnknownValueSet(generalAssessment.getMultistoryBuilding());
    }

    public void setMultistoryBuilding(YesNoUnknownValueSet multistoryBuilding) {
        generalAssessment.setMultistoryBuilding(multistoryBuilding);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getAccessibility() {
        return getYesNoUnknownValueSet(generalAssessment.getEntrySuitability());
    }

    public void setAccessibility(YesNoUnknownValueSet accessibility) {
        generalAssessment.setEntrySuitability(accessibility);
        setHomeSuitabilityTimestamp();
    }

    /**
     * Returned as a primitive int, straight from the assessment's value.
     */
    public int getNumberOfRooms() {
        return generalAssessment.getNumberOfRooms();
    }

    /**
     * The room count counts as home suitability data, so it shares the common timestamp.
     */
    public void setNumberOfRooms(int numberOfRooms) {
        generalAssessment.setNumberOfRooms(numberOfRooms);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getPrivateProperty() {
        return getYesNoUnknownValueSet(generalAssessment.getPrivateProperty());
    }

    public void setPrivateProperty(YesNoUnknownValueSet privateProperty) {
        generalAssessment.setPrivateProperty(privateProperty);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getRentedProperty() {
        return getYesNoUnknownValueSet(generalAssessment.getRentedHouse());
    }

    public void setRentedProperty(YesNoUnknownValueSet rentedProperty) {
        generalAssessment.setRentedHouse(rentedProperty);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getSharedProperty() {
        return getYesNoUnknownValueSet(generalAssessment.getHousingCooperative());
    }

    public void setSharedProperty(YesNoUnknownValueSet sharedProperty) {
        generalAssessment.setHousingCooperative(sharedProperty);
        setHomeSuitabilityTimestamp();
    }

    /**
     * The owner or manager is free text, but it is still stamped with the shared home suitability
     * timestamp.
     */
    public String getOwner() {
        return generalAssessment.getOwnerOrManager();
    }

    public void setOwner(String owner) {
        generalAssessment.setOwnerOrManager(owner);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getListedProperty() {
        return getYesNoUnknownValueSet(generalAssessment.getHeritageProperty());
    }

    public void setListedProperty(YesNoUnknownValueSet listedProperty) {
        generalAssessment.setHeritageProperty(listedProperty);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getKeybox() {
        return getYesNoUnknownValueSet(generalAssessment.getPermissionForKeyBox());
    }

    public void setKeybox(YesNoUnknownValueSet keybox) {
        generalAssessment.setPermissionForKeyBox(keybox);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getInternalStairs() {
        return getYesNoUnknownValueSet(generalAssessment.getInteriorStaircase());
    }

    public void setInternalStairs(YesNoUnknownValueSet internalStairs) {
        generalAssessment.setInteriorStaircase(internalStairs);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getExternalStairs() {
        return getYesNoUnknownValueSet(generalAssessment.getExteriorStaircase());
    }

    public void setExternalStairs(YesNoUnknownValueSet externalStairs) {
        generalAssessment.setExteriorStaircase(externalStairs);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getElevator() {
        return getYesNoUnknownValueSet(generalAssessment.getElevator());
    }

    public void setElevator(YesNoUnknownValueSet elevator) {
        generalAssessment.setElevator(elevator);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getDoorstep() {
        return getYesNoUnknownValueSet(generalAssessment.getDoorstep());
    }

    public void setDoorstep(YesNoUnknownValueSet doorstep) {
        generalAssessment.setDoorstep(doorstep);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getLevelDifferences() {
        return getYesNoUnknownValueSet(generalAssessment.getExteriorLevelDifferences());
    }

    public void setLevelDifferences(YesNoUnknownValueSet levelDifferences) {
        generalAssessment.setExteriorLevelDifferences(levelDifferences);
        setHomeSuitabilityTimestamp();
    }

    /**
     * The comment fields for entry, kitchen, living room, bedroom and bathroom all use the shared
     * home suitability timestamp, like the yes/no fields.
     */
    public String getAccessibilityComments() {
        return generalAssessment.getEntryComment();
    }

    public void setAccessibilityComments(String accessibilityComments) {
        generalAssessment.setEntryComment(accessibilityComments);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getKitchenSuitability() {
        return getYesNoUnknownValueSet(generalAssessment.getKitchenSuitability());
    }

    public void setKitchenSuitability(YesNoUnknownValueSet kitchenSuitability) {
        generalAssessment.setKitchenSuitability(kitchenSuitability);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getKitchenGas() {
        return getYesNoUnknownValueSet(generalAssessment.getGas());
    }

    public void setKitchenGas(YesNoUnknownValueSet kitchenGas) {
        generalAssessment.setGas(kitchenGas);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getKitchenElectricity() {
        return getYesNoUnknownValueSet(generalAssessment.getElectric());
    }

    public void setKitchenElectricity(YesNoUnknownValueSet kitchenElectricity) {
        generalAssessment.setElectric(kitchenElectricity);
        setHomeSuitabilityTimestamp();
    }

    public String getKitchenComments() {
        return generalAssessment.getKitchenComment();
    }

    public void setKitchenComments(String kitchenComments) {
        generalAssessment.setKitchenComment(kitchenComments);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getLivingRoomSuitability() {
        return getYesNoUnknownValueSet(generalAssessment.getLivingRoomSuitability());
    }

    public void setLivingRoomSuitability(YesNoUnknownValueSet livingRoomSuitability) {
        generalAssessment.setLivingRoomSuitability(livingRoomSuitability);
        setHomeSuitabilityTimestamp();
    }

    public String getLivingRoomComments() {
        return generalAssessment.getLivingRoomComment();
    }

    public void setLivingRoomComments(String livingRoomComments) {
        generalAssessment.setLivingRoomComment(livingRoomComments);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getBedRoomSuitability() {
        return getYesNoUnknownValueSet(generalAssessment.getBedroomSuitability());
    }

    public void setBedRoomSuitability(YesNoUnknownValueSet bedRoomSuitability) {
        generalAssessment.setBedroomSuitability(bedRoomSuitability);
        setHomeSuitabilityTimestamp();
    }

    public String getBedRoomComments() {
        return generalAssessment.getBedroomComment();
    }

    public void setBedRoomComments(String bedRoomComments) {
        generalAssessment.setBedroomComment(bedRoomComments);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getBathRoomSuitability() {
        return getYesNoUnknownValueSet(generalAssessment.getBathroomSuitability());
    }

    public void setBathRoomSuitability(YesNoUnknownValueSet bathRoomSuitability) {
        generalAssessment.setBathroomSuitability(bathRoomSuitability);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getToiletSuitability() {
        return getYesNoUnknownValueSet(generalAssessment.getToiletPlacement());
    }

    public void setToiletSuitability(YesNoUnknownValueSet toiletSuitability) {
        generalAssessment.setToiletPlacement(toiletSuitability);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getBathtub() {
        return getYesNoUnknownValueSet(generalAssessment.getBathtub());
    }

    public void setBathtub(YesNoUnknownValueSet bathtub) {
        generalAssessment.setBathtub(bathtub);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getSittingBathtub() {
        return getYesNoUnknownValueSet(generalAssessment.getBathtubWithSeat());
    }

    public void setSittingBathtub(YesNoUnknownValueSet sittingBathtub) {
        generalAssessment.setBathtubWithSeat(sittingBathtub);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getShower() {
        return getYesNoUnknownValueSet(generalAssessment.getShower());
    }

    public void setShower(YesNoUnknownValueSet shower) {
        generalAssessment.setShower(shower);
        setHomeSuitabilityTimestamp();
    }
    public YesNoUnknownValueSet getSinkAndShower() {
        return getYesNoUnknownValueSet(generalAssessment.getSinkWithShowerHead());
    }

    /**
     * The parameter name differs from the field it sets. The value is stored as
     * sink-with-shower-head.
     */
    public void setSinkAndShower(YesNoUnknownValueSet sittingShower) {
        generalAssessment.setSinkWithShowerHead(sittingShower);
        setHomeSuitabilityTimestamp();
    }

    public YesNoUnknownValueSet getFloorDrain() {
        return getYesNoUnknownValueSet(generalAssessment.getDrain());
    }

    public void setFloorDrain(YesNoUnknownValueSet floorDrain) {
        generalAssessment.setDrain(floorDrain);
        setHomeSuitabilityTimestamp();
    }

    public String getBathRoomComments() {
        return generalAssessment.getBathroomComment();
    }

    public void setBathRoomComments(String bathRoomComments) {
        generalAssessment.setBathroomComment(bathRoomComments);
        setHomeSuitabilityTimestamp();
    }

    /**
     * Converts with Enum.valueOf, so the stored string must match a constant name exactly,
     * including case, or an IllegalArgumentException is thrown. A null value maps to null, meaning
     * no answer was recorded.
     */
    private YesNoUnknownValueSet getYesNoUnknownValueSet(String value) {
        if(value != null) {
            return YesNoUnknownValueSet.valueOf(value);
        }
        return null;
    }

    /**
     * One timestamp covers every home suitability field. A change to any single field updates it
     * for all of them.
     */
    public TimestampDTO getHomeSuitabilityTimestamp() {
        return getTimestampForComponent(GeneralAssessmentType.HOME_SUITABILITY_TIMESTAMP);
    }

    /**
     * Returns a DTO for the first component whose type matches. It returns null when none matches,
     * for example before the field has ever been stamped, and callers must handle that case.
     */
    public TimestampDTO getTimestampForComponent(GeneralAssessmentType generalAssessmentType) {
        GeneralAssessmentType componentType = null;
        for (Component component : generalAssessment.getComponents()) {
            componentType = GeneralAssessmentService.getComponentType(component);
            if(componentType == generalAssessmentType) {
                return getTimestampModel(component);
            }
        }
        return null;
    }

    public Long getVersion() {
        // Version part of the assessment's resource id, as a Long. HAPI's IdDt returns null here
        // when the id carries no version.
        return generalAssessment.getId().getVersionIdPartAsLong();
    }

    /**
     * The parameter shadows the assessment field. Every matching component is stamped, not just
     * the first, each with a fresh Date and the editor data captured at construction.
     */
    private void setTimestampForComponent(GeneralAssessmentType generalAssessmentType, CuraGeneralAssessment generalAssessment) {
        GeneralAssessmentType componentType;
        for (Component component : generalAssessment.getComponents()) {
            componentType = GeneralAssessmentService.getComponentType(component);
            if(componentType == generalAssessmentType) {
                component.setEditTime(new Date());
                component.setEditedBy(practitionerReference);
                // Records the display text of the first coding of the login role. A null loginRole
                // gives a null role.
                component.setEditedByRole(loginRole == null ? null : loginRole.getRole().getCodingFirstRep().getDisplay());
                component.setEditedByOrg(loginOrganization);
            }
        }
    }

    /**
     * Builds the DTO for one component. The time and the UPDATED type are always set. The resource
     * type of the editedBy reference decides how the editor is described. If that type is null or
     * is not one of the four handled names, the DTO keeps only the time and type. getEditedBy()
     * and its reference must be non-null for the check to run.
     */
    private TimestampDTO getTimestampModel(Component component) {
        TimestampDTO dto = new TimestampDTO();
        dto.time = component.getEditTime();
        dto.timestampType = ClientTimestampType.UPDATED;
        if(component.getEditedBy().getBaseDt().getReference().getResourceType() != null) {
            String referenceType = component.getEditedBy().getBaseDt().getReference().getResourceType();
            // Device references are shown as service accounts. If the account cannot be resolved,
            // the name is an empty string rather than null.
            if("Device".equals(referenceType)) {
                ServiceAccount serviceAccount = getEditedByServiceAccount(component.getEditedBy());
                dto.modifiedBy = serviceAccount != null ? serviceAccount.getDisplayName() : "";
                dto.userType = UserType.SERVICE_ACCOUNT;
            } else if("Patient".equals(referenceType)) {
                CuraCitizen editedByCitizen = getEditedByCitizen(component.getEditedBy());
                // The name is given and family joined with a single space. For given "A" and
                // family "B" the result is "A B". An unresolved citizen gives an empty string.
                dto.modifiedBy = editedByCitizen != null ? editedByCitizen.getName().getGiven() + " " + editedByCitizen.getName().getFamily() : "";
                dto.userType = UserType.CITIZEN;
            } else if("RelatedPerson".equals(referenceType)) {
                CuraDelegatedPerson editedByRelatedPerson = getEditedByRelatedPerson(component.getEditedBy());
                dto.modifiedBy = editedByRelatedPerson != null ? editedByRelatedPerson.getName().getGiven() + " " + editedByRelatedPerson.getName().getFamily() : "";
                dto.userType = UserType.RELATED_PERSON;
            } else if("Practitioner".equals(referenceType)) {
                // With an organizations map, the organization is looked up by the id part of
                // editedByOrg. Without a map, the embedded resource is used. Either way an
                // unresolved organization becomes an empty organization name.
                CuraOrganization organization = organizations == null ? component.getEditedByOrg().getResource(CuraOrganization.class) : organizations.get(component.getEditedByOrg().getId().getIdPart());
                String loginOrganization = organization == null ? "" : organization.getName();
                Practitioner practitioner = getEditByPractitioner(component.getEditedBy());
                String modifiedBy = practitioner != null ? practitioner.getName() : "";
                // An editor that cannot be found is treated as active, so only a practitioner who
                // is found and marked inactive gives false.
                boolean isModifiedByActive = practitioner == null ? true : practitioner.getActive();

                dto.modifiedBy = modifiedBy;
                dto.practitionerId = practitioner != null ? practitioner.getId().getIdPart() : null;
                // The role is the display text stored when the component was stamped, not a fresh
                // lookup.
                dto.practitionerRole = component.getEditedByRole();
                dto.loginOrganization = loginOrganization;
                dto.isModifiedByActive = isModifiedByActive;
                dto.userType = UserType.PRACTITIONER;
            }
        }
        return dto;
    }

    /**
     * When the practitioners map exists, a missing key returns null, with no fallback to the
     * embedded resource. Only without a map is the embedded CuraPractitioner wrapped in a
     * Practitioner.
     */
    private Practitioner getEditByPractitioner(Reference<CuraPractitioner> practitioner) {
        if(practitioners != null) {
            return practitioners.get(practitioner.getId().getIdPart());
        }
        if(practitioner.getResource(CuraPractitioner.class) != null ) {
            return new Practitioner(practitioner.getResource(CuraPractitioner.class));
        }
        return null;
    }

    /**
     * Same lookup order as for practitioners: the map first, keyed by id part. Only when there is
     * no map is a new ServiceAccount built from the embedded resource's FHIR resource.
     */
    private ServiceAccount getEditedByServiceAccount(Reference<ServiceAccount> serviceAccountReference) {
        if(serviceAccounts != null) {
            return serviceAccounts.get(serviceAccountReference.getId().getIdPart());
        }
        if(serviceAccountReference.getResource(ServiceAccount.class) != null ) {
            return new ServiceAccount(serviceAccountReference.getResource(ServiceAccount.class).getFhirResource());
        }
        return null;
    }

    /**
     * Map lookup by id part when a citizens map was supplied. Otherwise a new CuraCitizen is
     * wrapped around the embedded resource, and the result is null when nothing is embedded.
     */
    private CuraCitizen getEditedByCitizen(Reference<CuraCitizen> citizenReference) {
        if(citizens != null) {
            return citizens.get(citizenReference.getId().getIdPart());
        }
        if(citizenReference.getResource(CuraCitizen.class) != null ) {
            return new CuraCitizen(citizenReference.getResource(CuraCitizen.class).getFhirResource());
        }
        return null;
    }

    /**
     * Resolves a related-person editor the same way: map first, then the embedded resource. The
     * result is null when neither gives a match.
     */
    private CuraDelegatedPerson getEditedByRelatedPerson(Reference<CuraDelegatedPerson> delegatedPersonReference) {
        if(delegatedPersons != null) {
            return delegatedPersons.get(delegatedPersonReference.getId().getIdPart());
        }
        if(delegatedPersonReference.getResource(CuraDelegatedPerson.class) != null ) {
            return new CuraDelegatedPerson(delegatedPersonReference.getResource(CuraDelegatedPerson.class).getFhirResource());
        }
        return null;
    }

    /**
     * Reports the flag passed to the three-argument constructor. Instances built with the full
     * constructor always report false.
     */
    public boolean isShielded() {
        return isShielded;
    }
}
