/*
 * Carries four mutable strings that pair an old code and variant with a new code and variant, read
 * and replaced through plain getters and setters.
 */
package com.privivio.cura.services.api.configuration.activityblock;

public class CodeVariantPair {

    private String oldCode;
    private String newCode;
    private String oldVariant;
    private String newVariant;

    /**
     * Arguments come in the order old code, old variant, new code, new variant, which differs from
     * the field order above, so positional calls must follow this parameter list.
     */
    public CodeVariantPair(String oldCode, String oldVariant, String newCode, String newVariant){
        this.oldCode = oldCode;
        this.newCode = newCode;
        this.oldVariant = oldVariant;
        this.newVariant = newVariant;
    }

    public String getOldCode() {
        return oldCode;
    }

    public String getNewCode() {
        return newCode;
    }

    public String getOldVariant() {
        return oldVariant;
    }

    public String getNewVariant() {
        return newVariant;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public void setOldVariant(String oldVariant) {
        this.oldVariant = oldVariant;
    }

    public void setNewVariant(String newVariant) {
        this.newVariant = newVariant;
    }
}
