/*
 * Collects the outcome of validating pathway configurations in two separate lists: accepted
 * configurations and the throwables raised along the way. The lists grow through the add methods
 * and can be merged in from another result. Callers check hasErrors before reading the aggregated
 * message.
 */
package com.privivio.cura.client.core.service.stubs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PathwayConfigurationParseResult {
	private List<PathwayConfiguration> validatedConfigurations = new ArrayList<>();
	private List<Throwable> errors = new ArrayList<>();

	/**
	 * Appends both lists of the other result to this one. The other result is not changed.
	 */
	public void addAll(PathwayConfigurationParseResult pathwayConfigurationParseResult) {
		validatedConfigurations.addAll(pathwayConfigurationParseResult.getValidatedConfigurations());
		errors.addAll(pathwayConfigurationParseResult.getErrors());
	}

	public void add(PathwayConfiguration pathwayConfiguration) {
		validatedConfigurations.add(pathwayConfiguration);
	}

	public void addAll(List<PathwayConfiguration> pathwayConfiguration) {
		validatedConfigurations.addAll(pathwayConfiguration);
	}

	public void addError(Throwable throwable) {
		errors.add(throwable);
	}

	public List<PathwayConfiguration> getValidatedConfigurations() {
		// Returns the field itself, so a caller that changes this list changes this result.
		return validatedConfigurations;
	}

	public List<Throwable> getErrors() {
		return errors;
	}

	public boolean hasErrors() {
		return getErrors().size() > 0;
	}

	public String getAggregatedErrorMessage() {
		Iterator<Throwable> iterator = errors.iterator();
		String errorMessage = "Error while validating configuration:";
		while (iterator.hasNext()) {
			// Each message is followed by ", ", and the prefix has no trailing space. Errors "a"
			// and "b" therefore give "Error while validating configuration:a, b, ", and with no
			// errors only the prefix is returned.
			errorMessage = errorMessage + iterator.next().getMessage() + ", ";
		}
		return errorMessage;
	}
}
