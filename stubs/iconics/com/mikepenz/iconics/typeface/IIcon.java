// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: one icon, a character
// of its font.
package com.mikepenz.iconics.typeface;

public interface IIcon {

    String getFormattedName();

    char getCharacter();

    String getName();

    ITypeface getTypeface();
}
