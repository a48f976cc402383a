package com.zomato.crystal.data

/** The texts that order tracking asks the app for: why the invoice download needs the storage permission. */
enum class StringResources { PERMISSION_MESSAGE_DOWNLOAD }
