package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Any item that a snippet list shows.
 */
interface UniversalRvData
