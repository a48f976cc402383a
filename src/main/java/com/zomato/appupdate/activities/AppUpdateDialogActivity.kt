package com.zomato.appupdate.activities

import androidx.appcompat.app.AppCompatActivity

/** The app update prompt shown as a dialog page; its close button goes back (closes it). */
class AppUpdateDialogActivity : AppCompatActivity()
