package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

/**
 * The item animator whose added rows grow from nothing and whose changed rows cross-fade, each
 * for [animationDuration].
 */
open class SqueezeItemAnimator(val animationDuration: Long = 300L) : ZBaseItemAnimator() {
    /** A changed row: the holder that leaves and the one that takes its place. */
    class ChangeInfo(var oldHolder: RecyclerView.ViewHolder?, var newHolder: RecyclerView.ViewHolder?)

    /** Batches of changes waiting for their animation. */
    val changesList = ArrayList<ArrayList<ChangeInfo>>()

    /** Changed rows whose animation runs. */
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** Cross-fades [changeInfo]'s rows: the old one fades out and the new one in, each over [animationDuration]. */
    fun animateChangeImpl(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let {
            changeAnimations.add(it)
            val anim = it.itemView.animate()
            anim.translationX(0f).translationY(0f).setDuration(animationDuration).alpha(0f)
                .setListener(FadeOutListener(this, changeInfo, anim, it.itemView)).start()
        }
        changeInfo.newHolder?.let {
            changeAnimations.add(it)
            val anim = it.itemView.animate()
            anim.translationX(0f).translationY(0f).setDuration(animationDuration).alpha(1f)
                .setListener(FadeInListener(this, changeInfo, anim, it.itemView)).start()
        }
    }

    override fun isRunning(): Boolean =
        changesList.isNotEmpty() || changeAnimations.isNotEmpty() || super.isRunning()
}
