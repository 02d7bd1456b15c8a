/*
 * Holds a recognition result that Gson builds from JSON through the SerializedName keys, and
 * converts it into an MSDriverLicense. Gson fills IdWareOCRResModel and its nested Document, where
 * each recognised field is a small record with a confidence score, the value that was read and
 * optional MRZ strings. toDriverLicense reads only the Value string of fifteen Document fields. It
 * turns dates into epoch milliseconds, gender into a position in genderList, and five location
 * fields into one Address. No state is kept, so the model can be converted any number of times
 * after deserialisation.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList
import org.joda.time.DateTime

/**
 * Top-level response wrapper. toDriverLicense never looks at status, errorMsg, fileName or
 * imageId, so a response with an error status is still converted from whatever document holds.
 */
data class IdWareOCRResModel(
    @SerializedName("Document")
    val document: Document,
    @SerializedName("ErrorMsg")
    val errorMsg: String?,
    @SerializedName("FileName")
    val fileName: String,
    @SerializedName("ImageId")
    val imageId: Int,
    @SerializedName("Status")
    val status: String
)
{
    /**
     * Builds the licence by position, so the argument order here must match the MSDriverLicense
     * constructor. A field that is absent from document becomes null. Two cases differ: gender
     * becomes -1 when nothing matches, and the address is either complete or null. A malformed
     * birth or expiry date lets IllegalArgumentException from DateTime.parse escape, so the caller
     * gets an exception instead of a licence; only the issued date falls back to null.
     */
    fun toDriverLicense(): MSDriverLicense {
        // DateTime.parse reads ISO-8601 text. "1990-05-17" becomes midnight of that day in the
        // default time zone, returned as epoch millis, while "05/17/1990" throws
        // IllegalArgumentException. For gender, indexOfFirst turns the first element of each
        // genderList entry into a string, compares it with the recognised value and returns that
        // entry's position. It returns -1 when the value is null or no entry matches, and an
        // earlier entry wins over a later one with the same first element.
        return MSDriverLicense(
            document.iDType?.value,
            document.state?.value,
            document.iD?.value,
            document.fullName?.value,
            try {
                // Address here is the package-level Address type, not Document.Address, because
                // Document's nested classes are not in scope from IdWareOCRResModel without the
                // Document prefix. Each !! throws NullPointerException when its field is absent,
                // so one missing value among address, city, state, zip and country makes the whole
                // address null. For example, a result with street, city, state and zip but no
                // country yields no address. The two nulls and the two 0.0 values are fixed and
                // never come from the result.
                Address(
                    document.address!!.value,
                    null,
                    document.city!!.value,
                    document.state!!.value,
                    document.zip!!.value,
                    null,
                    0.0,
                    0.0,
                    document.country!!.value
                )
            } catch (e: NullPointerException) {
                // A missing address part leaves only the address null, while the rest of the
                // licence is still built, unlike a malformed birth or expiry date.
                null
            },
            document.dOB?.let { DateTime.parse(it.value).millis },
            genderList.indexOfFirst { it.first().toString() == document.gender?.value },
            document.issued?.let { try { DateTime.parse(it.value).millis } catch (e: IllegalArgumentException) { null } },
            // The expiry date is parsed and passed on; unlike issued, an unreadable one throws, since a
            // null expiry (or birth date) would pass the licence's expiry (or age) check
            document.expires?.let { DateTime.parse(it.value).millis },
            document.firstName?.value,
            document.middleName?.value,
            document.familyName?.value
        )
    }

    /**
     * Gson sets properties reflectively and skips Kotlin's null checks. A key missing from the
     * JSON therefore leaves even a non-null-typed property such as eyes, hair or weight null at
     * runtime, and a missing Confidence reads as 0. Every property that toDriverLicense reads is
     * declared nullable and is reached through ?. or inside the guarded !! block.
     */
    data class Document(
        @SerializedName("Abbr3Country")
        val abbr3Country: Abbr3Country?,
        @SerializedName("AbbrCountry")
        val abbrCountry: AbbrCountry?,
        @SerializedName("Address")
        val address: Address?,
        @SerializedName("City")
        val city: City?,
        @SerializedName("Class")
        val classX: Class,
        @SerializedName("Country")
        val country: Country?,
        @SerializedName("DOB")
        val dOB: DOB?,
        @SerializedName("Expires")
        val expires: Expires?,
        @SerializedName("Eyes")
        val eyes: Eyes,
        @SerializedName("FamilyName")
        val familyName: FamilyName?,
        @SerializedName("FirstName")
        val firstName: FirstName?,
        @SerializedName("FullName")
        val fullName: FullName?,
        @SerializedName("Gender")
        val gender: Gender?,
        @SerializedName("Hair")
        val hair: Hair,
        @SerializedName("Height")
        val height: Height,
        @SerializedName("ID")
        val iD: ID?,
        @SerializedName("IDType")
        val iDType: IDType?,
        @SerializedName("Issued")
        val issued: Issued?,
        @SerializedName("MiddleName")
        val middleName: MiddleName?,
        @SerializedName("Picture")
        val picture: RecognizedValue?,
        @SerializedName("PrivateName")
        val privateName: PrivateName,
        @SerializedName("Signature")
        val signature: RecognizedValue?,
        @SerializedName("State")
        val state: State?,
        @SerializedName("Template")
        val template: RecognizedValue?,
        @SerializedName("Weight")
        val weight: Weight,
        @SerializedName("Zip")
        val zip: Zip?
    ) {
        // Every field record below has this same five-key shape, except RecognizedValue.
        // toDriverLicense uses only Value, so confidence and the MRZ strings are carried along but
        // never reach the licence; this record and AbbrCountry are not read at all.
        data class Abbr3Country(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class AbbrCountry(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Address(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class City(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        // Inside Document, the bare name Class now means this record instead of java.lang.Class.
        // The property is called classX and is still bound to the JSON key Class by
        // SerializedName.
        data class Class(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Country(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class DOB(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Expires(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Eyes(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class FamilyName(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class FirstName(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class FullName(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        // Value is matched against genderList with exact, case-sensitive string equality, so an
        // "m" does not match an entry that starts with 'M'.
        data class Gender(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Hair(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Height(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class ID(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class IDType(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        // This is the only date whose Value may be malformed without failing the conversion:
        // toDriverLicense catches the parse error and passes null.
        data class Issued(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class MiddleName(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        // Used for picture, signature and template. It has no VerifiedMRZ or VisualAndMRZCompare
        // property, so Gson ignores those keys if the JSON sends them. toDriverLicense reads none
        // of these three fields.
        data class RecognizedValue(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?
        )

        data class PrivateName(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class State(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        data class Weight(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )

        // Zip is one of the five values that must all be present before toDriverLicense builds an
        // address. Its Value string is passed on as it is, with no trimming or format check.
        data class Zip(
            @SerializedName("Confidence")
            val confidence: Int,
            @SerializedName("Value")
            val value: String,
            @SerializedName("ValueMRZ")
            val valueMRZ: String?,
            @SerializedName("VerifiedMRZ")
            val verifiedMRZ: String?,
            @SerializedName("VisualAndMRZCompare")
            val visualAndMRZCompare: String?
        )
    }
}
