package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Puts the type-69 snippet with [id] back to how it was sent. */
class V2Type69ResetPayload(val id: String?)
