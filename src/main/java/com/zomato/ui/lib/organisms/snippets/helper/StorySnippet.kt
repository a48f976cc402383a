package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that opens stories when tapped (its data is the row's). */
interface StorySnippet : UniversalRvData
