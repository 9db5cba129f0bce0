/*
 * A mutable, fluent model of a dynamic observation structure. It holds identity (id, name,
 * display, version), an information type, element and group definitions, a label coding, condition
 * references, themes, and the role lists that govern viewing, creating and follow-up. Instances
 * come from the public constructors, or from the private no-argument constructor that Jackson
 * uses. The add methods append to or put into the shared collections and return this for chaining,
 * except addGroup, which returns the new group. Getters hand out the live lists and map, so
 * callers that mutate them change this object. equals, hashCode and toString cover most fields but
 * leave out display, selectionListCalculationValues and instructionLink.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model;

import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * <p>
 * Dynamic observation structure definition, DynamicObservation is declaratively represented as DynamicObservation.
 * </p>
 */
public class DynamicObservationStructureDefinition
{
	/**
	 * Holds every InformationTypeValueSet constant except BASIC_CITIZEN_INFO, IMPORTANT and
	 * IMPORTANT_ON_CITIZEN. Because the set is built with complementOf when the class loads, any
	 * constant later added to the enum falls into it unless it is listed in the exclusion.
	 */
	public static EnumSet<InformationTypeValueSet> INFORMATION_TYPES_WITH_STEPWISE_DOCUMENTATION = EnumSet
			.complementOf(EnumSet.of(InformationTypeValueSet.BASIC_CITIZEN_INFO, InformationTypeValueSet.IMPORTANT, InformationTypeValueSet.IMPORTANT_ON_CITIZEN));

	/**
	 * Starts as an empty Coding so setLabel can fill in system and display without a null check;
	 * getCode returns this same instance.
	 */
	private Coding labelDefinition = new Coding();
	private InformationTypeValueSet informationType;

	/**
	 * Every collection field starts empty, so the add methods can append without a null check,
	 * including after Jackson creation through the private constructor.
	 */
	private List<DynamicObservationElementDefinition> elements = new ArrayList<>();
	private String id;
	private String name;
	private String display;
	private List<Coding> conditionReferences = new ArrayList<>();
	private List<Coding> themes = new ArrayList<>();
	private List<UserRole> viewerUserRoles = new ArrayList<>();
	private List<UserRole> creatorUserRoles = new ArrayList<>();
	private List<UserRole> allowedFollowUpUsers = new ArrayList<>();
	/**
	 * Holds one list per role, because addDefaultSelectedFollowupPractitionerRoles uses put: a
	 * second call for the same role replaces the earlier list instead of merging with it.
	 */
	private Map<UserRole, List<Coding>> defaultSelectedFollowupPractitionerRoles = new HashMap<>();
	private List<DynamicObservationGroupDefinition> groups = new ArrayList<>();

	private List<SelectionListCalculationValue> selectionListCalculationValues = new ArrayList<>();
	private DynamicObservationInstructionLink instructionLink;
	private UserRole followUpUser;
	private boolean isFollowUpTaskEnabled;
	private boolean multipleFollowUpTasksAllowed;
	/**
	 * Only the short constructor fixes this at 1; the full constructor stores whatever is passed,
	 * including null.
	 */
	private Long version;
	private String description;
	private boolean stepwise;
	private boolean commentsDisabled;
	private boolean visibleInCuraDialogEnabled;
	/**
	 * Stays null until setStatus is called, since neither constructor sets it.
	 */
	private ConformanceResourceStatusEnum status;

	/**
	 * Leaves every reference field apart from the initialised collections and labelDefinition
	 * null, and every flag false, until the JSON mapper fills them.
	 */
	@JsonCreator
	private DynamicObservationStructureDefinition()
	{
	}

	/**
	 * The id of the structure must be unique and not changed across different revisions/publications of
	 * the same structure, as this id and the version is used to store and relate result sets generated with
	 * observations structures.
	 *
	 * @param id The id of the observation structure
	 * @param name The name of the observation structure
	 * @param display The display name of the observation structure, that can be shown to users
	 * @param informationType the information level the structure is semantically valid on.
	 */
	public DynamicObservationStructureDefinition(String id,
												 String name,
												 String display,
												 InformationTypeValueSet informationType,
												 UserRole followUpUser,
												 Long version,
												 String description)
	{
		super();
		this.id = id;
		this.name = name;
		this.display = display;
		this.informationType = informationType;
		this.followUpUser = followUpUser;
		this.version = version;
		this.description = description;
	}

	/**
	 * Basic constructor, creates a structure with an empty display and version 1.
	 *
	 * @param id The id of the observation structure
	 * @param name The name of the observation structure
	 * @param informationType the information level the structure is semantically valid on.
	 */
	public DynamicObservationStructureDefinition(String id, String name, InformationTypeValueSet informationType, UserRole followUpUser, String description)
	{
		// Delegates with display set to "" and version set to 1L, so getDisplay on such an
		// instance returns an empty string rather than null.
		this(id, name, "", informationType, followUpUser, 1L, description);
	}

	public List<SelectionListCalculationValue> getSelectionListCalculationValues()
	{
		return selectionListCalculationValues;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setSelectionListCalculationValues(List<SelectionListCalculationValue> selectionListCalculationValues)
	{
		this.selectionListCalculationValues = selectionListCalculationValues;
	}

	public DynamicObservationInstructionLink getInstructionsLink()
	{
		return instructionLink;
	}

	public void setInstructionsLink(DynamicObservationInstructionLink instructionLink)
	{
		this.instructionLink = instructionLink;
	}

	public Coding getCode()
	{
		return labelDefinition;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getDisplay()
	{
		return display;
	}

	public List<DynamicObservationElementDefinition> getElements()
	{
		return elements;
	}

	/**
	 * Appends to the end, keeping insertion order; the same element can be added more than once.
	 */
	public DynamicObservationStructureDefinition addElement(DynamicObservationElementDefinition element)
	{
		elements.add(element);
		return this;
	}

	public InformationTypeValueSet getInformationType()
	{
		return informationType;
	}

	public DynamicObservationStructureDefinition setLabel(String display, String system)
	{
		// A null or empty system falls back to the fixed default system, while display is stored
		// as given even when null. For example, setLabel("Weight", "") yields the default system
		// with display "Weight", and setLabel("Weight", "x") yields system "x".
		String newSystem = system == null || system.isEmpty() ? "http://curafhir.dk/s/cura-observations-uk" : system;
		labelDefinition.setSystem(newSystem);
		labelDefinition.setDisplay(display);
		return this;
	}

	public List<Coding> getConditionReferences()
	{
		return conditionReferences;
	}

	public DynamicObservationStructureDefinition addConditionReference(Coding conditionReference)
	{
		conditionReferences.add(conditionReference);
		return this;
	}

	/**
	 * Varargs overload: a single Coding argument resolves to the single-element overload above,
	 * and a call with no arguments adds nothing.
	 */
	public DynamicObservationStructureDefinition addConditionReference(Coding... conditionReferences)
	{
		this.conditionReferences.addAll(Arrays.asList(conditionReferences));
		return this;
	}

	public List<Coding> getThemes()
	{
		return themes;
	}

	public DynamicObservationStructureDefinition addTheme(Coding theme)
	{
		themes.add(theme);
		return this;
	}

	/**
	 * Copies the given list's items in order; passing null makes ArrayList.addAll throw a
	 * NullPointerException.
	 */
	public DynamicObservationStructureDefinition addThemes(List<Coding> themes)
	{
		this.themes.addAll(themes);
		return this;
	}

	public List<UserRole> getViewerUserRoles()
	{
		return viewerUserRoles;
	}

	/**
	 * Determines if this user role is able to view the Dynamic Observation information structure
	 *
	 * @param relevantUserRole user role to be added.
	 * @return fluent method.
	 */
	public DynamicObservationStructureDefinition addViewerUserRole(UserRole relevantUserRole)
	{
		this.viewerUserRoles.add(relevantUserRole);
		return this;
	}

	/**
	 * Appends all roles from the collection in its iteration order; roles already present are
	 * kept, so duplicates are possible.
	 */
	public DynamicObservationStructureDefinition addViewerUserRoles(Collection<UserRole> relevantUserRole)
	{
		this.viewerUserRoles.addAll(relevantUserRole);
		return this;
	}

	public List<UserRole> getCreatorUserRoles()
	{
		return creatorUserRoles;
	}

	/**
	 * Determines if this user role is allowed to create the dynamic observation information type
	 *
	 * @param userRole user role allowed to create observation structure
	 * @return fluent operator
	 */
	public DynamicObservationStructureDefinition addCreatorUserRole(UserRole userRole)
	{
		this.creatorUserRoles.add(userRole);
		return this;
	}

	/**
	 * Appends all roles from the set; since the target is a list, a role added earlier through the
	 * single-role overload can appear twice.
	 */
	public DynamicObservationStructureDefinition addCreatorUserRole(Set<UserRole> userRoles)
	{
		this.creatorUserRoles.addAll(userRoles);
		return this;
	}

	/**
	 * Determines if this user role is able to change dynamic observation information to follow up status.
	 *
	 * @param userRole user role allowed to be follow up
	 * @return fluent method.
	 */
	public DynamicObservationStructureDefinition addAllowedFollowUpUser(UserRole userRole)
	{
		this.allowedFollowUpUsers.add(userRole);
		return this;
	}

	/**
	 * Same behaviour as the creator overload: appends all roles, with no duplicate check against
	 * roles already present.
	 */
	public DynamicObservationStructureDefinition addAllowedFollowUpUser(Set<UserRole> userRoles)
	{
		this.allowedFollowUpUsers.addAll(userRoles);
		return this;
	}

	public Map<UserRole, List<Coding>> getDefaultSelectedFollowupPractitionerRoles()
	{
		return defaultSelectedFollowupPractitionerRoles;
	}

	/**
	 * Replaces any list already stored for this role and keeps the caller's list reference as the
	 * value.
	 */
	public DynamicObservationStructureDefinition addDefaultSelectedFollowupPractitionerRoles(UserRole followUpUser, List<Coding> codings)
	{
		this.defaultSelectedFollowupPractitionerRoles.put(followUpUser, codings);
		return this;
	}

	public List<UserRole> getAllowedFollowUpUsers()
	{
		return allowedFollowUpUsers;
	}

	public ConformanceResourceStatusEnum getStatus()
	{
		return status;
	}

	public void setStatus(ConformanceResourceStatusEnum status)
	{
		this.status = status;
	}

	public UserRole getFollowUpUser()
	{
		return followUpUser;
	}

	public boolean isFollowUpTaskEnabled()
	{
		return isFollowUpTaskEnabled;
	}

	public DynamicObservationStructureDefinition setIsFollowUpTaskEnabled(boolean followUpTaskEnabled)
	{
		this.isFollowUpTaskEnabled = followUpTaskEnabled;
		return this;
	}

	public boolean isMultipleFollowUpTasksAllowed()
	{
		return multipleFollowUpTasksAllowed;
	}

	public DynamicObservationStructureDefinition setMultipleFollowUpTasksAllowed(boolean multipleFollowUpTasksAllowed)
	{
		this.multipleFollowUpTasksAllowed = multipleFollowUpTasksAllowed;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Long getVersion()
	{
		return version;
	}

	/**
	 * Returns the new group rather than this, so a chain goes on to configure the group. The group
	 * is already in groups before it is returned, so changes made to it show up in this structure.
	 */
	public DynamicObservationGroupDefinition addGroup()
	{
		DynamicObservationGroupDefinition newDynamicObservationGroupDefinition = new DynamicObservationGroupDefinition();
		groups.add(newDynamicObservationGroupDefinition);
		return newDynamicObservationGroupDefinition;
	}

	public DynamicObservationStructureDefinition setStepwise(boolean stepwise)
	{
		this.stepwise = stepwise;
		return this;
	}

	public boolean isStepwise()
	{
		return stepwise;
	}

	public boolean isCommentsDisabled()
	{
		return commentsDisabled;
	}

	public void setCommentsDisabled(boolean commentsDisabled)
	{
		this.commentsDisabled = commentsDisabled;
	}

	public boolean isVisibleInCuraDialogEnabled()
	{
		return visibleInCuraDialogEnabled;
	}

	public void setVisibleInCuraDialogEnabled(boolean visibleInCuraDialogEnabled)
	{
		this.visibleInCuraDialogEnabled = visibleInCuraDialogEnabled;
	}

	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Comparing getClass means an instance of a subclass is never equal to an instance of this
		// class, even when all fields match.
		if(o == null || getClass() != o.getClass())
		{
			return false;
		}
		final DynamicObservationStructureDefinition that = (DynamicObservationStructureDefinition) o;
		// Flags and enums compare with ==, the other fields with Objects.equals. The lists compare
		// element by element in order, so the same roles added in a different order make two
		// definitions unequal.
		return stepwise == that.stepwise &&
				isFollowUpTaskEnabled == that.isFollowUpTaskEnabled &&
				multipleFollowUpTasksAllowed == that.multipleFollowUpTasksAllowed &&
				commentsDisabled == that.commentsDisabled &&
				visibleInCuraDialogEnabled == that.visibleInCuraDialogEnabled &&
				Objects.equals(labelDefinition, that.labelDefinition) &&
				informationType == that.informationType &&
				Objects.equals(elements, that.elements) &&
				Objects.equals(id, that.id) &&
				Objects.equals(name, that.name) &&
				Objects.equals(conditionReferences, that.conditionReferences) &&
				Objects.equals(themes, that.themes) &&
				Objects.equals(viewerUserRoles, that.viewerUserRoles) &&
				Objects.equals(creatorUserRoles, that.creatorUserRoles) &&
				Objects.equals(allowedFollowUpUsers, that.allowedFollowUpUsers) &&
				Objects.equals(defaultSelectedFollowupPractitionerRoles, that.defaultSelectedFollowupPractitionerRoles) &&
				Objects.equals(groups, that.groups) &&
				followUpUser == that.followUpUser &&
				Objects.equals(description, that.description) &&
				Objects.equals(version, that.version) &&
				status == that.status;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same fields that equals compares, which keeps the equals and hashCode
		// contract. Because the mutable lists and map feed the hash, adding to them after the
		// object sits in a hash-based collection changes its hash.
		return Objects.hash(labelDefinition, informationType, elements, id, name, conditionReferences, themes, viewerUserRoles, creatorUserRoles,
				allowedFollowUpUsers, defaultSelectedFollowupPractitionerRoles, groups, followUpUser, description, version, stepwise, isFollowUpTaskEnabled,
				multipleFollowUpTasksAllowed, commentsDisabled, visibleInCuraDialogEnabled, status);
	}

	@Override
	public String toString()
	{
		// Builds its text from the same fields as equals, with quotes around the String fields;
		// nested elements and groups print through their own toString.
		return "DynamicObservationStructureDefinition{" +
				"labelDefinition=" + labelDefinition +
				", informationType=" + informationType +
				", elements=" + elements +
				", id='" + id + '\'' +
				", name='" + name + '\'' +
				", conditionReferences=" + conditionReferences +
				", themes=" + themes +
				", viewerUserRoles=" + viewerUserRoles +
				", creatorUserRoles=" + creatorUserRoles +
				", allowedFollowUpUsers=" + allowedFollowUpUsers +
				", defaultSelectedFollowupPractitionerRoles=" + defaultSelectedFollowupPractitionerRoles +
				", groups=" + groups +
				", followUpUser=" + followUpUser +
				", description='" + description + '\'' +
				", version=" + version +
				", stepwise=" + stepwise +
				", isFollowUpTaskEnabled=" + isFollowUpTaskEnabled +
				", multipleFollowUpTasksAllowed=" + multipleFollowUpTasksAllowed +
				", commentsDisabled=" + commentsDisabled +
				", visibleInCuraDialogEnabled=" + visibleInCuraDialogEnabled +
				", status=" + status +
				'}';
	}

	/**
	 * Returns the live list that addGroup appends to.
	 */
	public List<DynamicObservationGroupDefinition> getGroups()
	{
		return groups;
	}
}
