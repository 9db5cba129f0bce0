package com.privivio.cura.client.core.domain.externalreporting.nab;

import java.io.Serializable;

/**
 * One answered question of a questionnaire as shown to the user: the question's title, the answer
 * as text, and a description that tells questions with the same title apart (or null).
 */
public class QuestionnaireAnswer implements Serializable {
    public final String question;
    public final String answer;
    public final String description;

    /**
     * Values are stored as given; description is null when the title is unique.
     */
    public QuestionnaireAnswer(String question, String answer, String description) {
        this.question = question;
        this.answer = answer;
        this.description = description;
    }
}
