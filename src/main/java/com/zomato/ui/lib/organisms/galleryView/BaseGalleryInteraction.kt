package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1Contract
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH

/** What a gallery's pages tell its screen: taps on its image and video masthead pages. */
interface BaseGalleryInteraction : MastHeadType1Contract.Interaction, MastHeadVideoType1VH.Interaction
