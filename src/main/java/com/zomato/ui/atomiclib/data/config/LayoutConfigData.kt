package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/**
 * The spacing a snippet asks the server-driven layout for ("layout_config"). The built snippets
 * only carry it along; none reads a spacing from it yet.
 */
class LayoutConfigData : Serializable
