package com.zomato.android.zcommons.footer

import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer

/** Whether a list ends in a footer once nothing more loads, and the footer's data. */
interface FooterProviderType2 {
    fun shouldShowFooter(): Boolean

    val footerData: UniversalFooterViewRenderer.FooterData?
}
