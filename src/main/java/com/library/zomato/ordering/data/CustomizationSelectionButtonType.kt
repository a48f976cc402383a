package com.library.zomato.ordering.data

/** The kind of control a customisation choice was picked with. */
enum class CustomizationSelectionButtonType {
    /** A box that ticks and unticks its choice. */
    CHECKBOX
}
