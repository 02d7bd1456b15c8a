package com.gallatro.usalinksystem.gallatro.utils.constants

/**
 * The universal links the app opens itself (see ActivityDeeplinkHandler).
 */
val DEEP_LINK_URLS = listOf(
    "https://beauty-booking.example/registration/continue",
    "https://beauty-booking.example/pro/registration/continue",
    "https://beauty-booking.example/contact-us",
    "https://hair-salon.example/contact-us"
)
