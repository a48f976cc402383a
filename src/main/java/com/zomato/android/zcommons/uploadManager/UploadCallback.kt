package com.zomato.android.zcommons.uploadManager

/** Hears the upload manager's uploads; the menu-cart view model is one. */
interface UploadCallback
