/*
 * Converts between the client HealthProblemArea classification and the service
 * HealthConditionGroupValueSet code, in both directions. Each direction has one case per area,
 * matched by constant name. Both switches list the same twelve areas. A constant added to either
 * enum without a case here falls to the default branch and throws IllegalArgumentException.
 * HealthProblemAreaModel uses both directions: from a resource code when it loads a resource, and
 * from a classification when it creates one.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

public final class HealthProblemAreaToValueSetMap {

	public static HealthProblemArea getClassificationFromAreaValueSet(
			HealthConditionGroupValueSet value) {
		// A null argument throws NullPointerException from the enum switch itself, before the
		// default branch is reached.
		switch (value) {
		case Communication:
			return HealthProblemArea.Communication;
		case FunctionalLevel:
			return HealthProblemArea.FunctionalLevel;
		case KnowledgeAndDevelopment:
			return HealthProblemArea.KnowledgeAndDevelopment;
		case MusculoskeletalSystem:
			return HealthProblemArea.MusculoskeletalSystem;
		case Nutrition:
			return HealthProblemArea.Nutrition;
		case PainAndSensoryPerception:
			return HealthProblemArea.PainAndSensoryPerception;
		case PsychosocialFactors:
			return HealthProblemArea.PsychosocialFactors;
		case RespirationAndCirculation:
			return HealthProblemArea.RespirationAndCirculation;
		case SeparationOfWasteProducts:
			return HealthProblemArea.SeparationOfWasteProducts;
		case Sexuality:
			return HealthProblemArea.Sexuality;
		case SkinAndMucousMembrane:
			return HealthProblemArea.SkinAndMucousMembrane;
		case SleepAndRest:
			return HealthProblemArea.SleepAndRest;
		default:
			// Reached for any constant without a case above; the message includes the offending
			// value.
			throw new IllegalArgumentException("Invalid area value found "
					+ value);
		}
	}

	public static HealthConditionGroupValueSet getAreaValueSetFromClassifiation(
			HealthProblemArea value) {
		// Inverse of getClassificationFromAreaValueSet: mapping any of the twelve areas there and
		// back returns the same constant.
		switch (value) {
		case Communication:
			return HealthConditionGroupValueSet.Communication;
		case FunctionalLevel:
			return HealthConditionGroupValueSet.FunctionalLevel;
		case KnowledgeAndDevelopment:
			return HealthConditionGroupValueSet.KnowledgeAndDevelopment;
		case MusculoskeletalSystem:
			return HealthConditionGroupValueSet.MusculoskeletalSystem;
		case Nutrition:
			return HealthConditionGroupValueSet.Nutrition;
		case PainAndSensoryPerception:
			return HealthConditionGroupValueSet.PainAndSensoryPerception;
		case PsychosocialFactors:
			return HealthConditionGroupValueSet.PsychosocialFactors;
		case RespirationAndCirculation:
			return HealthConditionGroupValueSet.RespirationAndCirculation;
		case SeparationOfWasteProducts:
			return HealthConditionGroupValueSet.SeparationOfWasteProducts;
		case Sexuality:
			return HealthConditionGroupValueSet.Sexuality;
		case SkinAndMucousMembrane:
			return HealthConditionGroupValueSet.SkinAndMucousMembrane;
		case SleepAndRest:
			return HealthConditionGroupValueSet.SleepAndRest;
		default:
			throw new IllegalArgumentException("Invalid area value found "
					+ value);
		}
	}

}
