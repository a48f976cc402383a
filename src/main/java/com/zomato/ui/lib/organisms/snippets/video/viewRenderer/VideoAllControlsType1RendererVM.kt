package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** The full-controls video view model of a rendered snippet, without an event listener. */
class VideoAllControlsType1RendererVM : VideoAllControlsType1VM(null)
