package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import java.io.Serializable

/** The page of a promo's details. */
class PromoDetailsFragment : Fragment() {
    /** What the page is opened with. */
    class InitModel : Serializable
}
