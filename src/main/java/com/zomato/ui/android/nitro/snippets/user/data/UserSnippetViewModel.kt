package com.zomato.ui.android.nitro.snippets.user.data

/** The model of a user snippet (a user's row: picture, name, stats); its taps carry no action. */
class UserSnippetViewModel
