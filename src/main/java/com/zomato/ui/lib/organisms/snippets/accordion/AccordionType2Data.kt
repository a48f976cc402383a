package com.zomato.ui.lib.organisms.snippets.accordion

import java.io.Serializable

/** An accordion (type 2) snippet's data. */
class AccordionType2Data : Serializable
