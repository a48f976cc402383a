package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData

/** Gives the address a recorded audio instruction is uploaded to; null while there is none. */
interface UploadUrlProvider {
    fun getUploadUrlLD(): LiveData<String>?
}
