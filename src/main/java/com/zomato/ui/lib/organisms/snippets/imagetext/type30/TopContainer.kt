package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import java.io.Serializable

/** The strip above an image-text type 30 snippet ("top_container"). No built code reads it yet. */
class TopContainer : Serializable
