package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.CitizenHomeTypeValueSet
import com.privivio.cura.kotlin.valuesets.MaritalStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MaritalStatusCodesEnum

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Citizen record with 49 serialized properties. Only id, identifier, maritalStatus and contact are
 * required. Every other property is nullable and may be absent from the input.
 */
@Serializable
data class CuraCitizen (
    val id: Id,
    val identifier: Identifier,

    val maritalStatus: MaritalStatusValueSet,
    val contact: List<CuraCitizenContact>,

    val multipleBirthBoolean: Boolean?,
    val address: List<CuraCitizenAddress>?,

    val birthDate: LocalDate?,
    val ageInYears: Period?,

    val language: List<CuraCitizenLanguage>?,
    val photo: List<DFAttachement>?,

    val civicRegisterExpired: LocalDate?,
    val activeClearanceLevel: String?,
    val activeClearanceLevelAuthority: Coding?,
    val careSource: List<CuraCitizenCareSource>?,
    val covidStatus: List<CuraCitizenCovidStatus>?,
    val deceasedHistory: List<CuraCitizenDecease>?,
    val deceased: CuraCitizenDecease?,
    val deceasedDecision: LocalDateTime?,
    val decisions: List<CuraDecision>?,
    val decision: Coding?,
    val documents: List<CuraCitizenDocument>?,
    val gender: AdministrativeGenderEnum?,
    val genderFreeText: String?,
    val generalPractitioner: Reference?,

    val stateIdentifier: Identifier?,
    val isFictive : Boolean?,
    val isInternational : Boolean?,
    val isStateCitizen : Boolean?,
    val careHomeType: CitizenHomeTypeValueSet?,
    val boroughCodeBirth: Coding?,
    val granularity: Int?,

    val constituent: List<DFExtensionModel<List<CuraCitizenFinance>>>?,

    val languageForWritten: MaritalStatusCodesEnum?,
    val languageForSpoken: LocalDate?,
    val nationality: Coding?,
    val ethnicity: Coding?,

    val multipleBirthInteger: List<CuraCitizenIntegerMultiBirth>?,

    val organisation: Reference?,
    val organisationVisitation: Boolean?,
    val scheduleDate: LocalDate?,
    val primaryReference: String?,
    val selectedForVaccination: Boolean?,

    val readableName: String?,
    val lastUpdateTime: LocalDateTime?,

    val reportCreationDate: LocalDateTime?,

    val reportFacility: Coding?,
    val reportPeriod: List<DFExtensionModel<LocalDateTime>>?,
    val reportTemplate: String?,
    val metaInformation: MetaInformation?,

    ) : PatientAware, CoreEntity {



    // The companion object is the deserialization strategy, so CuraCitizen itself can be passed
    // wherever a DeserializationStrategy<CuraCitizen> is expected.
    companion object Serializer : DeserializationStrategy<CuraCitizen> {

        /**
         * The descriptor comes from the plugin-generated serializer for this class, so its element
         * indices follow the constructor's parameter order (0 for id through 48 for
         * metaInformation). Every index used below must match that order. Adding, removing or
         * reordering a constructor parameter shifts the indices and silently routes values into
         * the wrong fields.
         */
        override val descriptor: SerialDescriptor
            get() = serializer().descriptor

        /**
         * Decodes a citizen by hand instead of through the generated serializer. It has a fast
         * path for formats that decode sequentially and an index loop for all others. Both paths
         * must decode each index with the same serializer.
         */
        override fun deserialize(decoder: Decoder): CuraCitizen {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // One bit per element index: bitMask0 holds 0..31, bitMask1 holds 32..48
            var bitMask0 = 0
            // Bits 0..16 of this mask stand for elements 32..48.
            var bitMask1 = 0

            // Every local starts as null so that an element never delivered stays null. The four
            // required fields are checked only when the object is built.
            var _id: Id? = null
            var _identifier: Identifier? = null


            var _maritalStatus: MaritalStatusValueSet? = null
            var _contact: List<CuraCitizenContact>? = null

            var _multipleBirthBoolean: Boolean? = null
            var _address: List<CuraCitizenAddress>? = null

            var _birthDate: LocalDate? = null
            var _ageInYears: Period? = null

            var _language: List<CuraCitizenLanguage>? = null
            var _photo: List<DFAttachement>? = null

            var _civicRegisterExpired: LocalDate? = null
            var _activeClearanceLevel: String? = null
            var _activeClearanceLevelAuthority: Coding? = null
            var _careSource: List<CuraCitizenCareSource>? = null
            var _covidStatus: List<CuraCitizenCovidStatus>? = null
            var _deceasedHistory: List<CuraCitizenDecease>? = null
            var _deceased: CuraCitizenDecease? = null
            var _deceasedDecision: LocalDateTime? = null
            var _decisions: List<CuraDecision>? = null
            var _decision: Coding? = null
            var _documents: List<CuraCitizenDocument>? = null

            var _gender: AdministrativeGenderEnum? = null
            var _genderFreeText: String? = null
            var _generalPractitioner: Reference? = null

            var _stateIdentifier: Identifier? = null
            var _isFictive : Boolean? = null
            var _isInternational : Boolean? = null
            var _isStateCitizen : Boolean? = null
            var _careHomeType: CitizenHomeTypeValueSet? = null
            var _boroughCodeBirth: Coding? = null
            var _granularity: Int? = null

            var _constituent: List<DFExtensionModel<List<CuraCitizenFinance>>>? = null

            var _languageForWritten: MaritalStatusCodesEnum? = null
            var _languageForSpoken: LocalDate? = null
            var _nationality: Coding? = null
            var _ethnicity: Coding? = null


            var _multipleBirthInteger: List<CuraCitizenIntegerMultiBirth>? = null



            var _organisation: Reference? = null
            var _organisationVisitation: Boolean? = null
            var _scheduleDate: LocalDate? = null
            var _primaryReference: String? = null
            var _selectedForVaccination: Boolean? = null

            var _readableName: String? = null
            var _lastUpdateTime: LocalDateTime? = null

            var _reportCreationDate: LocalDateTime? = null
            var _reportFacility: Coding? = null
            var _reportPeriod: List<DFExtensionModel<LocalDateTime>>? = null
            var _reportTemplate: String? = null

            var _metaInformation: MetaInformation? = null

            // This branch runs only when the format promises to deliver every element exactly once
            // in descriptor order. So it reads all 49 indices in a row without asking for the next
            // index. It has to stay in step with the descriptor. A skipped or swapped index here
            // would hand one field's data to another field's serializer.
            if (compositeDecoder.decodeSequentially()) {
                // Index 0 is the first constructor parameter. Sequential decoding starts here and
                // must end at 48.
                _id = compositeDecoder.decodeSerializableElement(descriptor, 0, Id)
                bitMask0 = bitMask0 or 1
                _identifier = compositeDecoder.decodeSerializableElement(descriptor, 1, Identifier)
                bitMask0 = bitMask0 or ( 1 shl 1)

                _maritalStatus = compositeDecoder.decodeSerializableElement(descriptor, 2, MaritalStatusValueSet.Serializer)
                bitMask0 = bitMask0 or ( 1 shl 2)
                // The list itself is read with the non-nullable call because contact is a non-null
                // List. An explicit null in the input is therefore rejected by the decoder instead
                // of becoming an empty list.
                _contact = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(CuraCitizenContact.Serializer))
                bitMask0 = bitMask0 or ( 1 shl 3)



                // From index 4 on, every element is nullable. The nullable call lets an explicit
                // null in the input decode to null instead of failing inside the element
                // serializer.
                _multipleBirthBoolean = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer())
                bitMask0 = bitMask0 or ( 1 shl 4)
                _address =  compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ListSerializer(
                    CuraCitizenAddress.Serializer))
                bitMask0 = bitMask0 or ( 1 shl 5 )

                // Dates are read with the kotlinx-datetime LocalDateSerializer, so the text form
                // must be an ISO-8601 calendar date such as 2020-01-31.
                _birthDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, LocalDateSerializer)
                bitMask0 = bitMask0 or ( 1 shl 6)
                _ageInYears = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Period.serializer())
                bitMask0 = bitMask0 or ( 1 shl 7)

                _language = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ListSerializer(
                    CuraCitizenLanguage.Serializer))
                bitMask0 = bitMask0 or ( 1 shl 8 )
                _photo =  compositeDecoder.decodeNullableSerializableElement(descriptor, 9, ListSerializer(
                    DFAttachement.Serializer))
                bitMask0 = bitMask0 or ( 1 shl 9 )

                _civicRegisterExpired = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, LocalDateSerializer)
                bitMask0 = bitMask0 or ( 1 shl 10)
                _activeClearanceLevel = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer())
                bitMask0 = bitMask0 or ( 1 shl 11)
                _activeClearanceLevelAuthority = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Coding.Serializer)
                bitMask0 = bitMask0 or ( 1 shl 12)
                _careSource = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ListSerializer(CuraCitizenCareSource.Serializer))
                bitMask0 = bitMask0 or (1 shl 13)

                _covidStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, ListSerializer(CuraCitizenCovidStatus.Serializer))
                bitMask0 = bitMask0 or (1 shl 14)

                _deceasedHistory = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, ListSerializer(CuraCitizenDecease.Serializer))
                bitMask0 = bitMask0 or (1 shl 15)


                _deceased = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, CuraCitizenDecease.Serializer)
                bitMask0 = bitMask0 or (1 shl 16)

                // LocalDateTimeSerializer expects an ISO-8601 date-time without an offset, such as
                // 2020-01-31T10:15.
                _deceasedDecision = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, LocalDateTimeSerializer)
                bitMask0 = bitMask0 or (1 shl 17)

                _decisions = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, ListSerializer(CuraDecision.Serializer))
                bitMask0 = bitMask0 or (1 shl 18)

                _decision = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, Coding.Serializer)
                bitMask0 = bitMask0 or (1 shl 19)

                _documents = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, ListSerializer(CuraCitizenDocument.Serializer))
                bitMask0 = bitMask0 or (1 shl 20)

                _gender= compositeDecoder.decodeNullableSerializableElement(descriptor, 21, AdministrativeGenderEnum.Serializer)
                bitMask0 = bitMask0 or (1 shl 21)

                _genderFreeText = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, String.serializer())
                bitMask0 = bitMask0 or (1 shl 22)

                _generalPractitioner = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, Reference.Serializer)
                bitMask0 = bitMask0 or (1 shl 23)

                _stateIdentifier= compositeDecoder.decodeNullableSerializableElement(descriptor, 24, Identifier.Serializer)
                bitMask0 = bitMask0 or (1 shl 24)

                _isFictive = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer())
                bitMask0 = bitMask0 or (1 shl 25)

                _isInternational = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, Boolean.serializer())
                bitMask0 = bitMask0 or (1 shl 26)

                _isStateCitizen = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, Boolean.serializer())
                bitMask0 = bitMask0 or (1 shl 27)

                _careHomeType= compositeDecoder.decodeNullableSerializableElement(descriptor, 28, CitizenHomeTypeValueSet.Serializer)
                bitMask0 = bitMask0 or (1 shl 28)

                _boroughCodeBirth= compositeDecoder.decodeNullableSerializableElement(descriptor, 29, Coding.Serializer)
                bitMask0 = bitMask0 or (1 shl 29)

                // Granularity is an Int, so any numeric value outside the Int range fails inside
                // the Int serializer.
                _granularity = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, Int.serializer())
                bitMask0 = bitMask0 or (1 shl 30)


                // The serializer is built from the inside out. The list of finance entries is
                // wrapped in an extension model, and that is wrapped in a list, matching
                // List<DFExtensionModel<List<CuraCitizenFinance>>>.
                _constituent = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, ListSerializer(
                    DFExtensionModel.serializer(ListSerializer(CuraCitizenFinance.Serializer))))
                // Index 31 uses the top bit of a 32-bit Int, so bitMask0 turns negative once this
                // bit is set. For example, all 32 bits set gives -1. This is still a valid bit
                // set, which is why the mask is split at 32.
                bitMask0 = bitMask0 or (1 shl 31)


                _languageForWritten = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, MaritalStatusCodesEnum.Serializer)
                // Indices from 32 on go into bitMask1 at bit (index - 32). So 32 maps to bit 0, 40
                // to bit 8 and 48 to bit 16. The shift amounts must keep this offset when fields
                // are added.
                bitMask1 = bitMask1 or 1

                _languageForSpoken= compositeDecoder.decodeNullableSerializableElement(descriptor, 33, LocalDateSerializer)
                bitMask1 = bitMask1 or (1 shl 1)

                _nationality= compositeDecoder.decodeNullableSerializableElement(descriptor, 34, Coding.Serializer)
                bitMask1 = bitMask1 or (1 shl 2)
                _ethnicity= compositeDecoder.decodeNullableSerializableElement(descriptor, 35, Coding.Serializer)
                bitMask1 = bitMask1 or (1 shl 3)


                _multipleBirthInteger = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, ListSerializer(CuraCitizenIntegerMultiBirth.Serializer))
                bitMask1 = bitMask1 or (1 shl 4)


                _organisation= compositeDecoder.decodeNullableSerializableElement(descriptor, 37, Reference.Serializer)
                bitMask1 = bitMask1 or (1 shl 5)

                _organisationVisitation = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, Boolean.serializer())
                bitMask1 = bitMask1 or (1 shl 6)

                _scheduleDate= compositeDecoder.decodeNullableSerializableElement(descriptor, 39, LocalDateSerializer)
                bitMask1 = bitMask1 or (1 shl 7)

                _primaryReference = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, String.serializer())
                bitMask1 = bitMask1 or (1 shl 8)
                _selectedForVaccination = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, Boolean.serializer())
                bitMask1 = bitMask1 or (1 shl 9)


                _readableName= compositeDecoder.decodeNullableSerializableElement(descriptor, 42, String.serializer())
                bitMask1 = bitMask1 or (1 shl 10)

                _lastUpdateTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, LocalDateTimeSerializer)
                bitMask1 = bitMask1 or (1 shl 11)


                _reportCreationDate= compositeDecoder.decodeNullableSerializableElement(descriptor, 44, LocalDateTimeSerializer)
                bitMask1 = bitMask1 or (1 shl 12)
                _reportFacility = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, Coding.Serializer)
                bitMask1 = bitMask1 or (1 shl 13)
                // Each report period entry is an extension model carrying a LocalDateTime, decoded
                // with the kotlinx-datetime serializer for that type.
                _reportPeriod= compositeDecoder.decodeNullableSerializableElement(descriptor, 46,ListSerializer(DFExtensionModel.serializer(LocalDateTimeSerializer)))
                bitMask1 = bitMask1 or (1 shl 14)
                _reportTemplate = compositeDecoder.decodeNullableSerializableElement(descriptor, 47 , String.serializer())
                bitMask1 = bitMask1 or ( 1 shl 15)


                _metaInformation = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, MetaInformation.Serializer)
                bitMask1 = bitMask1 or (1 shl 16)

            } else {
                 // In the general case elements can arrive in any order, and any of them may be
                 // absent. Absent elements leave their local at null. If the same index appears
                 // twice, the later value overwrites the earlier one and the mask bit is simply
                 // set again.
                 loop@ while(true) {

                    val index = compositeDecoder.decodeElementIndex(descriptor)
                    // Any index outside 0..48 that is not DECODE_DONE ends decoding with a
                    // SerializationException. Whether unknown input keys reach this point is up to
                    // the format's own handling of unknown names.
                    when(index) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The id element uses Id.Serializer here, while the sequential branch
                            // passes Id. Both are used as the strategy for index 0.
                            _id = compositeDecoder.decodeSerializableElement(descriptor, 0, Id.Serializer)
                            bitMask0 = bitMask0 or 1
                        }

                        1 -> {
                            _identifier = compositeDecoder.decodeSerializableElement(descriptor, 1, Identifier)
                            bitMask0 = bitMask0 or ( 1 shl 1)
                        }
                        2 -> {
                            _maritalStatus = compositeDecoder.decodeSerializableElement(descriptor, 2, MaritalStatusValueSet.Serializer)
                            bitMask0 = bitMask0 or ( 1 shl 2)
                        }
                        3 -> {
                            // As in the sequential branch, contact is read as non-nullable, so an
                            // explicit null fails here. A missing contact only fails later at the
                            // !! in the constructor call.
                            _contact = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(CuraCitizenContact.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 3)
                        }
                        4 -> {
                            _multipleBirthBoolean = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer())
                            bitMask0 = bitMask0 or ( 1 shl 4)
                        }
                        5 -> {
                            _address =  compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ListSerializer(
                                CuraCitizenAddress.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 5 )
                        }
                        6 -> {
                            _birthDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, LocalDateSerializer)
                            bitMask0 = bitMask0 or ( 1 shl 6)
                        }
                        7 -> {
                            _ageInYears = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Period.serializer())
                            bitMask0 = bitMask0 or ( 1 shl 7)
                        }
                        8 -> {
                            _language = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ListSerializer(
                                CuraCitizenLanguage.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 8 )
                        }
                        9 -> {
                            _photo =  compositeDecoder.decodeNullableSerializableElement(descriptor, 9, ListSerializer(
                                DFAttachement.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 9 )
                        }

                        10 -> {
                            _civicRegisterExpired = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, LocalDateSerializer)
                            bitMask0 = bitMask0 or ( 1 shl 10)
                        }
                        11 -> {
                            _activeClearanceLevel = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer())
                            bitMask0 = bitMask0 or ( 1 shl 11)
                        }
                        12 -> {
                            _activeClearanceLevelAuthority = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Coding.Serializer)
                            bitMask0 = bitMask0 or ( 1 shl 12)
                        }

                        13 -> {
                            _careSource = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, ListSerializer(CuraCitizenCareSource.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 13)
                        }

                        14 -> {
                            _covidStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, ListSerializer(CuraCitizenCovidStatus.Serializer))
                            bitMask0 = bitMask0 or ( 1 shl 14)
                        }

                        15 -> {
                            _deceasedHistory = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, ListSerializer(CuraCitizenDecease.Serializer))
                            bitMask0 = bitMask0 or (1 shl 15)
                        }

                        16 -> {
                            _deceased = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, CuraCitizenDecease.Serializer)
                            bitMask0 = bitMask0 or (1 shl 16)
                        }

                        17 -> {
                            _deceasedDecision = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, LocalDateTimeSerializer)
                            bitMask0 = bitMask0 or (1 shl 17)
                        }

                        18 -> {
                            _decisions = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, ListSerializer(CuraDecision.Serializer))
                            bitMask0 = bitMask0 or (1 shl 18)
                        }

                        19 -> {
                            _decision = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, Coding.Serializer)
                            bitMask0 = bitMask0 or (1 shl 19)
                        }

                        20 -> {
                            _documents = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, ListSerializer(CuraCitizenDocument.Serializer))
                            bitMask0 = bitMask0 or (1 shl 20)
                        }

                        21 -> {
                            _gender = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, AdministrativeGenderEnum.Serializer)
                            bitMask0 = bitMask0 or (1 shl 21)
                        }

                        22 -> {
                            _genderFreeText = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, String.serializer())
                            bitMask0 = bitMask0 or (1 shl 22)
                        }

                        23 -> {
                            _generalPractitioner = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, Reference.Serializer)
                            bitMask0 = bitMask0 or (1 shl 23)
                        }

                        24 -> {
                            _stateIdentifier = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, Identifier.Serializer)
                            bitMask0 = bitMask0 or (1 shl 24)
                        }

                        25 -> {
                            _isFictive = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer())
                            bitMask0 = bitMask0 or (1 shl 25)
                        }

                        26 -> {
                            _isInternational = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, Boolean.serializer())
                            bitMask0 = bitMask0 or (1 shl 26)
                        }

                        27 -> {
                            _isStateCitizen = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, Boolean.serializer())
                            bitMask0 = bitMask0 or (1 shl 27)
                        }

                        28 -> {
                            _careHomeType = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, CitizenHomeTypeValueSet.Serializer)
                            bitMask0 = bitMask0 or (1 shl 28)
                        }

                        29 -> {
                            _boroughCodeBirth = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, Coding.Serializer)
                            bitMask0 = bitMask0 or (1 shl 29)
                        }

                        30 -> {
                            _granularity = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, Int.serializer())
                            bitMask0 = bitMask0 or (1 shl 30)
                        }

                        31 -> {
                            // This must build the same nested serializer as the sequential branch,
                            // or the two paths would accept different shapes for the same field.
                            _constituent = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, ListSerializer(DFExtensionModel.serializer(ListSerializer(
                                CuraCitizenFinance.Serializer))))
                            bitMask0 = bitMask0 or (1 shl 31)
                        }

                        32 -> {
                            _languageForWritten = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, MaritalStatusCodesEnum.Serializer)
                            // Same offset as the sequential path: index 32 sets bit 0 of bitMask1.
                            bitMask1 = bitMask1 or 1
                        }

                        33 -> {
                            _languageForSpoken = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, LocalDateSerializer)
                            bitMask1 = bitMask1 or (1 shl 1)
                        }

                        34 -> {
                            _nationality = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, Coding.Serializer)
                            bitMask1 = bitMask1 or (1 shl 2)
                        }

                        35 -> {
                            _ethnicity = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, Coding.Serializer)
                            bitMask1 = bitMask1 or (1 shl 3)
                        }

                        36 -> {
                            _multipleBirthInteger = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, ListSerializer(CuraCitizenIntegerMultiBirth.Serializer))
                            bitMask1 = bitMask1 or (1 shl 4)
                        }

                        37 -> {
                            _organisation = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, Reference.Serializer)
                            bitMask1 = bitMask1 or (1 shl 5)
                        }

                        38 -> {
                            _organisationVisitation = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, Boolean.serializer())
                            bitMask1 = bitMask1 or (1 shl 6)
                        }

                        39 -> {
                            _scheduleDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, LocalDateSerializer)
                            bitMask1 = bitMask1 or (1 shl 7)
                        }

                        40 -> {
                            _primaryReference = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, String.serializer())
                            bitMask1 = bitMask1 or (1 shl 8)
                        }

                        41 -> {
                            _selectedForVaccination = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, Boolean.serializer())
                            bitMask1 = bitMask1 or (1 shl 9)
                        }

                        42 -> {
                            _readableName = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, String.serializer())
                            bitMask1 = bitMask1 or (1 shl 10)
                        }

                        43 -> {
                            _lastUpdateTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, LocalDateTimeSerializer)
                            bitMask1 = bitMask1 or (1 shl 11)
                        }
                        44 -> {
                            _reportCreationDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, LocalDateTimeSerializer)
                            bitMask1 = bitMask1 or (1 shl 12)
                        }
                        45 -> {
                            _reportFacility = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, Coding.Serializer)
                            bitMask1 = bitMask1 or (1 shl 13)
                        }
                        46 -> {
                            _reportPeriod = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, ListSerializer(DFExtensionModel.serializer(LocalDateTimeSerializer)))
                            bitMask1 = bitMask1 or (1 shl 14)
                        }
                        47 -> {
                            _reportTemplate = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, String.serializer())
                            bitMask1 = bitMask1 or (1 shl 15)
                        }
                        48 -> {
                            _metaInformation = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, MetaInformation.Serializer)
                            // Index 48 is the last element, and 48 - 32 gives bit 16 of bitMask1.
                            bitMask1 = bitMask1 or (1 shl 16)
                        }

                        else -> throw SerializationException("An unknown field for index $index")




                    }
                }
            }
            // The structure must be closed only after all elements have been consumed. Formats use
            // this call to check and consume the closing of the object. Returning without it would
            // leave the decoder positioned inside the object.
            compositeDecoder.endStructure(descriptor)
            // Only id, identifier, maritalStatus and contact are forced non-null with !!. If any
            // of these four is missing from the input, construction fails with a
            // NullPointerException rather than a SerializationException. Every other field passes
            // through as null when it was absent or explicitly null.
            return CuraCitizen(
                _id!!,
                _identifier!!,
                _maritalStatus!!,
                _contact!!,
                _multipleBirthBoolean,
                _address ,
                _birthDate,
                _ageInYears,
                _language,
                _photo ,
                _civicRegisterExpired,
                _activeClearanceLevel,
                _activeClearanceLevelAuthority,
                _careSource ,
                _covidStatus ,
                _deceasedHistory,
                _deceased,
                _deceasedDecision,
                _decisions ,
                _decision ,
                _documents ,
                _gender ,
                _genderFreeText ,
                _generalPractitioner ,
                _stateIdentifier,
                _isFictive  ,
                _isInternational,
                _isStateCitizen  ,
                _careHomeType ,
                _boroughCodeBirth ,
                _granularity,
                _constituent ,
                _languageForWritten,
                _languageForSpoken  ,
                _nationality ,
                _ethnicity  ,
                _multipleBirthInteger,
                _organisation ,
                _organisationVisitation ,
                _scheduleDate ,
                _primaryReference ,
                _selectedForVaccination  ,
                _readableName ,
                _lastUpdateTime,
                _reportCreationDate,
                _reportFacility  ,
                _reportPeriod ,
                _reportTemplate ,
                _metaInformation ,
            )
        }
    }
}
