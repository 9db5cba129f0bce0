/*
 * A search criterion for a field that may hold either one date or a period. It derives three paths
 * from a single name. It then builds a lower and an upper bound from prefix and value pairs that
 * are passed in one at a time through store.
 */
package com.privivio.cura.client.core.service.database;

public class DateAndPeriodSearchCriteria extends SearchCriteria {
	private final String datePath;
	private final String periodStart;
	private final String periodEnd;

	private String fromValue;
	private Prefix fromPrefix;
	private String toValue;
	private Prefix toPrefix;

	/**
	 * @param name The name of the field, e.g. dateAssessed.
	 */
	public DateAndPeriodSearchCriteria(final String name) {
		super(false);
		setFieldType(FieldType.DATE_AND_PERIOD);

		// For the name dateAssessed the paths are dateAssessedDateTime, dateAssessedPeriod.start
		// and dateAssessedPeriod.end.
		this.datePath = name + "DateTime";
		final String path = name + "Period";
		this.periodStart = path + ".start";
		this.periodEnd = path + ".end";
	}

	public String getDatePath() {
		return datePath;
	}

	public String getPeriodStart() {
		return periodStart;
	}

	public String getPeriodEnd() {
		return periodEnd;
	}

	public String getFromValue() {
		return fromValue;
	}

	public Prefix getFromPrefix() {
		return fromPrefix;
	}

	public String getToValue() {
		return toValue;
	}

	public Prefix getToPrefix() {
		return toPrefix;
	}

	/**
	 * Moves the current prefix and value into one bound. BEFORE and BEFORE_OR_EQUALS fill the
	 * upper bound; AFTER and AFTER_OR_EQUALS fill the lower one. Each bound can be filled once. A
	 * second value for the same bound throws IllegalArgumentException, and so does any other
	 * prefix, including a null one. Callers therefore set a prefix and value and then call store,
	 * at most once for each side.
	 */
	public void store() {
		if (getPrefix() == Prefix.BEFORE || getPrefix() == Prefix.BEFORE_OR_EQUALS) {
			if (toValue != null) {
				throw new IllegalArgumentException("Cannot search on different end dates. Already got to: " +
						toValue + ", and now: " + getValue());
			}
			this.toPrefix = getPrefix();
			this.toValue = getValue();
		} else if (getPrefix() == Prefix.AFTER || getPrefix() == Prefix.AFTER_OR_EQUALS) {
			if (fromValue != null) {
				throw new IllegalArgumentException("Cannot search on different start dates. Already got from: " +
						fromValue + ", and now: " + getValue());
			}
			this.fromPrefix = getPrefix();
			this.fromValue = getValue();
		} else {
			throw new IllegalArgumentException("I dont know what equals means for a period.");
		}
	}
}
