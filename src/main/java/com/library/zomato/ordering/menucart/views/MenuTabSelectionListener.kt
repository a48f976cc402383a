package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class MenuTabSelectionListener(val fragment: MenuFragment) : ZTabsLayout.TabSelectionListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        val fabItems = fragment.fabList ?: return
        // FAB entries are looked up by the tab's position. Tabs with no entry show no dialog.
        val fabItem = fabItems[tab.position] ?: return
        fragment.viewModel?.showFabDialog(fabItem)
    }
}
