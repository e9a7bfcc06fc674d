/*
 * Receives approval detail content: a list of progress entries, one typed data object per approval
 * kind, a list of strings for the restore case, and a completion call with no data. Each kind has
 * its own show method and its own class, so an implementer must provide every method even if one
 * screen shows only one kind.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ApprovalProgressBean;
import com.elnofen.asset.entity.process.ApprovaMakeItUnrentableData;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.ApprovaSharingData;
import com.elnofen.asset.entity.process.ApprovaTransferData;
import com.elnofen.asset.entity.process.ApprovalAnnounceData;
import com.elnofen.asset.entity.process.ApprovalAppryFixData;
import com.elnofen.asset.entity.process.ApprovalAssetSplitData;
import com.elnofen.asset.entity.process.ApprovalDealSplitData;
import com.elnofen.asset.entity.process.ApprovalDelPaymentData;
import com.elnofen.asset.entity.process.ApprovalEditContractData;
import com.elnofen.asset.entity.process.ApprovalEntryData;
import com.elnofen.asset.entity.process.ApprovalEvaluateInData;
import com.elnofen.asset.entity.process.ApprovalFinanceInData;
import com.elnofen.asset.entity.process.ApprovalGFZJRefuseRentData;
import com.elnofen.asset.entity.process.ApprovalGFZJRenewalData;
import com.elnofen.asset.entity.process.ApprovalInputData;
import com.elnofen.asset.entity.process.ApprovalPledgeInInData;
import com.elnofen.asset.entity.process.ApprovalPublicRentalData;
import com.elnofen.asset.entity.process.CancleRentData;
import com.elnofen.asset.entity.process.DelContractData;
import com.elnofen.asset.entity.process.ProcessDeleteData;

import java.util.List;

public interface ApprovalDetailListener {

    /**
     * Delivers progress entries, one ApprovalProgressBean each.
     */
    void showProgress(List<ApprovalProgressBean> approvalProgresses);

    /**
     * From here down to the delete case, each method takes exactly one object, and each object's
     * class comes from the process entity package.
     */
    void showInputApprovalData(ApprovalInputData  approvalData);

    void showentryApprovalData(ApprovalEntryData approvalData);

    void showgetApprovalAppryFixData(ApprovalAppryFixData approvalData);

    void showApprovalAnnounceData(ApprovalAnnounceData approvalData);

    void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData approvalData);

    void showApprovaRentData(ApprovaRentData approvalData);

    void showApprovaTransferData(ApprovaTransferData approvalData);

    void showApprovaSharingData(ApprovaSharingData approvalData);

    void showApprovalGFZJRenewalData(ApprovalGFZJRenewalData approvalData);

    void showApprovalGFZJRefuseRentData(ApprovalGFZJRefuseRentData approvalData);

    void showApprovalPublicRentalData(ApprovalPublicRentalData approvalData);

    void showApprovalFinanceInData(ApprovalFinanceInData approvalData);

    /**
     * Parameter names vary between approvalData and approvalFinanceData, but only each method's
     * parameter type decides what it carries.
     */
    void showApprovalEvaluateInData(ApprovalEvaluateInData approvalFinanceData);

    void showApprovalDealSplitData(ApprovalDealSplitData approvalFinanceData);

    void showApprovalAssetSplitData(ApprovalAssetSplitData approvalFinanceData);

    void showApprovalDelPaymentData(ApprovalDelPaymentData approvalFinanceData);

    void showApprovalEditContractData(ApprovalEditContractData approvalFinanceData);

    void showApprovaDelContractData(DelContractData approvalFinanceData);

    void showCancleRentData(CancleRentData approvalFinanceData);

    void showApprovalPledgeInInData(ApprovalPledgeInInData approvalFinanceData);

    void showDeleteApprovalData(ProcessDeleteData approvalFinanceData);

    /**
     * Unlike the other kinds, this one arrives as plain strings rather than as a data class.
     */
    void showApprovaRestoreRentData(List<String> strings);

    /**
     * Carries no payload.
     */
    void success();


}
