package com.pinelabs.pineperks.model;

import com.google.gson.annotations.SerializedName;
import com.pinelabs.pineperks.utils.SDKErrors;

/** The answer of the prepaid card's KYC step (e.g. the selfie check): a code, its message, and the error when it failed. */
public class PLKYCResponse {
    @SerializedName("response_code")
    private Integer responseCode;
    @SerializedName("response_message")
    private String responseMessage;
    private SDKErrors sdkError;

    public Integer getResponseCode() { return responseCode; }
    public void setResponseCode(Integer responseCode) { this.responseCode = responseCode; }
    public String getResponseMessage() { return responseMessage; }
    public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
    public SDKErrors getSdkError() { return sdkError; }
    public void setSdkError(SDKErrors sdkError) { this.sdkError = sdkError; }
}
