/*
 * Pairs an ingredient name with an ATC code string. Both are final and set only by the annotated
 * constructor, and nothing validates the format of either value.
 */
package com.privivio.cura.services.api.configuration.medication;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class VKADrug implements Serializable {

    private final String ingredient;
    private final String atcCode;

    @JsonCreator
    public VKADrug(String ingredient, String atcCode) {
        this.ingredient = ingredient;
        this.atcCode = atcCode;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getAtcCode() {
        return atcCode;
    }

}
