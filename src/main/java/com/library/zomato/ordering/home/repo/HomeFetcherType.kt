package com.library.zomato.ordering.home.repo

import java.io.Serializable

/** Which source a home list loads from ([HOME_API]: the home page of the search API). */
sealed class HomeFetcherType : Serializable {
    object HOME_API : HomeFetcherType()
}
