package com.application.zomato.search.events.repository

import com.zomato.ui.atomiclib.data.text.TextData

/** What the events page was opened with: the text of its header ([headerData]). */
class EventsRepository(val headerData: TextData?)
