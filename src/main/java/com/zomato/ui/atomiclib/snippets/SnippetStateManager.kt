package com.zomato.ui.atomiclib.snippets

/** The snippets' shared state while a page shows them (e.g. which card is expanded), by snippet id. */
object SnippetStateManager {
    private val states = HashMap<String, Any?>()

    operator fun get(id: String): Any? = states[id]

    operator fun set(id: String, state: Any?) {
        states[id] = state
    }

    /** Forgets every snippet's state (the page that showed them is hidden). */
    @JvmStatic
    fun reset() = states.clear()
}
