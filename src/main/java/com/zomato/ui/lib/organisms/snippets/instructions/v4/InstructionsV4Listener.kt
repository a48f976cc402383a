package com.zomato.ui.lib.organisms.snippets.instructions.v4

/** Told what the user does with a type-4 instructions snippet. */
interface InstructionsV4Listener
