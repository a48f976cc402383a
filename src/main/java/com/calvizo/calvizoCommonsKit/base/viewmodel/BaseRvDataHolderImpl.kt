package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A view model that holds the rows ([T]) of a list and loads them ([loadData]); the retry of its
 * no-content view loads them again ([onRetryClick]).
 */
abstract class BaseRvDataHolderImpl<T> : ViewModel() {

    /** Loads the list's rows. */
    abstract fun loadData()

    companion object {
        /** The retry of [viewModel]'s no-content view was tapped: its rows load again. */
        @JvmStatic
        fun onRetryClick(viewModel: BaseRvDataHolderImpl<*>) = viewModel.loadData()
    }
}
