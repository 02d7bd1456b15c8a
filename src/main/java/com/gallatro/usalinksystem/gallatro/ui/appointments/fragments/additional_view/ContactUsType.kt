/*
 * Defines a closed set of contact channels: email, SMS and phone.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

sealed class ContactUsType {
    object Email: ContactUsType()
    object SMS: ContactUsType()
    object Phone: ContactUsType()
}
