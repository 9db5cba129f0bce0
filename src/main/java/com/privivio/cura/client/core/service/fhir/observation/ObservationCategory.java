/*
 * Groups InformationTypeValueSet entries into named categories, each holding a fixed list of the
 * types it covers. Some categories list their types explicitly. Others are defined by exclusion,
 * taking every type except a named few. The two static lookups scan the constants in declaration
 * order to find which categories contain a given type. One returns the first match, falling back
 * to ALL; the other returns every match.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public enum ObservationCategory {
	REGULAR_EFFECTIVE(InformationTypeValueSet.FOLLOW_UP, InformationTypeValueSet.NORMAL),
	REGULAR_EFFECTIVE_CITIZEN_REPORTED(InformationTypeValueSet.FOLLOW_UP, InformationTypeValueSet.NORMAL, InformationTypeValueSet.CITIZEN_REPORTED),
    REGULAR_EFFECTIVE_PERIOD(InformationTypeValueSet.BASIC_CITIZEN_INFO, InformationTypeValueSet.IMPORTANT, InformationTypeValueSet.IMPORTANT_ON_CITIZEN),
    REGULAR(InformationTypeValueSet.BASIC_CITIZEN_INFO, InformationTypeValueSet.FOLLOW_UP, InformationTypeValueSet.IMPORTANT, InformationTypeValueSet.IMPORTANT_ON_CITIZEN, InformationTypeValueSet.NORMAL),
    CASEWORK(InformationTypeValueSet.CASE_WORK, InformationTypeValueSet.CASE_WORK_FOLLOW_UP),
    PATHWAY(InformationTypeValueSet.NORMAL, InformationTypeValueSet.FOLLOW_UP, InformationTypeValueSet.PATHWAY),
    ADMINISTRATION_NOTE(InformationTypeValueSet.ADMINISTRATION_NOTE, InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP),
    SUB_GOAL(InformationTypeValueSet.SUB_GOAL),
    INLINE(InformationTypeValueSet.INLINE),
    MASS(InformationTypeValueSet.MASS),
	CITIZEN_REPORTED(InformationTypeValueSet.CITIZEN_REPORTED),
    /**
     * EnumSet.complementOf yields every InformationTypeValueSet constant except INLINE, in the
     * enum's own declaration order. These lists therefore grow automatically whenever a new type
     * is added to the value set.
     */
    NON_INLINE(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE)).toArray(new InformationTypeValueSet[0])),
    NON_INLINE_NO_SUB_GOAL(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE,
        InformationTypeValueSet.SUB_GOAL)).toArray(new InformationTypeValueSet[0])),
    NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE,
        InformationTypeValueSet.SUB_GOAL, InformationTypeValueSet.USE_OF_FORCE)).toArray(new InformationTypeValueSet[0])),
	NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE_NO_CASEWORK(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE,
			InformationTypeValueSet.SUB_GOAL, InformationTypeValueSet.USE_OF_FORCE, InformationTypeValueSet.CASE_WORK,
			InformationTypeValueSet.CASE_WORK_FOLLOW_UP)).toArray(new InformationTypeValueSet[0])),
	NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE_NO_CASEWORK_NO_ADMINISTRATION_NOTE(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE,
			InformationTypeValueSet.SUB_GOAL, InformationTypeValueSet.USE_OF_FORCE, InformationTypeValueSet.CASE_WORK,
			InformationTypeValueSet.CASE_WORK_FOLLOW_UP,
        InformationTypeValueSet.ADMINISTRATION_NOTE, InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP)
    ).toArray(new InformationTypeValueSet[0])),

    NON_INLINE_NO_USE_OF_FORCE(EnumSet.complementOf(EnumSet.of(InformationTypeValueSet.INLINE, InformationTypeValueSet.USE_OF_FORCE)).toArray(new InformationTypeValueSet[0])),
    /**
     * ALL lists every type. Because of that, any non-null type has at least one matching category.
     */
    ALL(InformationTypeValueSet.values());

    /**
     * Arrays.asList returns a fixed-size list backed by the constructor's array, and the getter
     * hands out that same list. Callers can overwrite its elements, but add or remove calls throw
     * UnsupportedOperationException.
     */
    private List<InformationTypeValueSet> observationTypes;

    private ObservationCategory(InformationTypeValueSet... observationTypes) {
        this.observationTypes = Arrays.asList(observationTypes);
    }

    public List<InformationTypeValueSet> getObservationTypes() {
        return observationTypes;
    }

    /**
     * Returns the first category, in declaration order, whose list contains the type. For NORMAL
     * that is REGULAR_EFFECTIVE, even though REGULAR and PATHWAY also include it, so reordering
     * the constants changes the result. The ALL fallback is reached only for null, because ALL
     * already contains every non-null type.
     */
    public static ObservationCategory getObservationCategory(InformationTypeValueSet observationType) {
        for (ObservationCategory observationCategory : ObservationCategory.values()) {
            if (observationCategory.getObservationTypes().contains(observationType)) {
                return observationCategory;
            }
        }
	    return ALL;
    }

	/**
	 * Returns every matching category in declaration order, in a new list on each call. For INLINE
	 * the result is [INLINE, ALL], since every NON_INLINE variant excludes it. For null the result
	 * is an empty list.
	 */
	public static List<ObservationCategory> getAllObservationCategories(InformationTypeValueSet observationType) {
		List<ObservationCategory> observationCategories = new ArrayList<>();

		for (ObservationCategory observationCategory : ObservationCategory.values()) {
			if (observationCategory.getObservationTypes().contains(observationType)) {
				observationCategories.add(observationCategory);
			}
		}

		return observationCategories;
	}
}
