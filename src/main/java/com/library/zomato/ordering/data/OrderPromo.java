/*
 * Holds one order promo as a mutable Java bean: each setter stores its argument as given, with no
 * checks or copying, and each getter returns what was last stored, which is null (or false for the
 * code flag) until a setter has run.
 */
package com.library.zomato.ordering.data;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import java.io.Serializable;
import java.util.ArrayList;

/** A promo the order can take: its texts, image, voucher code, terms, button and the button's colours (hex). */
public class OrderPromo implements Serializable {
    private String title;
    private String subtitle;
    private String image;
    private String voucherCode;
    private TextObject buttonTitle;
    /**
     * The promo's terms, one string per entry; getTerms returns this same list, so edits made
     * through it change the promo.
     */
    private ArrayList<String> terms;
    /**
     * False until setCodeAvailable(true) is called.
     */
    private boolean codeAvailable;
    private ButtonData promoActionButton;
    /**
     * Both colours are stored as plain strings and never parsed here, so a malformed value passes
     * through unchanged.
     */
    private String buttonBgColor;
    private String buttonBorderColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setButtonTitle(TextObject buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public ArrayList<String> getTerms() {
        return terms;
    }

    public void setTerms(ArrayList<String> terms) {
        this.terms = terms;
    }

    public boolean isCodeAvailable() {
        return codeAvailable;
    }

    public void setCodeAvailable(boolean codeAvailable) {
        this.codeAvailable = codeAvailable;
    }

    public void setPromoActionButton(ButtonData promoActionButton) {
        this.promoActionButton = promoActionButton;
    }

    public String getButtonBgColor() {
        return buttonBgColor;
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }

    public void setButtonBorderColor(String buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }
}
