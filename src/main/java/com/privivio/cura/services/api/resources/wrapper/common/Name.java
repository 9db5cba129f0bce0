/*
 * Adapts a HAPI HumanNameDt to a simple view of given name, family name and text; the wrapped
 * object is fixed at construction, and all reads and writes go straight to it. Equality and
 * hashing use the same three string values, so two Name objects over different HumanNameDt
 * instances compare equal when those values match.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;

import java.io.Serializable;
import java.util.Objects;

public class  Name implements Serializable {
    private final HumanNameDt base;

    public Name() {
        this.base = new HumanNameDt();
    }

    public Name(String given, String family) {
        this();
        setGiven(given);
        setFamily(family);
    }

    public Name(HumanNameDt baseDt) {
        this.base = baseDt;
    }

    public HumanNameDt getBaseDt() {
        return this.base;
    }

    public String getGiven() {
        // Only the first given element is read, so any further given names set elsewhere are
        // ignored here.
        return this.base.getGivenFirstRep().toString();
    }

    public String getFamily() {
        return this.base.getFamilyFirstRep().toString();
    }

    public String getText() { return this.base.getText(); }

    public Name setGiven(String given) {
        // Clearing first means the name keeps exactly one given part; any extra given names
        // already in the HumanNameDt are dropped.
        this.base.getGiven().clear();
        this.base.addGiven(given);
        return this;
    }

    public Name setFamily(String family) {
        this.base.getFamily().clear();
        this.base.addFamily(family);
        return this;
    }

    public Name setText(String text) {
        this.base.setText(text);
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Name name = (Name)o;
            return Objects.equals(this.getGiven(), name.getGiven()) && Objects.equals(this.getFamily(), name.getFamily()) && Objects.equals(this.getText(), name.getText());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.getGiven(), this.getFamily(), this.getText()});
    }

        public boolean isEmpty() {
        return base.isEmpty();
    }

}
