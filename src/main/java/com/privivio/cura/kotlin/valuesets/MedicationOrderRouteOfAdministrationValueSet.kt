/*
 * Maps route-of-administration codes to enum constants, each code being "route_" followed by the
 * constant's own name, e.g. IV holds "route_IV". All constants share one id, system and url, and
 * the operator get resolves a stored string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicationOrderRouteOfAdministrationValueSet(override val code: String) : EnumCode {
	AU("route_AU"),
	BU("route_BU"),
	DE("route_DE"),
	DM("route_DM"),
	DV("route_DV"),
	EA("route_EA"),
	ED("route_ED"),
	EK("route_EK"),
	GI("route_GI"),
	GL("route_GL"),
	HE("route_HE"),
	ID("route_ID"),
	IH("route_IH"),
	IJ("route_IJ"),
	IK("route_IK"),
	IM("route_IM"),
	IN("route_IN"),
	IP("route_IP"),
	IT("route_IT"),
	IU("route_IU"),
	IV("route_IV"),
	KU("route_KU"),
	LO("route_LO"),
	OK("route_OK"),
	OM("route_OM"),
	ON("route_ON"),
	OR("route_OR"),
	PA("route_PA"),
	PL("route_PL"),
	PR("route_PR"),
	SC("route_SC"),
	SF("route_SF"),
	SL("route_SL"),
	TD("route_TD"),
	VA("route_VA"),
	/**
	 * From here on the constants restart their own alphabetical run. This affects only ordinal and
	 * entries order, because get matches on code regardless of position.
	 */
	AM("route_AM"),
	BD("route_BD"),
	BR("route_BR"),
	BS("route_BS"),
	BV("route_BV"),
	CA("route_CA"),
	CB("route_CB"),
	CE("route_CE"),
	CO("route_CO"),
	CV("route_CV"),
	DI("route_DI"),
	EC("route_EC"),
	EL("route_EL"),
	EP("route_EP"),
	ES("route_ES"),
	ET("route_ET"),
	FA("route_FA"),
	FS("route_FS"),
	GA("route_GA"),
	HS("route_HS"),
	IA("route_IA"),
	IB("route_IB"),
	IC("route_IC"),
	IE("route_IE"),
	IF("route_IF"),
	IG("route_IG"),
	IL("route_IL"),
	IO("route_IO"),
	IR("route_IR"),
	IS("route_IS"),
	KO("route_KO"),
	LF("route_LF"),
	LY("route_LY"),
	MA("route_MA"),
	MP("route_MP"),
	NA("route_NA"),
	OF("route_OF"),
	OG("route_OG"),
	OS("route_OS"),
	OV("route_OV"),
	PC("route_PC"),
	PD("route_PD"),
	PE("route_PE"),
	PJ("route_PJ"),
	PM("route_PM"),
	PT("route_PT"),
	PU("route_PU"),
	PV("route_PV"),
	RB("route_RB"),
	RE("route_RE"),
	RU("route_RU"),
	SM("route_SM"),
	TO("route_TO"),
	TR("route_TR"),
	TU("route_TU"),
	UR("route_UR"),
	VI("route_VI"),
	XA("route_XA");

	override val id: String = "medicationOrderRouteOfAdministration-valueSet"
	override val system: String = "http://curafhir.dk/cs/$id"
	override val url: String = "http://curafhir.dk/vs/$id"

	companion object {
		/**
		 * Null yields null. The exact string match means "route_iv" finds nothing and single
		 * throws, and a duplicated code would also throw.
		 */
		operator fun get(code: String?): MedicationOrderRouteOfAdministrationValueSet? {
			return code?.let {
				entries.single {it.code == code}
			}
		}
	}
}
