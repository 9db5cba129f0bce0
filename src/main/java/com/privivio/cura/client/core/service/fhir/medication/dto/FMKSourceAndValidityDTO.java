/*
 * Carries the three FMK version strings (date, year-and-week, source) between the FHIR wrapper
 * layer and client code. wrap reads them from any FmkSourceAndVersion, and the three unwrap
 * methods copy the same three values into a new code, form or strength source-and-validity
 * wrapper. A value read once can therefore be written back into whichever of those three shapes a
 * resource needs. Equality and hashing use all three strings.
 */
package com.privivio.cura.client.core.service.fhir.medication.dto;

import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkFormSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.FmkStrengthSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.interfaces.FmkSourceAndVersion;

import java.io.Serializable;
import java.util.Objects;

/**
 * Transfer object for FMK source and validity data
 */
public class FMKSourceAndValidityDTO implements Serializable {

    /**
     * Stored exactly as the FHIR side gives it, with no parsing or validation here; any of the
     * three fields may be null.
     */
    private String date;
    private String yearAndWeek;
    private String source;

    public FMKSourceAndValidityDTO(String date, String yearAndWeek, String source) {
        this.date = date;
        this.yearAndWeek = yearAndWeek;
        this.source = source;
    }

    /**
     * Throws NullPointerException when fhir is null, while a null field inside it is simply kept
     * as null.
     */
    public static FMKSourceAndValidityDTO wrap(FmkSourceAndVersion fhir) {
        return new FMKSourceAndValidityDTO(
                fhir.getDate(),
                fhir.getYearAndWeek(),
                fhir.getSource()
        );
    }

    /**
     * Each call creates a fresh wrapper, and the fields are immutable Strings, so changing the
     * result never affects this DTO.
     */
    public static FmkCodeSourceAndValidity unwrapCode(FMKSourceAndValidityDTO dto) {
        return new FmkCodeSourceAndValidity()
                .setDate(dto.date)
                .setSource(dto.source)
                .setYearAndWeek(dto.yearAndWeek);
    }

    public static FmkFormSourceAndValidity unwrapForm(FMKSourceAndValidityDTO dto) {
        return new FmkFormSourceAndValidity()
                .setDate(dto.date)
                .setSource(dto.source)
                .setYearAndWeek(dto.yearAndWeek);
    }

    public static FmkStrengthSourceAndValidity unwrapStrength(FMKSourceAndValidityDTO dto) {
        return new FmkStrengthSourceAndValidity()
                .setDate(dto.date)
                .setSource(dto.source)
                .setYearAndWeek(dto.yearAndWeek);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // FMKSourceAndValidityDTO even when all three values match.
        if (o == null || getClass() != o.getClass()) return false;
        FMKSourceAndValidityDTO dto = (FMKSourceAndValidityDTO) o;
        return Objects.equals(date, dto.date) &&
                Objects.equals(yearAndWeek, dto.yearAndWeek) &&
                Objects.equals(source, dto.source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, yearAndWeek, source);
    }

    @Override
    public String toString() {
        return "FMKSourceAndValidityDTO{" +
                "date='" + date + '\'' +
                ", yearAndWeek='" + yearAndWeek + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
