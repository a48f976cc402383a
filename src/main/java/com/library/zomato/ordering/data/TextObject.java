package com.library.zomato.ordering.data;

import java.io.Serializable;

/** A plain text (a promo's button title). */
public class TextObject implements Serializable {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
