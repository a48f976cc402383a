package com.zomato.android.zcommons.overlay;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentViewData;

import java.io.Serializable;
import java.util.List;

/**
 * What a {@link BaseNitroOverlay} shows over a screen: overlayType 0 nothing, 1 a no-content view
 * (its ncvType: 0 no connection, 1 a failure) whose refresh button runs ncvRefreshClickListener,
 * 2 a progress bar, 3 a shimmer; sizeType and progressBarType pick the overlay's size and bar.
 */
public class NitroOverlayData implements Serializable {
    private int overlayType;
    private int sizeType;
    private int progressBarType;
    private int ncvType;
    /** The layout that a shimmer overlay (type 3) shows. */
    private int shimmerLayoutID;
    /** The no-content view's data; its type, when set, stands for ncvType. */
    private NoContentViewData noContentViewData;
    private transient View.OnClickListener ncvRefreshClickListener;
    /** The phrases a shimmer overlay cycles through while it shows. */
    private List<String> shimmerPhrases;
    /** The overlay's background colour (a colour int; 0 keeps the view's). */
    private int backgroundColor;
    /** Whether the shimmer is drawn dark (for a screen in night mode). */
    private boolean shimmerDark;

    public int getOverlayType() { return overlayType; }
    public void setOverlayType(int overlayType) { this.overlayType = overlayType; }
    public int getSizeType() { return sizeType; }
    public void setSizeType(int sizeType) { this.sizeType = sizeType; }
    public int getProgressBarType() { return progressBarType; }
    public void setProgressBarType(int progressBarType) { this.progressBarType = progressBarType; }
    public int getNcvType() { return ncvType; }
    public void setNcvType(int ncvType) { this.ncvType = ncvType; }
    public int getShimmerLayoutID() { return shimmerLayoutID; }
    public void setShimmerLayoutID(int shimmerLayoutID) { this.shimmerLayoutID = shimmerLayoutID; }
    public NoContentViewData getNoContentViewData() { return noContentViewData; }
    public void setNoContentViewData(NoContentViewData noContentViewData) { this.noContentViewData = noContentViewData; }
    public View.OnClickListener getNcvRefreshClickListener() { return ncvRefreshClickListener; }
    public void setNcvRefreshClickListener(View.OnClickListener listener) { this.ncvRefreshClickListener = listener; }
    public List<String> getShimmerPhrases() { return shimmerPhrases; }
    public void setShimmerPhrasesArray(List<String> phrases) { this.shimmerPhrases = phrases; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int color) { this.backgroundColor = color; }
    public boolean isShimmerDark() { return shimmerDark; }
    public void setShimmerDark(boolean dark) { this.shimmerDark = dark; }
}
