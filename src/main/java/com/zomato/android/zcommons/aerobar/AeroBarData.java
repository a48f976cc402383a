package com.zomato.android.zcommons.aerobar;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * One item of the aerobar (the bar above the home tabs: a saved cart, a live order …); [id] names its kind.
 * An item built by the app has a [type] (9: a saved instant cart) and is filled through its setters:
 * its texts, image, the deep links its body and its compound button open, and who takes its taps.
 */
public class AeroBarData implements Serializable {
    @SerializedName("id")
    private String id;
    /** The restaurant of a saved-cart item. */
    @SerializedName("res_id")
    private String resID;

    private int type;
    private TextData titleTextData;
    private TextData subtitleTextData;
    /** The compound button on the bar's right: its title and its subtitle. */
    private TextData compoundBtnActionTitleData;
    private TextData compoundBtnActionSubtitleData;
    /** The text action on the bar's right, and the text it is tracked with. */
    private TextData rightActionTextData;
    private String rightActionTackbackText;
    private boolean showLeftIconAction = true;
    private boolean showRightIconAction = true;
    private String imageUrl;
    /** Whether the item stays on the bar across app starts. */
    private boolean persistantState;
    /** The deep links that a tap on the bar and a tap on its compound button open. */
    private String deeplink;
    private String compoundDeeplink;
    private transient AeroBarClickListener aeroBarClickListener;

    public AeroBarData(String id, String resID) {
        this.id = id;
        this.resID = resID;
    }

    public AeroBarData(String id) {
        this(id, null);
    }

    public AeroBarData() {
        this(null, null);
    }

    /** An item of kind [type] that the app fills itself. */
    public AeroBarData(int type) {
        this(null, null);
        this.type = type;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getResID() { return resID; }
    public int getType() { return type; }

    public TextData getTitleTextData() { return titleTextData; }
    public void setTitleTextData(TextData titleTextData) { this.titleTextData = titleTextData; }
    public TextData getSubtitleTextData() { return subtitleTextData; }
    public void setSubtitleTextData(TextData subtitleTextData) { this.subtitleTextData = subtitleTextData; }
    public TextData getCompoundBtnActionTitleData() { return compoundBtnActionTitleData; }
    public void setCompoundBtnActionTitleData(TextData data) { this.compoundBtnActionTitleData = data; }
    public TextData getCompoundBtnActionSubtitleData() { return compoundBtnActionSubtitleData; }
    public void setCompoundBtnActionSubtitleData(TextData data) { this.compoundBtnActionSubtitleData = data; }
    public TextData getRightActionTextData() { return rightActionTextData; }
    public void setRightActionTextData(TextData rightActionTextData) { this.rightActionTextData = rightActionTextData; }
    public String getRightActionTackbackText() { return rightActionTackbackText; }
    public void setRightActionTackbackText(String text) { this.rightActionTackbackText = text; }
    public boolean getShowLeftIconAction() { return showLeftIconAction; }
    public void setShowLeftIconAction(boolean show) { this.showLeftIconAction = show; }
    public boolean getShowRightIconAction() { return showRightIconAction; }
    public void setShowRightIconAction(boolean show) { this.showRightIconAction = show; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public boolean getPersistantState() { return persistantState; }
    public void setPersistantState(boolean persistantState) { this.persistantState = persistantState; }
    public String getDeeplink() { return deeplink; }
    public void setDeeplink(String deeplink) { this.deeplink = deeplink; }
    public String getCompoundDeeplink() { return compoundDeeplink; }
    public void setCompoundDeeplink(String compoundDeeplink) { this.compoundDeeplink = compoundDeeplink; }
    public AeroBarClickListener getAeroBarClickListener() { return aeroBarClickListener; }
    public void setAeroBarClickListener(AeroBarClickListener listener) { this.aeroBarClickListener = listener; }
}
