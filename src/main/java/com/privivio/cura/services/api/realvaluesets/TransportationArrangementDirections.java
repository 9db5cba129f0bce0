package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "transportation-arrangement-directions".
 */
public class TransportationArrangementDirections extends ValueSetDeclaration {

    public TransportationArrangementDirections() {
        super("transportation-arrangement-directions");
    }
}
