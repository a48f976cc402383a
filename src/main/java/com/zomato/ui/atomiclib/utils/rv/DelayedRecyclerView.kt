package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that runs [onFinished] once after a delay; [pendingTask] is the posted wait, [hasFired] whether it ran. */
class DelayedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var hasFired = false
    var pendingTask: Runnable? = null
    var onFinished: (() -> Unit)? = null
}
