package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collection the bookmark can go to: its texts and image, its [postbackParams], and whether it is ticked. */
class BookmarkCollectionSelectionSnippetData(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val imageData: ImageData?,
    val postbackParams: String?,
    var selected: Boolean,
    /** The space the row keeps around itself in the sheet's list. */
    val spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData
