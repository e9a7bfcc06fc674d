/*
 * Shared string constants whose values are the Chinese label text itself.
 */
package com.elnofen.asset.entity.process;

public class ApprovalListType {

    /**
     * 租赁单元
     */
    public static final String RENT_UNIT = "租赁单元";
    /**
     * 资产评估审核
     */
    public static final String EVALUATE = "资产评估审核";
    /**
     * These three end in a full-width colon, unlike the two above.
     */
    public static final String DISCLOSURE_VALUE = "披露价值：";
    public static final String FINANCE_IN = "融资金额：";
    public static final String MORTGAGE_PRIC = "抵押价：";
}
