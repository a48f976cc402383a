package com.zomato.ui.lib.snippets

/** A snippet's scheduled step ([step]), run when its time comes. */
class SnippetController(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun onScheduledRun(controller: SnippetController) = controller.step.run()
    }
}
