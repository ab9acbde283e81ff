/*
 * Bundles company, customer and sales order ids with creating and updating user ids and a list of
 * ReceiveMoneySchemeDTO plans. All values are stored as given with no checks, and the list is kept
 * by reference.
 */
package com.pelsafen.zbj.model.http.entity;

import java.util.List;

/** Request to save the payment plans of an existing order. */
public class ReceiveMoneySchemeDTOWrap {

    private String companyId;
    private String customerId;
    private String salesOrderId;
    private String createUserId;
    private String updateUserId;
    /**
     * Each element keeps its own position value; nothing in this class resets or removes it.
     */
    private List<ReceiveMoneySchemeDTO> receivedPaymentDTOList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public List<ReceiveMoneySchemeDTO> getReceivedPaymentDTOList() {
        return receivedPaymentDTOList;
    }

    public void setReceivedPaymentDTOList(List<ReceiveMoneySchemeDTO> receivedPaymentDTOList) {
        this.receivedPaymentDTOList = receivedPaymentDTOList;
    }
}
