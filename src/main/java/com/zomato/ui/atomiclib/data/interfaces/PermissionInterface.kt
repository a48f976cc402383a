package com.zomato.ui.atomiclib.data.interfaces

/** A row that shows the state of a device permission (e.g. notifications) and redraws when it changes ([PermissionPayload]). */
interface PermissionInterface
