package com.application.zomato.qrScanner.data;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import java.io.Serializable;
import java.util.List;

/**
 * The QR scan page as its views show it (built from {@link QrScanPageNetworkData}): the header
 * (title, buttons) and the bottom sheet, collapsed (a title and an input that opens it) and
 * expanded (a title, the code field and a button).
 */
public class ZQrScanPageData extends BaseTrackingData {
    private ZTextData headerTitle;
    private List<ButtonData> headerButtonData;
    private ZTextData sheetCollapsedTitle;
    private TextField sheetCollapsedTextField;
    private ZTextData sheetExpandedTitle;
    private ButtonData sheetExpandedButtonData;
    private TextField sheetExpandedTextField;

    /** A code field: its placeholder and its format ('X' a character, '-' a separator, e.g. "XXX-XXX"). */
    public static class TextField implements Serializable {
        @SerializedName("placeholder")
        private TextData placeholder;
        @SerializedName("format")
        private String format;

        public TextField() {
        }

        public TextField(TextData placeholder, String format) {
            this.placeholder = placeholder;
            this.format = format;
        }

        public TextData getPlaceholder() { return placeholder; }
        public String getFormat() { return format; }
    }

    public ZTextData getHeaderTitle() { return headerTitle; }
    public void setHeaderTitle(ZTextData headerTitle) { this.headerTitle = headerTitle; }
    public List<ButtonData> getHeaderButtonData() { return headerButtonData; }
    public void setHeaderButtonData(List<ButtonData> headerButtonData) { this.headerButtonData = headerButtonData; }
    public ZTextData getSheetCollapsedTitle() { return sheetCollapsedTitle; }
    public void setSheetCollapsedTitle(ZTextData sheetCollapsedTitle) { this.sheetCollapsedTitle = sheetCollapsedTitle; }
    public TextField getSheetCollapsedTextField() { return sheetCollapsedTextField; }
    public void setSheetCollapsedTextField(TextField sheetCollapsedTextField) { this.sheetCollapsedTextField = sheetCollapsedTextField; }
    public ZTextData getSheetExpandedTitle() { return sheetExpandedTitle; }
    public void setSheetExpandedTitle(ZTextData sheetExpandedTitle) { this.sheetExpandedTitle = sheetExpandedTitle; }
    public ButtonData getSheetExpandedButtonData() { return sheetExpandedButtonData; }
    public void setSheetExpandedButtonData(ButtonData sheetExpandedButtonData) { this.sheetExpandedButtonData = sheetExpandedButtonData; }
    public TextField getSheetExpandedTextField() { return sheetExpandedTextField; }
    public void setSheetExpandedTextField(TextField sheetExpandedTextField) { this.sheetExpandedTextField = sheetExpandedTextField; }
}
