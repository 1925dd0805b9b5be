/*
 * Holds one wallet, withdraw or notification entry as seven strings fixed by the constructor and
 * read back through getters.
 */
package com.zenvetec.tara365matka.model;

/**
 * One wallet, withdraw or notification entry.
 */
public class PaymentResponseData {

    /**
     * In the tests wallet rows depend on type being "received", withdraw rows depend on status and
     * mode, and fields a row does not show are passed as empty strings.
     */
    private String remark, date, time, type, amount, status, mode;

    public PaymentResponseData(String remark, String date, String time, String type, String amount,
                               String status, String mode) {
        this.remark = remark;
        this.date = date;
        this.time = time;
        this.type = type;
        this.amount = amount;
        this.status = status;
        this.mode = mode;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }
}
