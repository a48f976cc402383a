package com.application.zomato.tabbed.home

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction

/** Tells both the player container's own interaction and the full-screen floating video view. */
class FloatingFullVideoInteractionWrapper(
    containerInteraction: VideoViewVMInteraction,
    view: ZFloatingFullVideoView
) : VideoInteractionPair(containerInteraction, FloatingFullVideoInteraction(view))
