/*
 * Maps functional ability condition codes of an external code system to constants, each holding a
 * code and a Danish label shown to users. getCoding turns a constant into a Coding, while the
 * static lookups resolve constants from a code, a constant name or a CuraFunctioningCondition, or
 * test whether a name or label is known. Every lookup is a linear scan over values() with exact,
 * case-sensitive string comparison.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum FunctionalAbilityConditionValueSet implements CuraInlineValueSet, ConditionValueSet {
	
	// http://fs3.nu/cs/J
	WashingSelf("Vaske sig (FSIII)","J1.1"), 
	/**
	 * Constants are declared out of code order, so values() and ordinal() follow this declaration
	 * order rather than the J codes; lookups go by code and are unaffected.
	 */
	UseTheToilet("Gå på toilet (FSIII)","J1.8"), 
	BodilyCare("Kropspleje (FSIII)","J1.2"), 
	DressAndUndress("Af- og påklædning (FSIII)","J1.3"), 
	Eating("Spise (FSIII)","J1.6"), 
	Drinking("Drikke (FSIII)","J1.4"), 
	CareForOwnHealth("Varetage egen sundhed (FSIII)","J1.7"),
	FoodIntake("Fødeindtagelse (FSIII)","J1.5"), 
	PerformingDailyRoutines("Udføre daglige rutiner (FSIII)","J2.3"), 
	AcquireGoodsAndServices("Skaffe sig varer og tjenesteydelser (FSIII)","J2.4"),	
	Cooking("Lave mad (FSIII)","J2.2"), 
	HouseKeeping("Lave husligt arbejde (FSIII)","J2.1"),	
	ChangeBodyPosition("Ændre kropsstilling (FSIII)","J3.6"), 
	RepositionSelf("Forflytte sig (FSIII)","J3.5"), 
	LiftAndCarry("Løfte og bære (FSIII)","J3.1"), 
	Walking("Gå (FSIII)","J3.8"), 
	MoveAbout("Bevæge sig omkring (FSIII)","J3.2"), 
	MoveInDifferentEnvironments("Færden i forskellige omgivelser (FSIII)","J3.4"),	 
	UsingMeansOfTransportation("Bruge transportmidler (FSIII)","J3.3"), 
	Stamina("Udholdenhed (FSIII)","J3.9"), 
	MuscularStrength("Muskelstyrke (FSIII)","J3.7"),
	GainingNewSkills("Tilegne sig færdigheder (FSIII)","J4.7"), 
	ProblemSolving("Problemløsning (FSIII)","J4.8"), 
	UsingCommunicationEquipmentAndTechniques("Anvende kommunikationsudstyr og -teknikker (FSIII)","J4.1"), 
	OrientationAbility("Orienteringsevne (FSIII)","J4.3"), 
	EnergyAndAction("Energi og handlekraft (FSIII)","J4.6"), 
	Memory("Hukommelse (FSIII)","J4.2"), 
	EmotionalFunctions("Følelsesfunktioner (FSIII)","J4.5"), 
	CognitiveFunctions("Overordnede kognitive funktioner (FSIII)","J4.4"), 
	PerformPaidWork("Have lønnet beskæftigelse (FSIII)","J5.1");
	
	public static final String CODE_SYSTEM = "http://fs3.nu/cs/J";
	public static final String ID = "functioning-condition-value-set";
	public static final String URL = "http://curafhir.dk/vs/functioning-condition-value-set";

	public static final IValueSetEnumBinder<FunctionalAbilityConditionValueSet> VALUESET_BINDER = new CuraEnumBinder<FunctionalAbilityConditionValueSet>(FunctionalAbilityConditionValueSet.class);
	
	/**
	 * Danish display text, used both as the Coding display and as the label compared by
	 * exitsWithLocale.
	 */
	private final String danishText;
	private final String valueSetCode;
	
	private FunctionalAbilityConditionValueSet(String danishText, String valueSetCode) {
		this.danishText = danishText;
		this.valueSetCode = valueSetCode;
	}

	@Override
	public String getSystem() {
		return CODE_SYSTEM;
	}

	@Override
	public String getCode() {
		return valueSetCode;
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getUrl() {
		return URL;
	}
	
	@Override
	public Coding getCoding() {
		// Returns the Coding wrapper itself, unlike the FSIII enums, which wrap their coding in a
		// CodeableConceptDt.
		Coding conditionCoding = new Coding<>();
        conditionCoding.setSystem(this.getSystem());
        conditionCoding.setCode(this.valueSetCode);
        conditionCoding.setDisplay(this.danishText);
        return conditionCoding;
	}

	// the text that is shown to the user (Danish)
	public String getConditionForLocale() {
		return this.danishText;
	}

	/**
	 * Matches against valueSetCode, e.g. J3.8 yields Walking; an unknown or null code throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static FunctionalAbilityConditionValueSet getFromValueSetCode(String code) {
		for (FunctionalAbilityConditionValueSet condition : values()) {
			if(condition.valueSetCode.equals(code)) {
				return condition;
			}
		}

		throw new IllegalArgumentException(code + " is not a FunctionalAbilityCondition");
	}
	
	/**
	 * Works like valueOf with its own message: exact name match, so Walking resolves but WALKING
	 * throws.
	 */
	public static FunctionalAbilityConditionValueSet getFromName(String name) {
		for (FunctionalAbilityConditionValueSet condition : values()) {
			if(condition.name().equals(name)) {
				return condition;
			}
		}

		throw new IllegalArgumentException(name + " is not a FunctionalAbilityCondition");
	}

	/**
	 * True only when the text equals a constant name exactly; unlike getFromName it never throws.
	 */
	public static boolean exitsWithName(String givenEnumName) {
		 FunctionalAbilityConditionValueSet[] conditions = values();
	        for (FunctionalAbilityConditionValueSet item : conditions) {
	            if (item.name().equals(givenEnumName)) {
	               return true;
	            }
	        }
	        return false;
	}
	
	/**
	 * Compares against the Danish label including the (FSIII) suffix, so Gå (FSIII) gives true but
	 * Gå alone gives false.
	 */
	public static boolean exitsWithLocale(String givenConditionText) {
		FunctionalAbilityConditionValueSet[] conditions = values();
        for (FunctionalAbilityConditionValueSet item : conditions) {
            if (item.getConditionForLocale().equals(givenConditionText)) {
               return true;
            }
        }
        return false;
	}

	/**
	 * Uses the same name comparison as exitsWithName, so both give the same answer for any input.
	 */
	public static boolean isConditionClassification(String givenClassification) {
		FunctionalAbilityConditionValueSet[] conditions = values();
        for (FunctionalAbilityConditionValueSet item : conditions) {
            if (item.name().equals(givenClassification)) {
               return true;
            }
        }
        return false;
	}

	/**
	 * Takes the code of the first coding in the condition's code and resolves it through
	 * getFromValueSetCode, so an unrecognised code throws.
	 */
	public static FunctionalAbilityConditionValueSet getFromFunctionalAbilityCondition(CuraFunctioningCondition condition) {
		return getFromValueSetCode(condition.getCode().getCodingFirstRep().getCode());
	}

}
