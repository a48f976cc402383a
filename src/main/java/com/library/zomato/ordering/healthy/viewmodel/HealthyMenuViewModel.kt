package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.ViewModel

/** The healthy menu page's model; its retry loads the page's data again through [dataSource]. */
class HealthyMenuViewModel(val dataSource: DataSource) : ViewModel() {
    /** Where the page's data comes from. */
    interface DataSource {
        fun refreshData()
    }
}
