package com.dorlalio.im.bean;

import java.util.List;

/**
 * Answers found for a customer's question; contract_customer_service when the question asks
 * for a person instead.
 */
public class ChatQAResult {
    public boolean contract_customer_service;
    public List<ChatQABean> records;

    public boolean isContractCustomerService() {
        return contract_customer_service;
    }

    public boolean answerIsEmpty() {
        return records == null || records.isEmpty();
    }

    public List<ChatQABean> getChatQAData() {
        return records;
    }
}
