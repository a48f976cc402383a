package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Updates the type-69 snippet with [id] in place. */
class V2Type69UpdatePayload(val id: String?)
