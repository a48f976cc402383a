package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The state of a server call that a menu row waits on. */
class CallServerStateData : Serializable
