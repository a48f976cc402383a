package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository

/**
 * The model of the age consent sheet: its own [repository], the [interactionProvider] its taps go
 * to, and whether the user has already given consent.
 */
class AgeConsentViewModel(
    val repository: AgeConsentRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
    val consentGiven: Boolean
) : ViewModel()
