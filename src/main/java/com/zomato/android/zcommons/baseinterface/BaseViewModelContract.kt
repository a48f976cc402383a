package com.zomato.android.zcommons.baseinterface

/**
 * What every screen contract of the commons kit is: the view model side that a screen observes
 * (its LiveData) and calls (its loads and taps).
 */
interface BaseViewModelContract
