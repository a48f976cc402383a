/*
 * Handles clicks on the restaurant menu screen: kind 0 toggles the header, and any other kind
 * records a toolbar click.
 */
package com.application.zomato.newRestaurant.view

import android.view.View

class ResMenuClickListener(val activity: ResMenuCartActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->
            {
            activity.toggleHeader()
        }else->
            {
            activity.trackClick("toolbar")
        }}
    }
}
