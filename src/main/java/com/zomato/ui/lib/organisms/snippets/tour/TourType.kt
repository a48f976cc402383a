package com.zomato.ui.lib.organisms.snippets.tour

/** The cart's guided tours, each pointing at one kind of cart row. */
enum class TourType {
    @com.google.gson.annotations.SerializedName("ofse_tour") OFSE_TOUR,
    @com.google.gson.annotations.SerializedName("otof_tour") OTOF_TOUR,
    @com.google.gson.annotations.SerializedName("priority_delivery_tour") PRIORITY_DELIVERY_TOUR,
    @com.google.gson.annotations.SerializedName("delivery_instruction_tour") DELIVERY_INSTRUCTION_TOUR
}
