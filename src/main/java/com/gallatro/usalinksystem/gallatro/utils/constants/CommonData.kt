package com.gallatro.usalinksystem.gallatro.utils.constants

import com.gallatro.usalinksystem.gallatro.R

/**
 * The 22 vibe string resources are kept in display order. A position in this list can stand for a
 * vibe, so reordering or inserting entries changes what an existing position means.
 */
val vibeList = listOf(
    R.string.id_221155,
    R.string.id_221156,
    R.string.id_221157,
    R.string.id_221158,
    R.string.id_221159,
    R.string.id_221160,
    R.string.id_221161,
    R.string.id_221162,
    R.string.id_221163,
    R.string.id_221164,
    R.string.id_221165,
    R.string.id_221166,
    R.string.id_221167,
    R.string.id_221168,
    R.string.id_221169,
    R.string.id_221170,
    R.string.id_221171,
    R.string.id_221172,
    R.string.id_221173,
    R.string.id_221174,
    R.string.id_221175,
    R.string.id_221176
)

/**
 * Genders a service or a profile can name, by position: 0 male, 1 female, 2 non-binary. Services
 * and documents store the position, so the order must stay fixed.
 */
val genderList = listOf("Male", "Female", "Non-binary")

/** String resources of genderList, same positions. */
val genders = listOf(R.string.male, R.string.female, R.string.nonbinary)

/** Age groups a service is offered to, by position: 0 adults, 1 younger clients. */
val ageGroups = listOf("Adults", "Kids")

/**
 * Accessibility needs a client can declare; the saved value is the position in this list, so the
 * order must stay fixed.
 */
val accessibilityList = listOf(
    R.string.accessibility_wheelchair,
    R.string.accessibility_visual,
    R.string.accessibility_hearing,
    R.string.accessibility_service_animal
)
