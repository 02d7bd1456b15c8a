// Third-party HTTP APIs the app calls, stood in by the same server: Google reverse geocoding (a small local address
// table, nearest match) and IdWare driver's-licence parsing (the PDF417 barcode on the licence's back, AAMVA format).
package com.gallatro.usalinksystem.gallatro.stubserver

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Reader
import java.io.ByteArrayInputStream
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO
import okhttp3.MultipartReader
import okio.Buffer

/** What a licence barcode says (AAMVA data elements), dates as ISO yyyy-MM-dd. */
class Licence(val number: String, val first: String, val last: String, val middle: String, val dob: String?, val issued: String?,
              val expires: String?, val street: String, val city: String, val state: String, val zip: String, val sex: String) {
    fun millis(date: String?): Long? = date?.let { LocalDate.parse(it).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }

    /** The app's IdentityCard (BaseUser.dl). */
    fun toIdentityCard(front: String?, back: String?): Doc = doc(
        "address" to doc("address" to street, "city" to city, "state" to state, "zip" to zip, "lat" to 0.0, "lng" to 0.0, "country" to "US"),
        "idType" to "DL", "state" to state, "idNumber" to number, "fullName" to listOf(first, middle, last).filter { it.isNotEmpty() }.joinToString(" "),
        "firstName" to first, "lastName" to last, "middleName" to middle, "dob" to millis(dob), "iss" to millis(issued), "exp" to millis(expires),
        "dlFront" to front, "dlBack" to back)
}

/** Reads the licence from an uploaded file: a barcode image, or the barcode's text itself; null when it cannot be read. */
internal fun parseLicence(bytes: ByteArray): Licence? {
    val text = runCatching {
        val image = ImageIO.read(ByteArrayInputStream(bytes))!!
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.PDF_417))
        PDF417Reader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))), hints).text
    }.getOrNull() ?: String(bytes, Charsets.UTF_8).takeIf { it.contains("ANSI") && it.contains("DAQ") } ?: return null
    fun field(code: String) = Regex("(?:^|[\\n\\r\\u001e]|DL)$code([^\\n\\r\\u001e]*)").find(text)?.groupValues?.get(1)?.trim().orEmpty()
    // US licences write dates MMDDCCYY, Canadian ones CCYYMMDD.
    fun date(code: String) = field(code).takeIf { it.length == 8 && it.all(Char::isDigit) }?.let {
        if (it.startsWith("19") || it.startsWith("20")) "${it.take(4)}-${it.substring(4, 6)}-${it.takeLast(2)}" else "${it.takeLast(4)}-${it.take(2)}-${it.substring(2, 4)}"
    }
    val number = field("DAQ").ifEmpty { return null }
    val full = field("DAA").split(',', ' ').filter { it.isNotEmpty() }
    return Licence(number, field("DAC").ifEmpty { field("DCT").substringBefore(' ').ifEmpty { full.getOrElse(1) { "" } } },
        field("DCS").ifEmpty { full.getOrElse(0) { "" } }, field("DAD"), date("DBB"), date("DBD"), date("DBA"),
        field("DAG"), field("DAI"), field("DAJ"), field("DAK").take(5), when (field("DBC")) { "1", "M" -> "Male"; "2", "F" -> "Female"; else -> "" })
}

private class Place(val number: String, val route: String, val routeShort: String, val city: String, val county: String, val state: String, val stateName: String,
                    val zip: String, val lat: Double, val lng: Double)

private val PLACES = listOf(
    Place("1450", "2nd Street", "2nd St", "Santa Monica", "Los Angeles County", "CA", "California", "90401", 34.0142, -118.4965),
    Place("8500", "Sunset Boulevard", "Sunset Blvd", "West Hollywood", "Los Angeles County", "CA", "California", "90069", 34.0901, -118.3815),
    Place("9300", "Culver Boulevard", "Culver Blvd", "Culver City", "Los Angeles County", "CA", "California", "90232", 34.0211, -118.3965),
    Place("200", "North Spring Street", "N Spring St", "Los Angeles", "Los Angeles County", "CA", "California", "90012", 34.0537, -118.2427),
    Place("1", "Dr Carlton B Goodlett Place", "Dr Carlton B Goodlett Pl", "San Francisco", "San Francisco County", "CA", "California", "94102", 37.7793, -122.4193),
    Place("5", "West 21st Street", "W 21st St", "New York", "New York County", "NY", "New York", "10010", 40.7411, -73.9920),
    Place("350", "5th Avenue", "5th Ave", "New York", "New York County", "NY", "New York", "10118", 40.7484, -73.9857),
    Place("1100", "Congress Avenue", "Congress Ave", "Austin", "Travis County", "TX", "Texas", "78701", 30.2747, -97.7404),
    Place("1001", "Brickell Bay Drive", "Brickell Bay Dr", "Miami", "Miami-Dade County", "FL", "Florida", "33131", 25.7650, -80.1900))

/** Places farther than this from every known address are not found. */
private const val GEOCODE_RADIUS_METERS = 50_000.0

internal fun StubServer.thirdPartyRoutes() {
    on("GET", "maps/api/geocode/json", auth = false) {
        val (lat, lng) = query["latlng"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?: return@on json(doc("results" to emptyList<Doc>(), "status" to "INVALID_REQUEST"))
        // Any non-blank key is accepted without a check, while Google answers REQUEST_DENIED for a
        // key that is not valid.
        if (query["key"].isNullOrBlank()) return@on json(doc("results" to emptyList<Doc>(), "status" to "REQUEST_DENIED", "error_message" to "You must use an API key."))
        val here = doc("lat" to lat, "lng" to lng)
        // This gives at most one result: the nearest fixed address within 50 km, always typed
        // street_address with location_type ROOFTOP. Google returns several results for a point,
        // from the street address out through locality, state and country, each with the location
        // type that fits it.
        val near = PLACES.minBy { World.distanceMeters(here, doc("lat" to it.lat, "lng" to it.lng)) }
            .takeIf { World.distanceMeters(here, doc("lat" to it.lat, "lng" to it.lng)) <= GEOCODE_RADIUS_METERS }
            ?: return@on json(doc("results" to emptyList<Doc>(), "status" to "ZERO_RESULTS"))
        fun part(long: String, short: String, vararg types: String) = doc("long_name" to long, "short_name" to short, "types" to types.toList())
        json(doc("status" to "OK", "results" to listOf(doc(
            "address_components" to listOf(part(near.number, near.number, "street_number"), part(near.route, near.routeShort, "route"),
                part(near.city, near.city, "locality", "political"), part(near.county, near.county, "administrative_area_level_2", "political"),
                part(near.stateName, near.state, "administrative_area_level_1", "political"), part("United States", "US", "country", "political"),
                part(near.zip, near.zip, "postal_code")),
            "formatted_address" to "${near.number} ${near.routeShort}, ${near.city}, ${near.state} ${near.zip}, USA",
            "geometry" to doc("location" to doc("lat" to near.lat, "lng" to near.lng), "location_type" to "ROOFTOP"),
            "place_id" to "place-${near.zip}-${near.number}", "types" to listOf("street_address")))))
    }

    // IdWare licence parser: JSON {authKey, data: base64 image of the licence's back}.
    on("POST", "DriverLicenseParserRest.svc/ParseImage", auth = false) {
        if (json.s("authKey") == null) return@on fail(401, "authKey")
        val reference = world.newId()
        val bytes = json.s("data")?.let { runCatching { java.util.Base64.getMimeDecoder().decode(it) }.getOrNull() }
        val lic = bytes?.let { parseLicence(it) }
            ?: return@on json(doc("ParseImageResult" to doc("DriverLicense" to null, "ErrorMessage" to "No driver license barcode was recognized in the image.",
                "Reference" to reference, "Success" to false, "ValidationCode" to doc("Errors" to listOf("BarcodeNotFound"), "IsValid" to false))))
        json(doc("ParseImageResult" to doc("DriverLicense" to doc(
            "Address1" to lic.street, "Address2" to "", "Birthdate" to lic.dob, "CardRevisionDate" to "", "City" to lic.city, "ClassificationCode" to "",
            "ComplianceType" to "", "Country" to "USA", "CountryCode" to lic.state, "DocumentType" to "DL", "EndorsementCodeDescription" to "",
            "EndorsementsCode" to "", "ExpirationDate" to lic.expires, "EyeColor" to "", "FirstName" to lic.first,
            "FullName" to listOf(lic.first, lic.middle, lic.last).filter { it.isNotEmpty() }.joinToString(" "), "Gender" to lic.sex, "HAZMATExpDate" to "",
            "HairColor" to "", "Height" to "", "IIN" to "", "IssueDate" to lic.issued, "IssuedBy" to lic.state, "JurisdictionCode" to lic.state,
            "LastName" to lic.last, "LicenseNumber" to lic.number, "LimitedDurationDocument" to "", "MiddleName" to lic.middle, "NamePrefix" to "",
            "NameSuffix" to "", "OrganDonor" to "", "PostalCode" to lic.zip, "Race" to "", "RestrictionCode" to "", "RestrictionCodeDescription" to "",
            "VehicleClassCode" to "", "VehicleClassCodeDescription" to "", "Veteran" to "", "WeightKG" to "", "WeightLBS" to ""),
            "ErrorMessage" to "", "Reference" to reference, "Success" to true, "ValidationCode" to doc("Errors" to emptyList<String>(), "IsValid" to true))))
    }

    // IdWare OCR: multipart with the image file; one result per image.
    on("POST", "api/ocr/recognize", auth = false) {
        if (headers["ApiKey"].isNullOrBlank()) return@on fail(401, "ApiKey")
        val boundary = headers["Content-Type"]?.substringAfter("boundary=", "")?.trim('"') ?: ""
        var name = "image"
        var bytes: ByteArray? = null
        runCatching {
            MultipartReader(Buffer().write(body), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    if (disposition.contains("name=\"image\"")) {
                        name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: name
                        bytes = part.body.readByteArray()
                    }
                }
            }
        }
        val lic = bytes?.let { parseLicence(it) }
        fun v(value: String?) = doc("Confidence" to 100, "Value" to value.orEmpty())
        val document = lic?.let {
            doc("AbbrCountry" to v("US"), "Abbr3Country" to v("USA"), "Address" to v(it.street), "City" to v(it.city), "Country" to v("United States"),
                "DOB" to v(it.dob), "Expires" to v(it.expires), "FamilyName" to v(it.last), "FirstName" to v(it.first), "MiddleName" to v(it.middle),
                "FullName" to v(listOf(it.first, it.middle, it.last).filter { s -> s.isNotEmpty() }.joinToString(" ")), "Gender" to v(it.sex),
                "ID" to v(it.number), "IDType" to v("DL"), "Issued" to v(it.issued), "State" to v(it.state), "Zip" to v(it.zip))
        }
        json(listOf(doc("Document" to document, "ErrorMsg" to if (lic == null) "Document not recognized" else null, "FileName" to name,
            "ImageId" to (world.images.size + 1), "Status" to if (lic == null) "Failed" else "Success")))
    }
}
