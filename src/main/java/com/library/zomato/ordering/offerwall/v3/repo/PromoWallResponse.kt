package com.library.zomato.ordering.offerwall.v3.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import java.io.Serializable

/** The offers page: its header, the offers ([offers] null when the server has none to show) and the bottom bar. */
class PromoWallResponse(
    @SerializedName("header")
    val header: PromoWallHeaderData? = null,
    @SerializedName("offers")
    val offers: List<PromoTicketSnippetType11Data>? = null,
    @SerializedName("bottom_container")
    val bottomContainer: PromoWallBottomContainerData? = null
) : Serializable

/** The offers page's header: its title. */
class PromoWallHeaderData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
