/*
 * Enumerates the kinds of review data as singleton objects, each carrying a distinct integer id
 * from 0 to 12.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

/**
 * Sealed, so a when over these objects can cover every kind without an else branch.
 */
sealed class InReviewDataTypes(val id: Int){
    object DriverLicense: InReviewDataTypes(0)
    object PhoneVerification: InReviewDataTypes(1)
    object BeautyLicense: InReviewDataTypes(2)
    object Address: InReviewDataTypes(3)
    object Avatar: InReviewDataTypes(4)
    object Bio: InReviewDataTypes(5)
    object PortfolioImage: InReviewDataTypes(6)
    object ProTitle: InReviewDataTypes(7)
    object BeautyLicenseRemoval: InReviewDataTypes(8)
    object BeautyLicenseUpdate: InReviewDataTypes(9)
    object AdditionalState: InReviewDataTypes(10)
    object ProTitleRemoval: InReviewDataTypes(11)
    object AddNewRejected: InReviewDataTypes(12)
}
