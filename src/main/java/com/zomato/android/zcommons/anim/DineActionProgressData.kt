package com.zomato.android.zcommons.anim

import java.io.Serializable

/** What a screen's progress animation shows while an order action (placing, paying …) runs. */
class DineActionProgressData : Serializable
