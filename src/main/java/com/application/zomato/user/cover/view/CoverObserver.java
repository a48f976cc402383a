/*
 * A LiveData observer whose constructor-chosen variant decides how each emitted value is read:
 * variant 0 casts it to Resource, any other variant casts it to AlertData, and neither branch does
 * more than that cast before returning.
 */
package com.application.zomato.user.cover.view;

import androidx.lifecycle.Observer;

import com.zomato.commons.network.Resource;
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2;
import com.zomato.ui.atomiclib.data.AlertData;

public final class CoverObserver implements Observer {
    public final int variant;

    public CoverObserver(int i) {
        this.variant = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                Resource resource = (Resource) obj;
                int i = CoverPhotoFragment.STATIC_INIT_VALUE;
                return;
            default:
                AlertData alertData = (AlertData) obj;
                int i2 = CrystalBottomSheetFragmentV2.STATIC_INIT_VALUE;
                return;
        }
    }
}
