package com.zomato.ui.atomiclib.data.interfaces

/** The payload that redraws a permission row with the permission's state ([isGranted]). */
class PermissionPayload(val isGranted: Boolean)
