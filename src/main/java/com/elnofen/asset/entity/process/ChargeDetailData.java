/*
 * Holds a list of charge records, each a flat set of payment values kept as strings, covering
 * amounts by channel, totals, receipt and invoice numbers, a pay date and free text. Nothing in
 * the class assigns a field, so an unfilled records list reads as null and must be checked before
 * iterating.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ChargeDetailData {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * aliPay, bankCard, cash, weChat and balance are separate amount strings; nothing here
         * sums them or checks them against totalMoney.
         */
        private String aliPay;
        private String balance;
        private String bankCard;
        private String cash;
        private String invoiceNo;
        private String money;
        private String nickname;
        /**
         * overdueFine, money and totalMoney are independent text; totalMoney is stored as given,
         * not computed from the others.
         */
        private String overdueFine;
        private String payDate;
        private String receiptNo;
        private String recordStyle;
        private String remark;
        private String totalMoney;
        private String weChat;

        public String getAliPay() {
            return aliPay;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getCash() {
            return cash;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOverdueFine() {
            return overdueFine;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public String getRecordStyle() {
            return recordStyle;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getWeChat() {
            return weChat;
        }
    }
}
