/*
 * ValueSetDeclaration subclass with the fixed id "group-session-activities" plus a public
 * CODE_SYSTEM URI constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class GroupSessionActivities extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/GroupSessions";

    public GroupSessionActivities() {
        super("group-session-activities");
    }
}
