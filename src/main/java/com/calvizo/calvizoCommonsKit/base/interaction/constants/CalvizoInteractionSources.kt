package com.calvizo.calvizoCommonsKit.base.interaction.constants

/** The names of the places that snippet taps come from, as their interactions are tagged. */
object CalvizoInteractionSources {
    const val AGE_CONSENT_BOTTOM_SHEET = "age_consent_bottom_sheet"
}
