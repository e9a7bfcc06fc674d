/*
 * Callbacks through which the approval detail presenter delivers results: one for the progress
 * list, one for each entity.process data type, one for a list of strings, and a bare success
 * signal. Each data callback takes its own typed record, so the implementer needs no casting. An
 * implementer must provide every method even if a screen uses only one kind.
 */
package com.elnofen.asset.view;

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

/**
 * View side of ApprovalDetailPresentImp.
 */
public interface ApprovalDetailView {
    /**
     * Takes the progress entries as a list, apart from the typed detail callbacks.
     */
    void showProgress(List<ApprovalProgressBean> approvalProgresses);

    /**
     * From here to showDeleteApprovalData, each method passes one record of its own entity.process
     * type.
     */
    void showInputApprovalData(ApprovalInputData approvalData);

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

    void showApprovalEvaluateInData(ApprovalEvaluateInData approvalData);

    void showApprovalDealSplitData(ApprovalDealSplitData approvalData);

    void showApprovalAssetSplitData(ApprovalAssetSplitData approvalData);

    void showApprovalDelPaymentData(ApprovalDelPaymentData approvalData);

    void showApprovalEditContractData(ApprovalEditContractData approvalData);

    void showApprovaDelContractData(DelContractData approvalData);

    void showCancleRentData(CancleRentData approvalData);

    void showApprovalPledgeInInData(ApprovalPledgeInInData approvalData);

    void showDeleteApprovalData(ProcessDeleteData approvalData);

    /**
     * The only data callback that takes plain strings rather than an entity.process type.
     */
    void showApprovaRestoreRentData(List<String> strings);

    /**
     * Carries no data, unlike every other callback here.
     */
    void success();
}
