package com.reyun.solar.engine.infos;

/**
 * Stand-in for the SolarEngine SDK's purchase event.
 */
public class SEPurchaseEventModel extends SEBaseEventModel {
    public void setOrderId(String orderId) {
        fields.put("orderId", orderId);
    }

    public void setPayAmount(double payAmount) {
        fields.put("payAmount", payAmount);
    }

    public void setPayType(String payType) {
        fields.put("payType", payType);
    }

    public void setProductId(String productId) {
        fields.put("productId", productId);
    }

    public void setProductName(String productName) {
        fields.put("productName", productName);
    }

    public void setProductNum(int productNum) {
        fields.put("productNum", productNum);
    }

    public void setPayStatus(int payStatus) {
        fields.put("payStatus", payStatus);
    }
}
