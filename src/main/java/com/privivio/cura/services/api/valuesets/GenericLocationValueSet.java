/*
 * Defines a fixed set of generic locations. Each one is identified by a UUID that serves as both
 * its id and its code, and has a display text. The enum also filters which locations a user may
 * pick: isSelectableByUser excludes only STATIONARY, and valuesSelectableByUser applies that test
 * to every constant.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.genericlocation.GenericLocation;
import com.privivio.cura.services.api.genericlocation.GenericLocationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum GenericLocationValueSet implements GenericLocation, ValueSetEnum {
    CITIZEN_HOME("2facedb1-1dc8-405b-a0fa-7b70ac92e371", "Borgers hjem"),
    HOSPITAL("a53db50c-6304-477a-a4f9-af61cdfde632", "Hospital"),
    ADULT_DAYCARE("f049b9c4-8516-48f5-9f2c-e1a447ff9b4c", "Dagcenter"),
    OTHER("0ccaab92-e89a-4ca0-969f-3b6cbb17bbef", "Andet"),
    STATIONARY("2d1e0da3-e76a-4dd9-870a-04f99daaa277", "Stationær");


    private final String id;
    private final String display;

    private GenericLocationValueSet(String id, String display) {
        this.id = id;
        this.display = display;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    /**
     * Returns the same UUID as getId, so id and code cannot differ for a constant.
     */
    @Override
    public String getCode() {
        return this.id;
    }

    @Override
    public String getSystem() {
        // Unlike the inline value sets, the system here is a literal, and there is no URL
        // constant.
        return "http://curafhir.dk/cs/GenericLocationValueSet";
    }


    @Deprecated
    public CuraLocation getAsLocationResource() {
        return GenericLocationUtil.getAsLocationResource(this);
    }

    /**
     * Compares by identity, so any constant other than STATIONARY gives true, and so does null.
     */
    public static boolean isSelectableByUser(GenericLocationValueSet genericLocationValueSet){
        return STATIONARY != genericLocationValueSet;
    }

    // Leaves out locations that should not be selectable by the user ('Stationær').
    public static GenericLocationValueSet[] valuesSelectableByUser() {
        // Keeps declaration order, so the result is CITIZEN_HOME, HOSPITAL, ADULT_DAYCARE, OTHER:
        // four of the five constants.
        List<GenericLocationValueSet> list = Arrays.stream(values()).filter(GenericLocationValueSet::isSelectableByUser).collect(Collectors.toList());

        // Sized in advance so that toArray fills this array instead of allocating another.
        GenericLocationValueSet[] array = new GenericLocationValueSet[list.size()];
        return list.toArray(array);
    }
}
