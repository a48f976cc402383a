package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** A list's renderer of items of type [T] into holders of type [VH] (the [UniversalViewRenderer] of [T]). */
@Suppress("unused")
typealias ViewRenderer<T, VH> = UniversalViewRenderer<T>
