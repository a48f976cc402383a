package com.zomato.android.zcommons.aerobar.database

import android.content.Context

/** The store of the live orders kept on the device, for the screen ([context]) that lists them. */
class BackUpActiveOrderDBWrapper(val context: Context)
