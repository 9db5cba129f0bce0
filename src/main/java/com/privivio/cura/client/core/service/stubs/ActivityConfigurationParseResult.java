/*
 * Collects the outcome of parsing activity configurations: the configurations that passed
 * validation and the errors met along the way. Results from partial parses can be merged into one
 * with addAll(result).
 */
package com.privivio.cura.client.core.service.stubs;

import java.util.ArrayList;
import java.util.List;

public class ActivityConfigurationParseResult {

	private List<ActivityConfiguration> validatedConfigurations = new ArrayList<ActivityConfiguration>();
	private List<Throwable> errors = new ArrayList<Throwable>();

	/**
	 * Appends the other result's lists to this one, keeping their order. The other result is left
	 * unchanged.
	 */
	public void addAll(ActivityConfigurationParseResult result) {
		this.validatedConfigurations.addAll(result.getValidatedConfigurations());
		this.errors.addAll(result.getErrors());
	}

	public void add(ActivityConfiguration activityConfiguration) {
		this.validatedConfigurations.add(activityConfiguration);
	}

	public void addAll(List<ActivityConfiguration> activityConfigurations) {
		this.validatedConfigurations.addAll(activityConfigurations);
	}

	public void addError(Throwable e) {
		errors.add(e);
	}

	public List<ActivityConfiguration> getValidatedConfigurations() {
		return validatedConfigurations;
	}

	/**
	 * Returns the live internal list, so additions made by callers count toward hasErrors.
	 */
	public List<Throwable> getErrors() {
		return errors;
	}

	public boolean hasErrors() {
		return this.getErrors().size() > 0;
	}

	/**
	 * Error messages are appended straight after the colon, each followed by ", ". For two errors
	 * "a" and "b" the result is "Error while validating configuration:a, b, ". With no errors,
	 * only the prefix is returned.
	 */
	public String getAggregatedErrorMessage() {
		String response = "Error while validating configuration:";
		for (Throwable next : errors) {
			response = response + next.getMessage() + ", ";
		}
		return response;
	}

}
