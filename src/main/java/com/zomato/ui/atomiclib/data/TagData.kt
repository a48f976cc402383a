package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A tag that the server attaches to an item ("tag"). No built code reads its fields yet. */
class TagData : Serializable
