package com.zomato.zdatakit.userModals

import java.io.Serializable

/**
 * The short form of a user.
 */
class UserCompact : Serializable
