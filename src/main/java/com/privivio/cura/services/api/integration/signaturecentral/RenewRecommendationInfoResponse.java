/*
 * Result of a renewal-recommendation lookup: whether renewal is recommended, the days until expiry
 * and an error status. toString renders the object as JSON through JacksonParser, and equals
 * compares all three fields.
 */
package com.privivio.cura.services.api.integration.signaturecentral;

import com.privivio.cura.services.api.util.jackson.JacksonParser;

public class RenewRecommendationInfoResponse {

	public boolean renewRecommendation;
	public int daysToExpire;
	public String errorStatus;

	public RenewRecommendationInfoResponse(final boolean renewRecommendation, final int daysToExpire, final String errorStatus) {
		this.renewRecommendation = renewRecommendation;
		this.daysToExpire = daysToExpire;
		this.errorStatus = errorStatus;
	}

	public boolean isRenewRecommendation() {
		return renewRecommendation;
	}

	public int getDaysToExpire() {
		return daysToExpire;
	}

	public String getErrorStatus() {
		return errorStatus;
	}

	@Override
	public String toString() {
		return JacksonParser.toJson(this);
	}

	@Override
	public boolean equals(Object input) {
		// A null argument or one of any other type fails instanceof, so the method returns false.
		if (input instanceof RenewRecommendationInfoResponse) {
			final RenewRecommendationInfoResponse response = (RenewRecommendationInfoResponse) input;
			// Each errorStatus that is null is replaced by empty text before comparing, so a null
			// status equals an empty one. hashCode is not overridden alongside this.
			return renewRecommendation == response.renewRecommendation
					&& daysToExpire == response.daysToExpire
					&& (errorStatus == null ? "" : errorStatus).equals(response.errorStatus == null ? "" : response.errorStatus);
		} else {
			return false;
		}
	}
}
