package com.library.zomato.ordering.dine.paymentStatus.domain;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/**
 * The dine-in payment status page's header: the table's active orders (the title names the
 * selected one), else the page's title; a tooltip on the title when {@link #getShowTooltip()}.
 */
public class DinePaymentStatusHeaderData implements Serializable {
    @SerializedName("active_orders")
    private DinePaymentActiveOrdersData activeOrders;
    @SerializedName("title")
    private TextData pageTitle;
    @SerializedName("show_tooltip")
    private Boolean showTooltip;
    @SerializedName("tooltip_message")
    private String tooltipMessage;

    public DinePaymentStatusHeaderData() {
    }

    public DinePaymentStatusHeaderData(DinePaymentActiveOrdersData activeOrders, TextData pageTitle, Boolean showTooltip, String tooltipMessage) {
        this.activeOrders = activeOrders;
        this.pageTitle = pageTitle;
        this.showTooltip = showTooltip;
        this.tooltipMessage = tooltipMessage;
    }

    public DinePaymentActiveOrdersData getActiveOrders() { return activeOrders; }
    public TextData getPageTitle() { return pageTitle; }
    public Boolean getShowTooltip() { return showTooltip; }
    public String getTooltipMessage() { return tooltipMessage; }
}
