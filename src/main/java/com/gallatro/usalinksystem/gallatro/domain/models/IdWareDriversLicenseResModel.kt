/*
 * Maps the JSON reply of a license-image parsing service onto nested Gson data classes and
 * converts the parsed license into the app's MSDriverLicense. Gson fills ParseImageResult, which
 * holds the outcome flag, error text, reference, validation result and the DriverLicense. A caller
 * then invokes toDriverLicense on that DriverLicense. Date strings become epoch milliseconds
 * through Joda-Time, and the gender text becomes an index into genderList.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList
import org.joda.time.DateTime

/**
 * Gson sets fields by reflection, so any non-nullable property here can still hold null when its
 * key is missing from the JSON.
 */
data class IdWareDriversLicenseResModel(
    @SerializedName("ParseImageResult")
    val parseImageResult: ParseImageResult
) {
    /**
     * Carries both the outcome fields and the license, so callers can read success and
     * errorMessage before trusting driverLicense.
     */
    data class ParseImageResult(
        @SerializedName("DriverLicense")
        val driverLicense: DriverLicense,
        @SerializedName("ErrorMessage")
        val errorMessage: String,
        @SerializedName("Reference")
        val reference: String,
        @SerializedName("Success")
        val success: Boolean,
        @SerializedName("ValidationCode")
        val validationCode: ValidationCode
    ) {
        /**
         * The properties typed Any accept whatever JSON value arrives, such as a string, number,
         * boolean or null, in Gson's default mapping. Only the three date fields are declared
         * nullable, and toDriverLicense checks those three for null or empty.
         */
        data class DriverLicense(
            @SerializedName("Address1")
            val address1: String,
            @SerializedName("Address2")
            val address2: String,
            @SerializedName("Birthdate")
            val birthdate: String?,
            @SerializedName("CardRevisionDate")
            val cardRevisionDate: String,
            @SerializedName("City")
            val city: String,
            @SerializedName("ClassificationCode")
            val classificationCode: String,
            @SerializedName("ComplianceType")
            val complianceType: String,
            @SerializedName("Country")
            val country: String,
            @SerializedName("CountryCode")
            val countryCode: String,
            @SerializedName("DocumentType")
            val documentType: String,
            @SerializedName("EndorsementCodeDescription")
            val endorsementCodeDescription: String,
            @SerializedName("EndorsementsCode")
            val endorsementsCode: String,
            @SerializedName("ExpirationDate")
            val expirationDate: String?,
            @SerializedName("EyeColor")
            val eyeColor: String,
            @SerializedName("FirstName")
            val firstName: String,
            @SerializedName("FullName")
            val fullName: String,
            @SerializedName("Gender")
            val gender: String,
            @SerializedName("HAZMATExpDate")
            val hAZMATExpDate: Any,
            @SerializedName("HairColor")
            val hairColor: String,
            @SerializedName("Height")
            val height: String,
            @SerializedName("IIN")
            val iIN: String,
            @SerializedName("IssueDate")
            val issueDate: String?,
            @SerializedName("IssuedBy")
            val issuedBy: String,
            @SerializedName("JurisdictionCode")
            val jurisdictionCode: String,
            @SerializedName("LastName")
            val lastName: String,
            @SerializedName("LicenseNumber")
            val licenseNumber: String,
            @SerializedName("LimitedDurationDocument")
            val limitedDurationDocument: Any,
            @SerializedName("MiddleName")
            val middleName: String,
            @SerializedName("NamePrefix")
            val namePrefix: String,
            @SerializedName("NameSuffix")
            val nameSuffix: String,
            @SerializedName("OrganDonor")
            val organDonor: Any,
            @SerializedName("PostalCode")
            val postalCode: String,
            @SerializedName("Race")
            val race: String,
            @SerializedName("RestrictionCode")
            val restrictionCode: String,
            @SerializedName("RestrictionCodeDescription")
            val restrictionCodeDescription: String,
            @SerializedName("VehicleClassCode")
            val vehicleClassCode: String,
            @SerializedName("VehicleClassCodeDescription")
            val vehicleClassCodeDescription: String,
            @SerializedName("Veteran")
            val veteran: Any,
            @SerializedName("WeightKG")
            val weightKG: String,
            @SerializedName("WeightLBS")
            val weightLBS: String
        ){
            // Builds the domain license field by field. Names, number, type and issuing authority
            // are copied as-is; address, dates and gender are derived below. An unparsable date
            // string throws from Joda-Time, and nothing here catches it.
            fun toDriverLicense(): MSDriverLicense {
                // Address stays null if its construction fails, so the license is still returned,
                // just without an address.
                var address: Address? = null
                try {
                    // Only address1, city, countryCode, postalCode and country come from the
                    // response. The other slots get null or 0.0.
                    address = Address(
                        this.address1,
                        null,
                        this.city,
                        this.countryCode,
                        this.postalCode,
                        null,
                        0.0,
                        0.0,
                        this.country
                    )
                } catch (e: NullPointerException) {

                }
                // A null or empty birthdate leaves dob null. Otherwise the string is converted
                // through Joda's ISO parser. For example, "1990-05-17" has no offset, so it
                // becomes midnight in the device's default zone, and the millis depend on that
                // zone.
                var birthday: Long? = null
                if (!this.birthdate.isNullOrEmpty()) {
                    birthday = DateTime(birthdate).millis
                }
                // Handled the same way as the birthdate: null or "" gives null, and an ISO string
                // gives its millis.
                var issuedDate: Long? = null
                if (!this.issueDate.isNullOrEmpty()) {
                    issuedDate = DateTime.parse(this.issueDate).millis
                }
                // This local shadows the property of the same name. The condition and the parse
                // read this.expirationDate, so they still test the raw string.
                var expirationDate: Long? = null
                if (!this.expirationDate.isNullOrEmpty()) {
                    expirationDate = DateTime.parse(this.expirationDate).millis
                }
                // Gender is matched case-insensitively against genderList. For example, "f"
                // matches an entry "F" at its index. indexOfFirst returns -1 when no entry
                // matches, including an empty string.
                return MSDriverLicense(
                    idType = this.documentType,
                    state = this.issuedBy,
                    idNumber = this.licenseNumber,
                    fullName = this.fullName,
                    address = address,
                    dob = birthday,
                    gender =  genderList.indexOfFirst { it.uppercase() == this.gender.uppercase() },
                    iss = issuedDate,
                    exp = expirationDate,
                    firstName = this.firstName,
                    middleName = this.middleName,
                    lastName = this.lastName
                )
            }
        }
        /**
         * The errors list is untyped, so its entries take Gson's default shapes. isValid is read
         * directly as a boolean.
         */
        data class ValidationCode(
            @SerializedName("Errors")
            val errors: List<Any>,
            @SerializedName("IsValid")
            val isValid: Boolean
        )
    }
}
