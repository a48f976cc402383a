package com.calvizo.calvizoCommonsKit.ui.snippets.type1

/** The calvizo kit's name for the crystal snippet (type 1) data. */
typealias CrystalSnippetDataType1 = com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
