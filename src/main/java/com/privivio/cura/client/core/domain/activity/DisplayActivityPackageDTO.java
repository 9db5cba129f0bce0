/*
 * Pairs a package code with an integer percentage, both set through the @JsonCreator constructor.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;

public class DisplayActivityPackageDTO {
    public String code;

    public int percentage;

    @JsonCreator
    public DisplayActivityPackageDTO(String code, int percentage){
        this.code=code;this.percentage=percentage;
    }
}
