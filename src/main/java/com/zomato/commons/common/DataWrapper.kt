package com.zomato.commons.common

/**
 * Wraps a one-shot event value for LiveData, so the same value posted twice is seen twice.
 */
class DataWrapper<T>(val data: T)
