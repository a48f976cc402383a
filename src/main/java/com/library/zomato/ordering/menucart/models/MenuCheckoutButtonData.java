package com.library.zomato.ordering.menucart.models;

import java.io.Serializable;

/**
 * The menu's checkout button: how many items are picked (with an extra text beside the count),
 * the price to pay and the price before the discount, the taxes and the line under the price, a
 * message over the button (positive, e.g. an offer unlocked, or not), whether it takes taps and
 * whether it shows.
 */
public class MenuCheckoutButtonData implements Serializable {
    private final int count;
    private final String extraText;
    private final String discountPrice;
    private final String unitPrice;
    private final String taxes;
    private final String taxDisplayableText;
    private final String message;
    private final boolean positiveMessage;
    private final boolean enabled;
    private final boolean show;

    public MenuCheckoutButtonData(int count, String extraText, String discountPrice, String unitPrice, String taxes,
            String taxDisplayableText, String message, boolean positiveMessage, boolean enabled, boolean show) {
        this.count = count;
        this.extraText = extraText;
        this.discountPrice = discountPrice;
        this.unitPrice = unitPrice;
        this.taxes = taxes;
        this.taxDisplayableText = taxDisplayableText;
        this.message = message;
        this.positiveMessage = positiveMessage;
        this.enabled = enabled;
        this.show = show;
    }

    public int getCount() {
        return count;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTaxDisplayableText() {
        return taxDisplayableText;
    }

    public String getMessage() {
        return message;
    }

    public boolean getPositiveMessage() {
        return positiveMessage;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getShow() {
        return show;
    }
}
