package com.privivio.cura.client.core.domain.letter.useofforce.data;

/**
 * An employee named in a use of force letter: name, position and workplace.
 */
public class LetterDataEmployee {

    /**
     * All three fields start as null and stay null until set. No setter checks its argument.
     */
    private String name;
    private String position;
    private String workplace;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }
}
