/*
 * Converts a street segment response into a FHIR DSTU2 Bundle with one entry per segment, in the
 * collection's iteration order. The public map first indexes the supplied area codings by code and
 * the quarter codings by display text. The list overload then walks the segments, and the
 * per-segment overload builds each CuraStreetSegment from them.
 */
package com.privivio.cura.services.shared.integration.streetsegment;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.services.api.resources.wrapper.CuraStreetSegment;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.valuesets.HouseNumberDistributionValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CuraStreetSegmentMapper {

    /**
     * The lookup maps are built once per call, so each segment lookup is a single hash get.
     */
    public static Bundle map(StreetSegmentResponse response, List<Coding> areas, List<Coding> quarters) {
        Map<String, Coding> areaCodeToCodingMap = getCodeToCodingMap(areas);
        Map<String, Coding> quarterDisplayToCodingMap = getDisplayToCodingMap(quarters);
        // Copying into an ArrayList throws NullPointerException if streetSegments is null.
        List<CuraStreetSegment> streetSegments = map(new ArrayList<>(response.streetSegments), areaCodeToCodingMap, quarterDisplayToCodingMap);

        return new Bundle().setEntry(
                streetSegments.stream().map(curaStreetSegment -> new Bundle.Entry().setResource(curaStreetSegment.getFhirResource()))
                        .collect(Collectors.toList()));
    }

    private static List<CuraStreetSegment> map(ArrayList<StreetSegmentDTO> streetSegments, Map<String, Coding> areaCodeToCodingMap, Map<String, Coding> quarterDisplayToCodingMap) {
        List<CuraStreetSegment> mappedSegments = new ArrayList<>();
        for (StreetSegmentDTO segment : streetSegments) {
            mappedSegments.add(map(segment, areaCodeToCodingMap, quarterDisplayToCodingMap));
        }
        return mappedSegments;
    }

    private static CuraStreetSegment map(StreetSegmentDTO dto, Map<String, Coding> areaCodeToCodingMap, Map<String, Coding> quarterDisplayToCodingMap) {
        CuraStreetSegment streetSegment = new CuraStreetSegment();
        // Area and quarter stay null when the DTO's code or display text is not among the supplied
        // codings; no error is raised.
        streetSegment.setPartOfMunicipality(areaCodeToCodingMap.get(dto.identifier.partOfMunicipalityCode));
        streetSegment.setQuarter(quarterDisplayToCodingMap.get(dto.identifier.quarterDisplay));
        CuraAddress address = new CuraAddress();
        address.setLine(dto.identifier.addressLine);
        address.setPostalCode(dto.identifier.postalCode);
        address.setStreetCode(new Coding<>("KGB", dto.identifier.addressStreetCode));
        streetSegment.setAddress(address);
        streetSegment.setHouseNumbers(dto.houses);
        // Every mapped segment gets the ALL distribution, because the DTO carries no distribution
        // of its own.
        streetSegment.setHouseNumberDistrubution(HouseNumberDistributionValueSet.ALL);
        return streetSegment;
    }

    private static Map<String, Coding> getCodeToCodingMap(List<Coding> codings) {
        // Collectors.toMap throws IllegalStateException when two codings share a code; the same
        // holds for duplicate display texts in the display map below.
        return codings.stream().collect(Collectors.toMap(Coding::getCode, Function.identity()));
    }

    private static Map<String, Coding> getDisplayToCodingMap(List<Coding> codings) {
        return codings.stream().collect(Collectors.toMap(Coding::getDisplay, Function.identity()));
    }
}
