package com.zomato.loginkit.helpers

/** Where a sign-in starts from, and whether the answer should carry the user's preferences. */
class LoginOptions(
    @JvmField var source: String? = null,
    @JvmField var shouldIncludeUserPrefs: Boolean = false
)
