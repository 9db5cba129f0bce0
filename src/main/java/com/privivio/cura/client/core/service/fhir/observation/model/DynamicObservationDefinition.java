/*
 * Describes one dynamic observation type: its field definitions, optional groups of those fields,
 * label helper, information type, roles for viewing, creating and follow-up, themes and status,
 * all held in public mutable fields. getGroupedFields joins groups to fields by case-insensitive
 * code to build the grouped layout. hasEffectiveTimePeriod decides from the information type
 * whether an effective period applies.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.InstantDt;

import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationLabelHelper;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class contains all data needed for dynamic observations
 * 
 * @see DynamicObservationWithDefinition
 */
public class DynamicObservationDefinition implements Serializable {
	/**
	 * The reference is final but the list is mutable; getGroupedFields copies it when there are no
	 * groups.
	 */
	public final List<DynamicObservationFieldDefinition> fields = new ArrayList<>();
	public String id;
	public String profile;
	public DynamicObservationLabelHelper dynamicObservationLabelHelper;
	public InformationTypeValueSet informationType = InformationTypeValueSet.NORMAL;
	public String description;
	public CodeableConceptDt code;
	public IDatatype effective;
	public InstantDt issued;

	public Reference<CuraCitizen> subject;
	public Reference<CuraPractitioner> performer;
	public boolean isStepwiseDocumented;
	public boolean isFollowUpTaskEnabled;
	public DynamicObservationInstructionLink instructionLink;
	public boolean multipleFollowUpTasksAllowed;
	public UserRole followUpUserRole;
	/**
	 * Empty-list defaults come from Collections.emptyList, which is immutable, so calling add on
	 * them fails; assign a new list instead.
	 */
	public List<UserRole> viewerUserRoles = Collections.emptyList();
	public List<UserRole> creatorUserRoles = Collections.emptyList();
	public boolean visibleInCuraDialogEnabled;
	public boolean commentsDisabled;
	/**
	 * Unlike the other lists, relevantForUserRole and selectionListCalculationValues have no
	 * default and start as null.
	 */
	public List<UserRole> relevantForUserRole;
	public List<UserRole> allowedFollowUpUsers = Collections.emptyList();
	public LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultSelectedFollowupPractitionerRoles = new LinkedHashMultiMap<>();
	public List<Coding> conditionReferences = Collections.emptyList();
	public List<Coding<FFBConditionLevel2>> themes = Collections.emptyList();
	public List<DynamicObservationGroupDefinition> groups = Collections.emptyList();
	public ObservationStatusEnum status = ObservationStatusEnum.REGISTERED;
	public List<SelectionListCalculationValue> selectionListCalculationValues;
	public String rootProfile;

	@Override
	public String toString() {
		return "DynamicObservationDefinition{" + "fields=" + fields + ", dynamicObservationLabelHelper="
				+ dynamicObservationLabelHelper + ", informationType=" + informationType + ", profile='" + profile + '\''
				+ ", description='" + description + '\'' + ", followUpUserRole=" + followUpUserRole
				+ ", viewerUserRoles=" + viewerUserRoles + '}';
	}

	/**
	 * With no groups, returns one group with a null title that holds a copy of every field, in
	 * order. With groups, component codes are matched to fields ignoring case, so the component
	 * "pulse" finds the field coded "Pulse". Fields named by no group are left out, and a field
	 * named by two groups appears in both.
	 */
	public List<DynamicObservationGroupWithFieldsDefinition> getGroupedFields() {
		List<DynamicObservationGroupWithFieldsDefinition> allGroups = new ArrayList<>();
		if (groups.isEmpty()) {
			List<DynamicObservationFieldDefinition> copy = new ArrayList<>(fields);
			allGroups.add(new DynamicObservationGroupWithFieldsDefinition(null, copy));
			return allGroups;
		}

		// Keys are lowercased with the default locale; if two fields share a code after
		// lowercasing, the later field replaces the earlier one.
		Map<String, DynamicObservationFieldDefinition> codeToDefinition = new HashMap<>();
		for (DynamicObservationFieldDefinition field : fields) {
			codeToDefinition.put(field.code.toLowerCase(), field);
		}
		for (DynamicObservationGroupDefinition group : groups) {
			List<DynamicObservationFieldDefinition> fieldDef = new ArrayList<>(group.getComponents().size());
			for (String c : group.getComponents()) {
				DynamicObservationFieldDefinition fieldDefinition = codeToDefinition.get(c.toLowerCase());
				// One unknown component aborts the whole call; the message lists the known codes
				// and the profile so the mismatch can be traced.
				if (fieldDefinition == null) {
					throw new IllegalArgumentException(
							"Component with code not found : " + c + ", in map : " + codeToDefinition.keySet()
									+ ", for profile : " + this.profile);
				}
				fieldDef.add(fieldDefinition);
			}
			allGroups.add(new DynamicObservationGroupWithFieldsDefinition(group.getTitle(), fieldDef));
		}
		return allGroups;
	}

	/**
	 * Follows the same test as getGroupedFields: true exactly when at least one group exists.
	 */
	public boolean isGrouped() {
		return !groups.isEmpty();
	}

	/**
	 * Uses the JVM default locale; dynamicObservationLabelHelper must be set, or this method and
	 * getTitleCode throw NullPointerException.
	 */
	public String getTitle() {
		return dynamicObservationLabelHelper.getLabel(Locale.getDefault());
	}

	public CodeableConceptDt getTitleCode() {
		return dynamicObservationLabelHelper.getLabelCode();
	}

	public String getProfile() {
		return profile;
	}

	/**
	 * Returns rootProfile as stored; it is a separate field and is not derived from profile.
	 */
	public String getProfileWithoutVersion() {
		return rootProfile;
	}

	/**
	 * True only for IMPORTANT, IMPORTANT_ON_CITIZEN and BASIC_CITIZEN_INFO. A constant not listed
	 * reaches the default branch and throws IllegalStateException, so any new
	 * InformationTypeValueSet value needs a case here. A null informationType throws
	 * NullPointerException at the switch.
	 */
	public boolean hasEffectiveTimePeriod() {
		switch (informationType) {
		case IMPORTANT:
		case IMPORTANT_ON_CITIZEN:
		case BASIC_CITIZEN_INFO:
			return true;
		case FOLLOW_UP:
		case CASE_WORK:
		case CASE_WORK_FOLLOW_UP:
		case NORMAL:
		case PATHWAY:
		case ADMINISTRATION_NOTE:
		case ADMINISTRATION_NOTE_FOLLOW_UP:
		case USE_OF_FORCE:
		case SUB_GOAL:
		case INLINE:
		case MASS:
		case CITIZEN_REPORTED:
			return false;
		default:
			throw new IllegalStateException("Unhandled enum: " + informationType);
		}
	}

	public CodeableConceptDt getCode() {
		return code;
	}
}
