package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "use-of-force-paragraph-type".
 */
public class UseOfForceParagraphType extends ValueSetDeclaration {

    public UseOfForceParagraphType() {
        // This id becomes the URL suffix exactly as written; keep it unchanged.
        super("use-of-force-paragraph-type");
    }
}
