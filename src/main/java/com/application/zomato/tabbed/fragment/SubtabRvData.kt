package com.application.zomato.tabbed.fragment

import com.zomato.android.zcommons.tabbed.data.Subtab
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of a tab's page: one of its subtabs, with its spacing. */
class SubtabRvData(
    val subtab: Subtab,
    override val spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, SpacingConfigurationHolder
