package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** Paddings and margins that the server sets for a snippet. No built code reads its fields yet. */
class LayoutConfigData : Serializable
