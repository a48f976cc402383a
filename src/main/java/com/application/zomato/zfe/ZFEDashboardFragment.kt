package com.application.zomato.zfe

import androidx.fragment.app.Fragment

/** The ZFE (Zomato for Enterprise) dashboard page; its server actions are resolved in its activity. */
class ZFEDashboardFragment : Fragment()
