package com.privivio.cura.services.api.configuration.apos;

import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Key of a value in the Apos registry that the import reads into an organization
 */
public class AposConfigElement {

    /**
     * The key as the Apos registry names it
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Equality and hash code use only the key, and two null keys count as equal; changing the key
     * of an element already in a hash set or map makes it unfindable there.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AposConfigElement) {
            return Objects.equals(key, ((AposConfigElement) obj).key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        // Gives, for example, AposConfigElement[key=abc].
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("key", key).toString();
    }
}
