package com.zomato.ui.atomiclib.utils.rv.data

/** An update telling a list row to show or stop its loader. */
class LoadingPayload(val isLoading: Boolean?)
