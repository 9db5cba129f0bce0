// Stand-in for mikepenz Iconics (community-material-typeface), not served by any registry: the
// icon font and the icons the app names, split by first letter into Icon, Icon2 and Icon3. The
// font is a copy of DejaVu Sans in the app's assets (fonts/community-material.ttf), and each icon
// is a DejaVu Sans symbol that looks like it.
package com.mikepenz.iconics.typeface.library.community.material;

import android.graphics.Typeface;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommunityMaterial implements ITypeface {

    public static final CommunityMaterial INSTANCE = new CommunityMaterial();

    private static final String FONT_ASSET = "fonts/community-material.ttf";

    private final Map<String, IIcon> icons = new LinkedHashMap<>();
    private Typeface typeface;

    /**
     * Holds only the icons declared in the three enums below, a small part of the library font's
     * icons, so other cmd_ keys the library knows make getIcon throw here.
     */
    private CommunityMaterial() {
        for (IIcon[] group : new IIcon[][]{Icon.values(), Icon2.values(), Icon3.values()}) {
            for (IIcon icon : group) {
                icons.put(icon.getName(), icon);
            }
        }
    }

    @Override
    public IIcon getIcon(String key) {
        IIcon icon = icons.get(key);
        if (icon == null) {
            throw new IllegalArgumentException("No icon " + key + " in " + getFontName());
        }
        return icon;
    }

    @Override
    public Map<String, Character> getCharacters() {
        Map<String, Character> characters = new LinkedHashMap<>();
        for (IIcon icon : icons.values()) {
            characters.put(icon.getName(), icon.getCharacter());
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return "cmd";
    }

    @Override
    public String getFontName() {
        return "Community Material";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public int getIconCount() {
        return icons.size();
    }

    @Override
    public List<String> getIcons() {
        return Collections.unmodifiableList(new ArrayList<>(icons.keySet()));
    }

    @Override
    public String getAuthor() {
        // Author, version, description and license are fixed values of this stub, not the metadata
        // the library font reports, and both URLs are empty.
        return "Cura stand-in";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "Stand-in icon font drawn from DejaVu Sans symbols";
    }

    @Override
    public String getLicense() {
        return "DejaVu Fonts License";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /**
     * The library font loads its typeface from its font resource; this stub reads an app asset
     * once, through the context that Iconics.init or an IconicsDrawable sets, so a call before
     * either fails with a NullPointerException.
     */
    @Override
    public synchronized Typeface getRawTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(Iconics.getApplicationContext().getAssets(), FONT_ASSET);
        }
        return typeface;
    }

    /** 0: the font is an asset, not a font resource. */
    @Override
    public int getFontRes() {
        return 0;
    }

    /** Icons a to e. */
    public enum Icon implements IIcon {
        cmd_alert_circle('\u2762'),
        cmd_alert_circle_outline('\u0021'),
        cmd_alert_octagon('\u26A0'),
        cmd_arrow_collapse_right('\u21E5'),
        cmd_arrow_left('\u2190'),
        cmd_arrow_left_bold_circle('\u2B05'),
        cmd_arrow_right('\u2192'),
        cmd_arrow_right_bold_circle('\u27A1'),
        cmd_attachment('\u2710'),
        cmd_autorenew('\u21BB'),
        cmd_bed('\u2616'),
        cmd_bullseye_arrow('\u25CE'),
        cmd_calculator('\u2211'),
        cmd_calendar('\u25A6'),
        cmd_calendar_multiple('\u25A9'),
        cmd_calendar_question('\u2047'),
        cmd_calendar_remove('\u22A0'),
        cmd_camera('\u25D9'),
        cmd_car('\u2708'),
        cmd_cart_outline('\u2610'),
        cmd_cart_plus('\u229E'),
        cmd_check('\u2713'),
        cmd_check_circle('\u2714'),
        cmd_check_circle_outline('\u2611'),
        cmd_checkbox_blank_circle('\u25CF'),
        cmd_chevron_down('\u2304'),
        cmd_chevron_left('\u2039'),
        cmd_chevron_right('\u203A'),
        cmd_chevron_right_circle_outline('\u27A4'),
        cmd_chevron_up('\u2303'),
        cmd_clock('\u25F7'),
        cmd_clock_alert('\u25F4'),
        cmd_close('\u2715'),
        cmd_close_circle('\u2716'),
        cmd_comment_plus_outline('\u2295'),
        cmd_comment_text_outline('\u2709'),
        cmd_content_duplicate('\u2750'),
        cmd_database_refresh('\u21BA'),
        cmd_delete('\u232B'),
        cmd_domain('\u2302'),
        cmd_dots_horizontal_circle_outline('\u22EF'),
        cmd_dots_vertical('\u22EE'),
        cmd_download('\u2B07'),
        cmd_eye('\u25C9'),
        cmd_eye_off('\u25CC');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }

    /** Icons f to l. */
    public enum Icon2 implements IIcon {
        cmd_file('\u25AF'),
        cmd_file_search('\u25AE'),
        cmd_folder('\u25AD'),
        cmd_format_list_bulleted_type('\u2630'),
        cmd_heart('\u2665'),
        cmd_home_city('\u2302'),
        cmd_image_off('\u25A7'),
        cmd_import('\u21A9'),
        cmd_information('\u2139'),
        cmd_information_outline('\u0069'),
        cmd_launch('\u2197'),
        cmd_link_variant('\u221E'),
        cmd_link_variant_off('\u2298'),
        cmd_lock('\u25A3');

        private final char character;

        Icon2(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }

    /** Icons m to z. */
    public enum Icon3 implements IIcon {
        cmd_magnify('\u26B2'),
        cmd_microphone('\u266A'),
        cmd_minus('\u2212'),
        cmd_minus_circle('\u2296'),
        cmd_paperclip('\u2710'),
        cmd_pencil('\u270E'),
        cmd_pin('\u2691'),
        cmd_play_circle('\u25B6'),
        cmd_plus('\u002B'),
        cmd_plus_circle('\u2295'),
        cmd_printer('\u2328'),
        cmd_receipt_text('\u2637'),
        cmd_reply('\u21B6'),
        cmd_send('\u27A4'),
        cmd_star('\u2605'),
        cmd_star_outline('\u2606'),
        cmd_stop_circle('\u25A0'),
        cmd_sync_alert('\u21C4'),
        cmd_timer_sand('\u29D3'),
        cmd_video('\u25B7');

        private final char character;

        Icon3(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }
}
