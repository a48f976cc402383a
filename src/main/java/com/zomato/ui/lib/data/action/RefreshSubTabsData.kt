package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The data of a "refresh_sub_tabs" action: it asks the home's sub-tabs to load again. */
class RefreshSubTabsData : Serializable
