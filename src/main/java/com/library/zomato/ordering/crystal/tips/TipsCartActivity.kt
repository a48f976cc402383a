package com.library.zomato.ordering.crystal.tips

import androidx.appcompat.app.AppCompatActivity

/** The page where a tip for the delivery partner is paid; its actions go through order tracking's resolver. */
class TipsCartActivity : AppCompatActivity()
