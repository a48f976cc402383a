package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** The data of a server action (what an ActionItemData's type acts on). */
interface ActionData : Serializable
