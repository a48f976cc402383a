/*
 * When run, hides the curtain of the TabsFragment it was built with.
 */
package com.application.zomato.tabbed.fragment

class TabsFragmentRunnable(val fragment: TabsFragment) : Runnable {

    override fun run() {
        fragment.hideCurtain()
    }
}
