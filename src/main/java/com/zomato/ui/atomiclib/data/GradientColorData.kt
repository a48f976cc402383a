package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A background gradient from the server ("bg_gradient"). No built code reads its fields yet. */
class GradientColorData : Serializable
