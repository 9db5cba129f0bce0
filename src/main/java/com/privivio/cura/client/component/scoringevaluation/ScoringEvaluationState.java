package com.privivio.cura.client.component.scoringevaluation;

/**
 * The level shown by a five-level scoring row: NO_EVALUATION while no level is selected, else
 * SCORING_0 to SCORING_4.
 */
public enum ScoringEvaluationState {
	/**
	 * getScoring never returns NO_EVALUATION, since it has no numeric level.
	 */
	NO_EVALUATION,
	SCORING_0,
	SCORING_1,
	SCORING_2,
	SCORING_3,
	SCORING_4;

	/**
	 * Accepts only levels 0-4. Any other level throws IllegalArgumentException.
	 */
	public static ScoringEvaluationState getScoring(int level) {
		switch (level) {
			case 0:
				return SCORING_0;
			case 1:
				return SCORING_1;
			case 2:
				return SCORING_2;
			case 3:
				return SCORING_3;
			case 4:
				return SCORING_4;
		}

		// Reached only for levels outside 0-4, such as -1 or 5.
		throw new IllegalArgumentException("Evaluation has only 0-4 levels, called level: " + level);
	}
}
