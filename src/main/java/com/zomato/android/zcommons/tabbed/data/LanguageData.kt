package com.zomato.android.zcommons.tabbed.data

/** A language the app can be shown in (the sign-in flow only holds a list of them so far). */
class LanguageData
