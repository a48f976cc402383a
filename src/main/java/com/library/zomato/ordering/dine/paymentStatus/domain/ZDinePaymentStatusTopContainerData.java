/*
 * Gson-mapped data for the top block of the payment status page; each field is filled from the
 * JSON key in its SerializedName. The no-argument constructor leaves every field null, so any key
 * absent from the JSON stays null. The six-argument constructor sets all fields at once, and
 * getters expose them read-only with no setters.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/** The block at the top of the dine-in payment status page: its animation (in {@link #getImage()}), title and subtitles. */
public class ZDinePaymentStatusTopContainerData implements Serializable {
    @SerializedName("image")
    private ImageData image;
    @SerializedName("title")
    private TextData title;
    @SerializedName("subtitle")
    private TextData subtitle;
    /**
     * Key names must match exactly: "subtitle1" is a different key from "subtitle", and a
     * differently spelled JSON key leaves this field null.
     */
    @SerializedName("subtitle1")
    private TextData subtitle1;
    @SerializedName("subtitle2")
    private TextData subtitle2;
    @SerializedName("subtitle3")
    private TextData subtitle3;

    public ZDinePaymentStatusTopContainerData() {
    }

    /**
     * Arguments are positional and five share the type TextData, so swapping title or subtitle
     * arguments still compiles.
     */
    public ZDinePaymentStatusTopContainerData(ImageData image, TextData title, TextData subtitle, TextData subtitle1, TextData subtitle2, TextData subtitle3) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
    }

    public ImageData getImage() { return image; }
    public TextData getTitle() { return title; }
    public TextData getSubtitle() { return subtitle; }
    public TextData getSubtitle1() { return subtitle1; }
    public TextData getSubtitle2() { return subtitle2; }
    public TextData getSubtitle3() { return subtitle3; }
}
