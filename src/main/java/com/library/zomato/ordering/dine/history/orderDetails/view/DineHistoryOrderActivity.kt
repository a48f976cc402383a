package com.library.zomato.ordering.dine.history.orderDetails.view

import androidx.appcompat.app.AppCompatActivity

/** The details of a past dining order. */
class DineHistoryOrderActivity : AppCompatActivity()
