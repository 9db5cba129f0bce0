/*
 * Serializable holder pairing the date of an earlier evaluation with the score code recorded at
 * that time.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.Date;

public class PreviousAssessmentScoreDTO implements Serializable {

    public Date evaluationDate;
    public CodeDTO score;

}
