package com.application.zomato.brandreferral.view

import androidx.fragment.app.Fragment

/** The brand referral page's content; its back button goes back from the page. */
class BrandReferralFragment : Fragment()
