package com.zomato.crystal.util

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Spacing of the bottom sheet's list: its items span the sheet's width, [spacing] apart.
 */
class CrystalBottomSheetSpacingConfigurationProvider(
    spacing: Int,
    adapter: UniversalAdapter,
) : CrystalSpacingConfigurationProviderV2(spacing, adapter, 0)
