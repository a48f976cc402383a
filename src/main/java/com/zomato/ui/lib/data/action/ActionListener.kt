package com.zomato.ui.lib.data.action

/** The bounce-back snippet's actions on a list page (add, remove, scroll to, its offset and state). */
interface ActionListener {
    fun addBounceBackSnippet(addBounceBackSnippetData: AddBounceBackSnippetActionData?)

    fun removeBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData)

    fun clearBounceBackSnippet()

    fun scrollToBounceBack(actionData: ScrollToBounceBackSnippetActionData)

    fun hasBounceBackSnippet(rvname: String?): Boolean

    fun getBounceBackSnippetPosition(): Int

    fun getBounceBackOffset(): Int

    fun bounceBackOffset(): Int

    fun isBounceBackVisible(): Boolean

    fun onBounceBackStart()

    fun onBounceBackStop()

    fun resetBounceBack()
}
