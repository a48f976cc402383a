/*
 * Maps a nullable Boolean to Boolean: only true gives true, null gives false.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.arch.core.util.Function

class BooleanIsTrueFunction : Function<Boolean?, Boolean> {
    override fun apply(input: Boolean?): Boolean {
        return input == true
    }
}
