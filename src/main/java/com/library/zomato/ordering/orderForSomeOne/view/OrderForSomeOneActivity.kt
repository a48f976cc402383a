package com.library.zomato.ordering.orderForSomeOne.view

import androidx.appcompat.app.AppCompatActivity

/** The page that hosts the order-for-someone form (OrderForSomeOneFragment); its close button goes back. */
class OrderForSomeOneActivity : AppCompatActivity()
