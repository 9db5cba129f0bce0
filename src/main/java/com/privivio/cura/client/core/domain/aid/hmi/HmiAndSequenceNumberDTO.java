/*
 * Pairs an HMI number with a sequence number as a value with no setters, whose equality and hash
 * cover both fields, so pairs can serve as set members or map keys and can be shown joined by a
 * hyphen.
 */
package com.privivio.cura.client.core.domain.aid.hmi;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.Objects;

public class HmiAndSequenceNumberDTO implements Serializable {
    private String hmiNumber;
    private String sequenceNumber;

    /**
     * Jackson builds instances through this constructor, since the class has no default
     * constructor and no setters.
     */
    @JsonCreator
    public HmiAndSequenceNumberDTO(String hmiNumber, String sequenceNumber) {
        this.hmiNumber = hmiNumber;
        this.sequenceNumber = sequenceNumber;
    }

    public String getHmiNumber() {
        return hmiNumber;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(hmiNumber, sequenceNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HmiAndSequenceNumberDTO other = (HmiAndSequenceNumberDTO) obj;
        return Objects.equals(hmiNumber, other.hmiNumber) && Objects.equals(sequenceNumber, other.sequenceNumber);
    }

    /**
     * For HMI "12345" and sequence "7" this gives "12345-7"; a null part is printed as "null".
     */
    public String displayText() {
        return this.getHmiNumber() + "-" + this.getSequenceNumber();
    }
}
