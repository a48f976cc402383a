package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** A border from the server ("border"). No built code reads its fields yet. */
class Border : Serializable
