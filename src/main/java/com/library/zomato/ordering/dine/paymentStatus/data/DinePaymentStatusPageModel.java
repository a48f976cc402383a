/*
 * Holds one update of the dine-in payment status page as a mutable bean, pairing each piece of
 * content with a boolean flag. A setter for a value never touches its flag; the two are
 * independent, so whoever builds the model sets both. Every flag starts false. The overlay data
 * and the row list start non-null (a new NitroOverlayData and an empty list), while the colour,
 * header, top container and bottom button start null.
 */
package com.library.zomato.ordering.dine.paymentStatus.data;

import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData;
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.ZColorData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.util.Collections;
import java.util.List;

/**
 * One update of the dine-in payment status page: each part is redrawn only when its flag is set
 * (the overlay, the page's colour, its header, the top container, the list's rows, the bottom
 * button); the refresh loader shows while {@link #getShowRefreshLoader()}.
 */
public class DinePaymentStatusPageModel {
    private boolean updateOverlay;
    /**
     * A fresh instance per model, so getNitroOverlayData() returns non-null unless
     * setNitroOverlayData(null) replaced it.
     */
    private NitroOverlayData nitroOverlayData = new NitroOverlayData();
    /**
     * Unlike the other booleans, this one has no paired data field.
     */
    private boolean showRefreshLoader;
    private boolean updatePageColor;
    /**
     * Null until setPageBgColor is called; read together with updatePageColor.
     */
    private ZColorData pageBgColor;
    private boolean updatePageHeader;
    private DinePaymentStatusHeaderData pageHeaderData;
    private boolean updateTopContainerData;
    private ZDinePaymentStatusTopContainerData topContainerData;
    private boolean updateRvItems;
    /**
     * Collections.emptyList() is immutable, so adding rows to the default list throws
     * UnsupportedOperationException; pass a new list to setRvItems instead.
     */
    private List<UniversalRvData> rvItems = Collections.emptyList();
    private boolean updateBottomButton;
    /**
     * Null until set; paired with updateBottomButton.
     */
    private ButtonData bottomButtonData;

    public boolean getUpdateOverlay() { return updateOverlay; }
    public void setUpdateOverlay(boolean updateOverlay) { this.updateOverlay = updateOverlay; }
    public NitroOverlayData getNitroOverlayData() { return nitroOverlayData; }
    /**
     * Null is accepted and replaces the default instance.
     */
    public void setNitroOverlayData(NitroOverlayData nitroOverlayData) { this.nitroOverlayData = nitroOverlayData; }
    public boolean getShowRefreshLoader() { return showRefreshLoader; }
    public void setShowRefreshLoader(boolean showRefreshLoader) { this.showRefreshLoader = showRefreshLoader; }
    public boolean getUpdatePageColor() { return updatePageColor; }
    public void setUpdatePageColor(boolean updatePageColor) { this.updatePageColor = updatePageColor; }
    public ZColorData getPageBgColor() { return pageBgColor; }
    public void setPageBgColor(ZColorData pageBgColor) { this.pageBgColor = pageBgColor; }
    public boolean getUpdatePageHeader() { return updatePageHeader; }
    public void setUpdatePageHeader(boolean updatePageHeader) { this.updatePageHeader = updatePageHeader; }
    public DinePaymentStatusHeaderData getPageHeaderData() { return pageHeaderData; }
    public void setPageHeaderData(DinePaymentStatusHeaderData pageHeaderData) { this.pageHeaderData = pageHeaderData; }
    public boolean getUpdateTopContainerData() { return updateTopContainerData; }
    public void setUpdateTopContainerData(boolean updateTopContainerData) { this.updateTopContainerData = updateTopContainerData; }
    public ZDinePaymentStatusTopContainerData getTopContainerData() { return topContainerData; }
    public void setTopContainerData(ZDinePaymentStatusTopContainerData topContainerData) { this.topContainerData = topContainerData; }
    public boolean getUpdateRvItems() { return updateRvItems; }
    public void setUpdateRvItems(boolean updateRvItems) { this.updateRvItems = updateRvItems; }
    public List<UniversalRvData> getRvItems() { return rvItems; }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRvItems().
     */
    public void setRvItems(List<UniversalRvData> rvItems) { this.rvItems = rvItems; }
    public boolean getUpdateBottomButton() { return updateBottomButton; }
    public void setUpdateBottomButton(boolean updateBottomButton) { this.updateBottomButton = updateBottomButton; }
    public ButtonData getBottomButtonData() { return bottomButtonData; }
    public void setBottomButtonData(ButtonData bottomButtonData) { this.bottomButtonData = bottomButtonData; }
}
