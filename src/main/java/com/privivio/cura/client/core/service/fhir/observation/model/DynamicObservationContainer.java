/*
 * Holds one dynamic observation together with the context a form needs to show or edit it:
 * follow-up tasks, a flag, the preceding stepwise observation, the editing State, stepwise chain
 * info, follow-up user roles, practitioner-role maps and possible sub-themes. Instances come from
 * the static factories, which fix the State and pass everything else to the private constructor.
 * Values such as the sub-header, context description, information type, display-name map and the
 * two toggles arrive only through setters. getModelResourceVersionId reads the version from the
 * wrapped observation's id, so the observation must be set before that call.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel3;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DynamicObservationContainer implements Serializable, SingleVersionedModel {
	private DynamicObservationWithDefinition observationWithDefinition;
	private List<FollowUpTask> followUpTasks;
	private CuraObservationFlag flag;
	private CuraDynamicObservation previousStep;
	/**
	 * The factories set this to CREATE, READONLY or NEVER_EDITABLE; no factory sets EDIT, so that
	 * value can only come from setState.
	 */
	private State state;
	/**
	 * Null unless a factory supplies it: createForCreate builds one only for stepwise-documented
	 * observations, and the never-editable and read-only factories pass the caller's value through
	 * unchanged.
	 */
	private StepwiseChainInfo stepwiseChainInfo;

	// The number of stepwise observations to go through
	// before getting to the actual observation
	private Integer numberOfPreliminarySteps;
	/**
	 * subHeader and contextDescription are set only through their setters and stay null otherwise.
	 */
	private String subHeader;
	private String contextDescription;
	private Reference<CuraCitizen> citizenForSuggestions;
	private boolean savePreviousStep;
	/**
	 * No constructor or factory fills this, so it stays null until setInformationType is called.
	 */
	private InformationTypeValueSet informationType;
	/**
	 * Never null right after construction, because the constructor replaces a null argument with
	 * an empty HashSet; setFollowupRoles can still store null later.
	 */
	private Set<UserRole> followupRoles;
	/**
	 * Default and full practitioner-role choices per user role, kept in insertion order by
	 * LinkedHashMultiMap; both are null in never-editable containers.
	 */
	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoles;
	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles;
	private List<Coding<FFBConditionLevel3>> possibleSubThemes;
	private ClientTimestampsDTO clientTimestampsDTO;
	private Map<String, String> contentTypeDisplayNameMap;
	/**
	 * Both toggles default to false, and only their setters change them.
	 */
	private boolean isUserRolesEnabled;
	private boolean isPractitionerRolesAdjustmentToggledOn;
	
	

	public boolean isPractitionerRolesAdjustmentToggledOn() {
		return isPractitionerRolesAdjustmentToggledOn;
	}

	public void setPractitionerRolesAdjustmentToggledOn(boolean isPractitionerRolesAdjustmentToggledOn) {
		this.isPractitionerRolesAdjustmentToggledOn = isPractitionerRolesAdjustmentToggledOn;
	}

	private DynamicObservationContainer() {
	}

	private DynamicObservationContainer(DynamicObservationWithDefinition observationWithDefinition,
			CuraDynamicObservation previousStep, List<FollowUpTask> followUpTasks, CuraObservationFlag flag,
			State state, StepwiseChainInfo stepwiseChainInfo, Integer numberOfPreliminarySteps,
			Reference<CuraCitizen> citizenForSuggestions, Set<UserRole> userRoles, 
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoles,
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles,
			List<Coding<FFBConditionLevel3>> possibleSubThemes, ClientTimestampsDTO clientTimestampsDTO) {
		super();
		this.observationWithDefinition = observationWithDefinition;
		this.followUpTasks = followUpTasks;
		this.flag = flag;
		this.previousStep = previousStep;
		this.state = state;
		this.stepwiseChainInfo = stepwiseChainInfo;
		this.numberOfPreliminarySteps = numberOfPreliminarySteps;
		this.citizenForSuggestions = citizenForSuggestions;
		// requireNonNullElseGet keeps followupRoles non-null so callers can iterate it without a
		// check; every other argument, null included, is stored exactly as given.
		this.followupRoles = Objects.requireNonNullElseGet(userRoles, HashSet::new);
		this.defaultPractitionerRoles = defaultPractitionerRoles;
		this.allPractitionerRoles = allPractitionerRoles;
		this.possibleSubThemes = possibleSubThemes;
		this.clientTimestampsDTO = clientTimestampsDTO;
	}

	public CuraObservationFlag getFlag() {
		return flag;
	}

	public List<FollowUpTask> getFollowUpTasks() {
		return followUpTasks;
	}

	public void setFollowUpTasks(List<FollowUpTask> followUpTasks) {
		this.followUpTasks = followUpTasks;
	}

	public DynamicObservationWithDefinition getObservation() {
		return observationWithDefinition;
	}

	public void setObservation(DynamicObservationWithDefinition observation) {
		this.observationWithDefinition = observation;
	}

	public CuraDynamicObservation getPreviousStep() {
		return previousStep;
	}

	public boolean isUserRolesEnabled() {
		return isUserRolesEnabled;
	}

	public void setUserRolesEnabled(boolean isUserRolesEnabled) {
		this.isUserRolesEnabled = isUserRolesEnabled;
	}

	/**
	 * Stores only the wrapped resource, so the definition part is dropped and getPreviousStep
	 * returns a CuraDynamicObservation; a null argument throws NullPointerException.
	 */
	public void setPreviousStep(DynamicObservationWithDefinition observation) {
		previousStep = observation.getResource();
	}

	public Date getEffectiveTimeForPreviousStep() {
		// If we don't have any previous steps just return null, else calculate
		if (this.previousStep == null) {
			return null;
		} else {
			return DynamicObservation.getEffectiveTime(this.previousStep);
		}
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public StepwiseChainInfo getStepwiseChainInfo() {
		return stepwiseChainInfo;
	}

	public void setStepwiseChainInfo(StepwiseChainInfo stepwiseChainInfo) {
		this.stepwiseChainInfo = stepwiseChainInfo;
	}

	public Integer getNumberOfPreliminarySteps() {
		return numberOfPreliminarySteps;
	}

	public void setNumberOfPreliminarySteps(Integer numberOfPreliminarySteps) {
		this.numberOfPreliminarySteps = numberOfPreliminarySteps;
	}

	public String getSubHeader() {
		return subHeader;
	}

	public void setSubHeader(String subHeader) {
		this.subHeader = subHeader;
	}

	public Set<UserRole> getFollowupRoles() {
		return followupRoles;
	}

	public void setFollowupRoles(Set<UserRole> followupRoles) {
		this.followupRoles = followupRoles;
	}

	public Reference<CuraCitizen> getCitizenForSuggestions() {
		return citizenForSuggestions;
	}

	public void setCitizenForSuggestions(Reference<CuraCitizen> citizenForSuggestions) {
		this.citizenForSuggestions = citizenForSuggestions;
	}

	public boolean isSavePreviousStep() {
		return savePreviousStep;
	}

	public void setSavePreviousStep(boolean savePreviousStep) {
		this.savePreviousStep = savePreviousStep;
	}

	public InformationTypeValueSet getInformationType() {
		return informationType;
	}

	public void setInformationType(InformationTypeValueSet informationType) {
		this.informationType = informationType;
	}

	public ClientTimestampsDTO getClientTimestampsDTO() {
		return clientTimestampsDTO;
	}

	public void setClientTimestampsDTO(ClientTimestampsDTO clientTimestampsDTO) {
		this.clientTimestampsDTO = clientTimestampsDTO;
	}

	public void setContentTypeDisplayNameMap(Map<String, String> contentTypeDisplayNameMap) {
		this.contentTypeDisplayNameMap = contentTypeDisplayNameMap;
	}

	public Map<String, String> getContentTypeDisplayNameMap() {
		return contentTypeDisplayNameMap;
	}

	/**
	 * Convenience overload with no follow-up tasks; it passes null for the task list, not an empty
	 * list.
	 */
	public static DynamicObservationContainer createForNeverEditable(
			DynamicObservationWithDefinition observationWithDefinition, StepwiseChainInfo chainInfo,
			ClientTimestampsDTO clientTimestampsDTO) {
		return createForNeverEditable(observationWithDefinition, null, chainInfo, clientTimestampsDTO);
	}

	/**
	 * Builds a NEVER_EDITABLE container with no flag, previous step, preliminary-step count,
	 * citizen or practitioner roles. followupRoles becomes an empty set and possibleSubThemes an
	 * immutable empty list, while the chain info and timestamps come from the caller.
	 */
	public static DynamicObservationContainer createForNeverEditable(
			DynamicObservationWithDefinition observationWithDefinition, List<FollowUpTask> followUpTasks,
			StepwiseChainInfo chainInfo, ClientTimestampsDTO clientTimestampsDTO) {
		return new DynamicObservationContainer(observationWithDefinition, null, followUpTasks, null,
				State.NEVER_EDITABLE, chainInfo, null, null, null, null, null, Collections.emptyList(),
				clientTimestampsDTO);
	}

	public static DynamicObservationContainer createForCreate(DynamicObservationWithDefinition observation,
			List<FollowUpTask> followUpTasks, CuraObservationFlag flag, Integer numberOfPreliminarySteps, 
			Reference<CuraCitizen> citizenForSuggestions, Set<UserRole> userRoles,
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoles,
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles,
			List<Coding<FFBConditionLevel3>> possibleSubThemes) {

		// Chain info is created only for stepwise-documented observations and otherwise stays
		// null; a create container also carries no previous step and no client timestamps.
		StepwiseChainInfo info = null;
		if(observation.isStepwiseDocumented()) {
			info =  new StepwiseChainInfo(1,0);
		}
		return new DynamicObservationContainer(observation, null, followUpTasks, flag, State.CREATE, info,
				numberOfPreliminarySteps, citizenForSuggestions, userRoles, defaultPractitionerRoles, allPractitionerRoles, possibleSubThemes, null);
	}

	/**
	 * Builds a READONLY container. Unlike createForCreate, it takes the chain info, previous step
	 * and timestamps from the caller, and it reads the citizen for suggestions from the
	 * observation itself instead of taking it as a parameter.
	 */
	public static DynamicObservationContainer createForReadOnly(DynamicObservationWithDefinition observation,
			CuraDynamicObservation prevousStep, List<FollowUpTask> followUpTasks, CuraObservationFlag flag,
			StepwiseChainInfo chainInfo, Integer numberOfPreliminarySteps, Set<UserRole> userRoles,
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoles,
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles,
			List<Coding<FFBConditionLevel3>> possibleSubThemes, ClientTimestampsDTO clientTimestampsDTO) {
		return new DynamicObservationContainer(observation, prevousStep, followUpTasks, flag, State.READONLY,
				chainInfo, numberOfPreliminarySteps, observation.getCitizen() , userRoles ,
				defaultPractitionerRoles, allPractitionerRoles, possibleSubThemes, clientTimestampsDTO);
	}

	/**
	 * Reads the version part of the wrapped observation's id as a Long; it dereferences
	 * observationWithDefinition, so a container without an observation throws NullPointerException
	 * here.
	 */
	@Override
	public Long getModelResourceVersionId() {
		return observationWithDefinition.getId().getVersionIdPartAsLong();
	}

	public enum State {
		CREATE, EDIT, READONLY, NEVER_EDITABLE
	}

	public LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> getDefaultPractitionerRoles() {
		return defaultPractitionerRoles;
	}

	public LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> getAllPractitionerRoles() {
		return allPractitionerRoles;
	}

	public List<Coding<FFBConditionLevel3>> getPossibleSubThemes() {
		return possibleSubThemes;
	}

	public String getContextDescription() {
		return contextDescription;
	}

	public void setContextDescription(String contextDescription) {
		this.contextDescription = contextDescription;
	}
}
