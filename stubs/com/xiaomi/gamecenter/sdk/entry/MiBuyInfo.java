/* Stand-in for the Xiaomi game-center SDK (sign-in and billing service, not available here). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public String cpOrderId;
    public String productCode;
    public int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
