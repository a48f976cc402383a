package com.zomato.ui.atomiclib.utils.rv.data

/** A list row that can show a loader over itself: it takes [LoadingPayload] updates. */
interface LoadingPayloadHolder
