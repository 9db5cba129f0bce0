package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Every code is "dosage_" plus a suffix. get compares whole strings, so the prefix must be
 * included.
 */
enum class MedicationOrderDosageUnitValueSet(override val code: String) : EnumCode {
	AMPUL("dosage_ampul"),
	APPLIKATORDOSIS("dosage_applikatordosis"),
	BEHOLDER("dosage_beholder"),
	BREV("dosage_brev"),
	BRUSETABLET("dosage_brusetablet"),
	BUKKALFILM("dosage_bukkalfilm"),
	CENCIMETER_TANDPASTA("dosage_cencimeter_tandpasta"),
	CM_TANDPASTA("dosage_cm_tandpasta"),
	DOSERINGSSPRJTE("dosage_doseringssprjte"),
	DOSIS("dosage_dosis"),
	DRABE("dosage_drabe"),
	ENGANGSPEN("dosage_engangspen"),
	ENGANGSSPRJTE("dosage_engangssprjte"),
	ENHED("dosage_enhed"),
	ENKELTDOSISBEHOLDER("dosage_enkeltdosisbeholder"),
	FLASKE("dosage_flaske"),
	GRAM("dosage_gram"),
	HTTEGLAS("dosage_htteglas"),
	HTTEGLAS_BREV("dosage_htteglas_brev"),
	/**
	 * The code keeps uppercase "IE", so "dosage_ie" matches nothing.
	 */
	IE("dosage_IE"),
	IMPLANTAT("dosage_implantat"),
	INDGNIDNING("dosage_indgnidning"),
	INDSPRJTNING("dosage_indsprjtning"),
	INHALATIONSKAPSEL("dosage_inhalationskapsel"),
	INJEKTIONSPEN("dosage_injektionspen"),
	INJEKTIONSSPRJTE("dosage_injektionssprjte"),
	INJEKTOR("dosage_injektor"),
	JENLAMEL("dosage_jenlamel"),
	JENSKYLNING("dosage_jenskylning"),
	KAPSEL("dosage_kapsel"),
	KAPSEL_MED_INHALATIONSPULVER("dosage_kapsel_med_inhalationspulver"),
	KCAL("dosage_kcal"),
	KOP("dosage_kop"),
	/**
	 * L and LITER are separate entries whose codes differ only in case, so lookups must keep the
	 * exact case.
	 */
	L("dosage_L"),
	LITER("dosage_liter"),
	MALESKE("dosage_maleske"),
	MG("dosage_mg"),
	MIKROGRAM("dosage_mikrogram"),
	ML("dosage_ml"),
	ORAL_SPRJTE("dosage_oral_sprjte"),
	PAFRING("dosage_pafring"),
	PASMRING("dosage_pasmring"),
	PENSLING("dosage_pensling"),
	PLASTER("dosage_plaster"),
	PLASTFLASKE("dosage_plastflaske"),
	PUDRING("dosage_pudring"),
	PULVER_SOLVENS("dosage_pulver_solvens"),
	PUMP("dosage_pump"),
	PUST("dosage_pust"),
	REKTAL_STIKPILLE("dosage_rektal_stikpille"),
	REKTALSPRJTE("dosage_rektalsprjte"),
	REKTALTUBE("dosage_rektaltube"),
	RESORIBLET("dosage_resoriblet"),
	SKYLNING("dosage_skylning"),
	SPIRAL("dosage_spiral"),
	SPISESKEFULD("dosage_spiseskefuld"),
	SPRJTE_TIL_MUNDEN("dosage_sprjte_til_munden"),
	/**
	 * The mixed case in this code is significant for matching.
	 */
	ST_BREVE_A_B("dosage_st_breve_A_B"),
	STREG("dosage_streg"),
	STRIBE("dosage_stribe"),
	STRMPE("dosage_strmpe"),
	SUG("dosage_sug"),
	SUGETABLET("dosage_sugetablet"),
	TABLET("dosage_tablet"),
	TABLET_OPLSNINGSVSKE("dosage_tablet_oplsningsvske"),
	TABLET_TIL_REKTAL_ANVENDELSE("dosage_tablet_til_rektal_anvendelse"),
	TESKEFULD("dosage_teskefuld"),
	TRYK("dosage_tryk"),
	TUBE("dosage_tube"),
	TUBULE("dosage_tubule"),
	TYGGEGUMMI("dosage_tyggegummi"),
	TYGGETABLET("dosage_tyggetablet"),
	TYGGETABLETTER("dosage_tyggetabletter"),
	VAGINALINDLG("dosage_vaginalindlg"),
	VAGINALKAPSEL("dosage_vaginalkapsel"),
	VAGINALTABLET("dosage_vaginaltablet"),
	VAGITORIE("dosage_vagitorie"),
	VASK("dosage_vask");

	override val id: String = "medicationOrderDosageUnit-valueSet"
	override val system: String = "http://health-records.example/cs/$id"
	override val url: String = "http://health-records.example/vs/$id"

	companion object {
		/**
		 * A null code gives null. An unmatched code throws NoSuchElementException. Codes must stay
		 * unique, since a duplicate makes single throw IllegalArgumentException.
		 */
		operator fun get(code: String?): MedicationOrderDosageUnitValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
