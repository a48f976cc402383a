package com.zomato.crystal.v3.views

import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment

/** The order-tracking (V3) page's map: the commons kit's map fragment, whose mapLoadedListener hears its map load. */
class CrystalMapFragmentV3 : CrystalMapFragment()
