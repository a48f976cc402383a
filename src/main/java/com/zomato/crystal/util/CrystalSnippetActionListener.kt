package com.zomato.crystal.util

/**
 * The screen that the order-tracking snippets' actions reach: its snippet interaction provider
 * ([CrystalSnippetInteractionProviderV2Impl]) runs them.
 */
interface CrystalSnippetActionListener
