/*
 * Describes an icon font to an icon-font library. The nested Icon enum pairs each icon name with a
 * character in the font file. The outer class exposes those pairs as a name-to-character map, a
 * list of names and a lookup by name, together with fixed descriptive values and the font resource
 * itself. Icons and font point at each other: every Icon returns one shared font instance, and the
 * font turns names back into Icon constants through valueOf. The character map is built once and
 * cached in a static field that all instances share.
 */
package com.privivio.cura.client.core.uihelpers;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/** A {@link ITypeface} for Cura. See {@link CuraFont.Icon} for enum of icons.*/
public class CuraFont implements ITypeface {
	/**
	 * Static cache shared by every instance, filled from the enum constants on the first
	 * getCharacters call.
	 */
	private static HashMap<String, Character> mChars;

	@Override
    public IIcon getIcon(String key) {
        // Looks up the exact constant name, so a key such as Cura_font_Home works but its braced
        // formatted name does not. An unknown key makes valueOf throw IllegalArgumentException.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // The map is built in a local variable and assigned to the field only after it is filled;
        // later calls return the cached map without rebuilding it.
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<String, Character>();
            for (Icon v : Icon.values()) {
                // The map is keyed by name, so two constants that share one character still give
                // two separate entries.
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        return "Cur";
    }

    @Override
    public String getFontName() {
        return "Cura font";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        // getCharacters fills mChars on first use, so this can be called first.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Builds a new list on every call, in enum declaration order, so a caller can change it
        // without affecting later calls.
        List<String> icons = new LinkedList<String>();
        for (Icon value : Icon.values()) {
            icons.add(value.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "Cura";
    }

    @Override
    public String getUrl() {
        return "https://vendor.example/cura";
    }

    @Override
    public String getDescription() {
        return "Talk to your Digital Designer";
    }

    @Override
    public String getLicense() {
        return "Example Vendor";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getRawTypeface() {
        // Loads the font through the application object rather than an activity. Each call goes
        // back to ResourcesCompat, because this class stores no typeface.
        return ResourcesCompat.getFont(CuraApplication.getApplication(), getFontRes());
    }

    @Override
    public int getFontRes() {
        // Resource id of the font file that getRawTypeface loads and that the characters of the
        // Icon constants refer to.
        return R.font.icomoon;
    }

    /**
     * Each constant's name is its public icon name, and its argument is the matching character in
     * the font from getFontRes.
     */
    public enum Icon implements IIcon{
	    Cura_font_Citizen((char)0xe900),
	    Cura_font_Delete((char)0xe929),
	    Cura_font_Future_period((char)0xe932),
	    Cura_font_Previous_period((char)0xe931),
	    Cura_font_HealthEvaluation((char)0xe901),
	    Cura_font_Helper((char)0xe902),
	    Cura_font_Home((char)0xe903),
	    Cura_font_info((char)0xe904),
	    Cura_font_Transmit((char)0xe905),
	    Cura_font_Retransmit((char)0xe906),
	    Cura_font_Correspondence((char)0xe909),
	    Cura_font_Medicine((char)0xe90a),
	    Cura_font_PN_medication((char)0xe9ab),
	    Cura_font_disp_box((char)0xe9b0),
	    Cura_font_Other_medication((char)0xe9ac),
	    Cura_font_Mylife((char)0xe90b),
	    Cura_font_Organizational_Task_Recurring((char)0xea3b),
	    Cura_font_Nurse((char)0xe90c),
	    Cura_font_Services((char)0xe90d),
	    Cura_font_Therapist((char)0xe90e),
	    Cura_font_Goal((char)0xe90f),
	    Cura_font_Grading((char)0xe910),
	    Cura_font_NotRelevant_Off((char)0xe911),
	    Cura_font_NotRelevant_On((char)0xe912),
	    Cura_font_Minus_Off((char)0xe913),
	    Cura_font_Minus_On((char)0xe914),
	    Cura_font_Limitations_Off((char)0xe915),
	    Cura_font_Limitations_On((char)0xe916),
	    Cura_font_NoLimitations_Off((char)0xe917),
	    Cura_font_NoLimitations_On((char)0xe918),
	    Cura_font_NoHelp((char)0xe919),
	    Cura_font_SomeHelp((char)0xe91a),
	    Cura_font_MuchHelp((char)0xe91b),
	    Cura_font_Evaluation0_off((char)0xe91c),
	    Cura_font_Evaluation1_off((char)0xe91d),
	    Cura_font_Evaluation2_off((char)0xe91e),
	    Cura_font_Evaluation3_off((char)0xe91f),
	    Cura_font_Evaluation4_off((char)0xe920),
	    Cura_font_Evaluation0_on((char)0xe921),
	    Cura_font_Evaluation1_on((char)0xe922),
	    Cura_font_Evaluation2_on((char)0xe923),
	    Cura_font_Evaluation3_on((char)0xe924),
	    Cura_font_Evaluation4_on((char)0xe925),
	    Cura_font_bordered_checkmark((char)0xe927),
	    Cura_font_Filter((char)0xe92b),
	    Cura_font_Offline((char)0xe92c),
	    Cura_font_DataConflict((char)0xe92d),
	    Cura_font_Lock((char)0xe92e),
	    Cura_font_LoosePrescriptions((char)0xe92f),
	    Cura_font_Metered_Dose((char)0xe930),
	    /**
	     * Uses the same character as Cura_font_Previous_period, and Cura_font_FuturePeriod below
	     * uses the same character as Cura_font_Future_period. Each pair therefore draws one glyph
	     * under two names, and both names appear in getCharacters and getIcons.
	     */
	    Cura_font_PreviousPeriod((char)0xe931),
	    Cura_font_FuturePeriod((char)0xe932),
	    Cura_font_DrugPackage((char)0xe933),
	    Cura_font_Activity_new_aid_failed((char)0xe9c3),
	    Cura_font_Activity_new_aid_waiting((char)0xe9c1),
	    Cura_font_Activity_new_draft((char)0xe934),
	    Cura_font_Activity_new_ready((char)0xe935),
	    Cura_font_Activity_new_ordered((char)0xe936),
	    Cura_font_Activity_aid_failed((char)0xe9c4),
	    Cura_font_Activity_aid_waiting((char)0xe9c2),
	    Cura_font_Activity_edited((char)0xe937),
	    Cura_font_Activity_ready((char)0xe938),
	    Cura_font_Activity_ordered((char)0xe939),
	    Cura_font_Activity_ok((char)0xe93a),
	    Cura_font_Activity_paused_edited((char)0xe93b),
	    Cura_font_Activity_paused_ready((char)0xe93c),
	    Cura_font_Activity_paused_ordered((char)0xe93d),
	    Cura_font_Activity_paused_ok((char)0xea12),
	    Cura_font_Activity_closed((char)0xe93f),
	    Cura_font_Deviation((char)0xea63),
	    Cura_font_SetToNow((char)0xe941),
	    Cura_font_Citizens((char)0xe942),
	    Cura_font_Calendar((char)0xe943),
	    Cura_font_Citizen_plan((char)0xe944),
	    Cura_font_Life_Of_Citizen((char)0xe945),
	    Cura_font_Instruction((char)0xe946),
	    Cura_font_Transfer_all1((char)0xe947),
	    Cura_font_Transfer_all((char)0xe948),
	    Cura_font_DKFlag((char)0xe949),
	    Cura_font_DKFlagBackground((char)0xe94a),
	    Cura_font_Organization((char)0xe94b),
	    Cura_font_CareWorker((char)0xe94e),
	    Cura_font_Team((char)0xe94f),
	    Cura_font_Empty_Receipt((char)0xe950),
	    Cura_font_Cave_Circle((char)0xe956),
	    Columna_font_Unfinished_Document((char)0xe95d),
	    Cura_font_checkmark((char)0xe961),
	    Cura_font_ikon_free_txt((char)0xe970),
	    Cura_font_add_by_search((char)0xe971),
	    Cura_font_add_manually((char)0xe972),
	    Cura_font_icon_update((char)0xe973),
	    Cura_font_Observation((char)0xe974),
	    Cura_font_Observation2((char)0xe9a2),
	    Cura_font_treatment_schedule((char)0xe975),
	    Cura_font_link((char)0xe976),
	    Cura_font_recept_dosis((char)0xe977),
	    Cura_font_free_txt_crossed((char)0xe978),
	    Cura_font_add_column((char)0xe979),
	    Cura_font_add_row((char)0xe97a),
	    Cura_font_union((char)0xea59),
	    Cura_font_unit((char)0xe97b),
	    Cura_font_waiting_list((char)0xe97c),
	    Cura_font_list_available_units((char)0xe97d),
	    Cura_font_questionmark_off((char)0xe97e),
	    Cura_font_questionmark_on((char)0xe97f),
	    Cura_font_task_created((char)0xe9a5),
	    Cura_font_category_physical((char)0xe9a6),
	    Cura_font_category_mental((char)0xe9a7),
	    Cura_font_category_home((char)0xe9a8),
	    Cura_font_category_selfcare((char)0xe9a9),
	    Cura_font_uncircled_checkmark((char)0xe9aa),
	    Cura_font_list_links((char)0xe9ad),
	    Cura_font_citizen_link((char)0xe9e6),
	    Cura_font_Aid((char)0xe9b1),
	    Cura_font_Aid_Cleaning((char)0xe9b2),
	    Cura_font_Aid_Repair((char)0xe9b3),
	    Cura_font_Aid_Prepare((char)0xe9b4),
	    Cura_font_Aid_OnLoan((char)0xe9b5),
	    Cura_font_Aid_InStock((char)0xe9b6),
	    Cura_font_Aid_PickUp((char)0xe9ba),
	    Cura_font_Aid_Deliver((char)0xe9bb),
	    Cura_font_Aid_Service((char)0xe9bc),
	    Cura_font_Aid_Adhoc((char)0xe9bd),
	    Cura_font_Aid_Call((char)0xe9d0),
	    Cura_font_Aid_Location((char)0xe9d1),
	    Cura_font_Aid_LoadCar((char)0xe9d4),
	    Cura_font_Aid_UnloadCar((char)0xe9d5),
	    Cura_font_Aid_Go((char)0xe9d6),
	    Cura_font_Aid_Return_to_depot((char)0xe9dc),
	    Cura_font_Aid_Return_to_municipality((char)0xe9da),
	    Cura_font_Aid_Missing((char)0xe9dd),
	    Cura_font_Aid_Order_List((char)0xe9cc),
	    Cura_consent((char)0xe9e9),
	    Cura_font_Add_To_List((char)0xe9eb),
	    Cura_font_Admission_Not_Most_Recent((char)0xe9ed),
	    Cura_font_Admission_Acute_Outpatient((char)0xea24),
	    Cura_font_Admission_On_Leave((char)0xea25),
	    Cura_Add_File((char)0xe9ec),
	    Cura_Record_Microphone((char)0xe9f1),
	    Cura_Tray_plus((char)0xe9f3),
	    Cura_Tray_minus((char)0xe9f4),
	    Cura_font_Unknown_effectuation((char)0xe9fc),
	    Cura_font_Cura_Team((char)0xea0a),
	    Cura_font_TriageIndicationRed((char)0xea18),
	    Cura_font_TriageIndicationYellow((char)0xea19),
	    Cura_font_Unit_whole((char)0xea0c),
	    Cura_font_Unit_half((char)0xea0d),
	    Cura_font_Unit_quarter((char)0xea0e),
	    Cura_font_Triage((char)0xea38),
	    Cura_font_TriageYellow2((char)0xea39),
	    Cura_font_list_hierarchy((char)0xea36),
	    Cura_font_User((char)0xea3d),
	    Cura_font_icon_save_and_send_android((char)0xea45),
	    Cura_font_icon_card_plus_outline((char)0xea4a),
	    Cura_font_collapse_all_vertical_arrows((char)0xea4d),
	    Cura_font_expand_all_vertical_arrows((char)0xea4e),
	    Cura_font_Attended((char)0xea56),
	    Cura_font_Metered_dose_sync((char)0xea6c),
	    Cura_font_Metered_dose_attention((char)0xea67),
	    Cura_font_arrow_left_bottom((char)0xea69),
	    Cura_font_deadline_yellow_alert((char)0xea6b),
	    Cura_font_deadline_yellow_frame((char)0xea6d),
	    Cura_font_deadline_red_alert((char)0xea6e),
	    Cura_font_deadline_red_frame((char)0xea6f),
	    Cura_font_deadline_config((char)0xea6a),
	    Cura_font_traffic_light((char)0xea77),
	    Cura_font_AI((char)0xea78)
	    ;

	    /**
	     * One font object shared by all constants, created on the first getTypeface call made on
	     * any of them.
	     */
	    private static ITypeface typeface;

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, for example {Cura_font_Home}.
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            // The value given to the constant; getCharacters uses it as the map value for this
            // name.
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            // Created lazily and kept apart from any CuraFont a caller made itself. An icon found
            // through getIcon on one instance therefore reports this shared instance, not the one
            // that did the lookup.
            if (typeface == null){
                typeface = new CuraFont();
            }
            return typeface;
        }
    }
}
