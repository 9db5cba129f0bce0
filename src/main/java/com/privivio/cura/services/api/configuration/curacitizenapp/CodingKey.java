/*
 * Code, display value and system triple used to identify codings in configuration. Its equals and
 * hashCode compare all three fields null-safely. getKey uses only system and code, so codings that
 * differ only in display text share one key.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Objects;

public class CodingKey {
    public String code;
    public String value;
    public String system;

    public CodingKey() {
    }

    public CodingKey(String system, String code, String value) {
        this.system = system;
        this.code = code;
        this.value = value;
    }

    public CodingKey(Coding<?> coding) {
        this.code = coding.getCode();
        this.value = coding.getDisplay();
        this.system = coding.getSystem();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CodingKey that = (CodingKey) o;
        return Objects.equals(code, that.code)
            && Objects.equals(value, that.value)
            && Objects.equals(system, that.system);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, value, system);
    }

    public String getKey() {
        // Example: system "sys", code "123" gives "sys 123"; a missing part prints as "null".
        return system + " " + code;
    }
}
