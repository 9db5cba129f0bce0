/*
 * Appends questions with answers to a questionnaire response group and converts plain Java values
 * into FHIR primitive datatypes. The list variant adds a question only when there is something to
 * answer. The single-value variant always adds the question, even if it gets no answer.
 */
package com.privivio.cura.services.api.integration.smdb.util;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Helper class that allows storing various (more simple) sets of fields in the SmdbQuestionnaireResponse model
 */
public class SmdbSchemeMapperHelper {
	/**
	 * Link ids whose Boolean answers are written as the strings "Yes" and "No" instead of a
	 * boolean datatype.
	 */
	private static final Set<String> YES_NO_FIELDS = Set.of(
			"PersonStoffriSenesteMaanedIndikator",
			"LaegesamtaleAfholdtIndikator",
			"PersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator"
	);

	public static void addQuestionWithList(SmdbQuestionnaireResponse.Group group, String linkId, List<String> values) {
		// A null or empty list adds no question at all, and null elements in the list are skipped.
		if(values == null || values.isEmpty()) {
			return;
		}

		SmdbQuestionnaireResponse.GroupQuestion q = group.addQuestion();
		q.setLinkId(linkId);

		for(String s : values) {
			if(s != null) {
				SmdbQuestionnaireResponse.GroupQuestionAnswer answer = q.addAnswer();
				answer.setValue(new StringDt(s));
			}
		}
	}

	public static void addQuestion(SmdbQuestionnaireResponse.Group group, String linkId, Object value) {
		SmdbQuestionnaireResponse.GroupQuestion q = group.addQuestion();
		q.setLinkId(linkId);

		// The question is already attached, so a null value leaves a question with no answer.
		if(value == null) {
			return;
		}

		SmdbQuestionnaireResponse.GroupQuestionAnswer answer = q.addAnswer();

		// Any other type, such as Long, gets an answer with no value, as does an empty string.
		if(value instanceof Integer) {
			answer.setValue(new IntegerDt((Integer)value));
		} else if (value instanceof String) {
			String stringVal = (String)value;
			if(!stringVal.isEmpty()) {
				answer.setValue(new StringDt(stringVal));
			}
		} else if(value instanceof Boolean) {
			if(YES_NO_FIELDS.contains(linkId)) {
				answer.setValue(new StringDt((Boolean)value ? "Yes" : "No"));
			} else {
				answer.setValue(new BooleanDt((Boolean) value));
			}
		} else if(value instanceof Date) {
			// Formats as zero-padded day, month and four-digit year separated by slashes, in the
			// JVM default time zone.
			DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			String formatted = f.format(value);
			answer.setValue(new StringDt(formatted));
		}
	}
}
