/*
 * Three follow-up kinds, each written and read as its lowercase name by both Jackson and Gson, so
 * STRUCTURED becomes "structured".
 */
package com.privivio.cura.services.api.configuration.followup;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ActivityFollowupType implements Serializable {
    @JsonProperty("structured")
    @SerializedName("structured")
    STRUCTURED,
    @JsonProperty("unstructured")
    @SerializedName("unstructured")
    UNSTRUCTURED,
    @JsonProperty("none")
    @SerializedName("none")
    NONE
}
