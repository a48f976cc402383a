package com.application.zomato.language

import java.io.Serializable

/** What the language sheet lists: its title and the languages to pick from. */
class LanguageBottomSheetData(
    val title: String?,
    val languages: List<Any>?
) : Serializable
