/*
 * Presenter for the approval detail screen. Calls from the screen go straight to
 * ApprovalDetailModelImp: load detail, load progress, agree, refuse and return to last step.
 * Results come back through the ApprovalDetailListener callbacks, one per approval data type, and
 * each passes unchanged to the view method of the same name. Nothing here chooses which callback
 * fires for a given id, so the view has to implement every show method. The Context doubles as the
 * view and must implement ApprovalDetailView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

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
import com.elnofen.asset.entity.process.ApprovalRequsetData;
import com.elnofen.asset.entity.process.CancleRentData;
import com.elnofen.asset.entity.process.DelContractData;
import com.elnofen.asset.entity.process.ProcessDeleteData;
import com.elnofen.asset.model.impl.ApprovalDetailModelImp;
import com.elnofen.asset.present.ApprovalDetailListener;
import com.elnofen.asset.present.ApprovalDetailPresent;
import com.elnofen.asset.view.ApprovalDetailView;

import java.util.List;

public class ApprovalDetailPresentImp implements ApprovalDetailListener, ApprovalDetailPresent {
    /**
     * The field is typed as the concrete ApprovalDetailModelImp rather than an interface, so a
     * different model means changing this type.
     */
    ApprovalDetailModelImp model;
    ApprovalDetailView view;

    public ApprovalDetailPresentImp(Context context) {
        // The model is created before view is assigned. The model must not call back into this
        // listener from its constructor, because view is still null at that point.
        model = new ApprovalDetailModelImp(context, this);
        view = (ApprovalDetailView) context;
    }

    @Override
    public void showProgress(List<ApprovalProgressBean> data) {
        view.showProgress(data);
    }

    /**
     * Each show method from here down is a one-line pass-through to the view method with the same
     * name and argument. A new approval type needs a matching method in ApprovalDetailListener,
     * ApprovalDetailView and here.
     */
    @Override
    public void showDeleteApprovalData(ProcessDeleteData data) {
        view.showDeleteApprovalData(data);
    }

    @Override
    public void showentryApprovalData(ApprovalEntryData data) {
        view.showentryApprovalData(data);
    }

    @Override
    public void showInputApprovalData(ApprovalInputData data) {
        view.showInputApprovalData(data);
    }

    @Override
    public void showApprovaTransferData(ApprovaTransferData data) {
        view.showApprovaTransferData(data);
    }

    @Override
    public void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData data) {
        view.showApprovaMakeItUnrentableData(data);
    }

    /**
     * Unlike the other show callbacks, this one carries only a list of asset strings, with no
     * wrapper data object.
     */
    @Override
    public void showApprovaRestoreRentData(List<String> assets) {
        view.showApprovaRestoreRentData(assets);
    }

    @Override
    public void showApprovaSharingData(ApprovaSharingData data) {
        view.showApprovaSharingData(data);
    }

    @Override
    public void showApprovaRentData(ApprovaRentData data) {
        view.showApprovaRentData(data);
    }

    @Override
    public void showApprovaDelContractData(DelContractData data) {
        view.showApprovaDelContractData(data);
    }

    @Override
    public void showCancleRentData(CancleRentData data) {
        view.showCancleRentData(data);
    }

    @Override
    public void showApprovalAnnounceData(ApprovalAnnounceData data) {
        view.showApprovalAnnounceData(data);
    }

    @Override
    public void showApprovalDelPaymentData(ApprovalDelPaymentData data) {
        view.showApprovalDelPaymentData(data);
    }

    @Override
    public void showApprovalEditContractData(ApprovalEditContractData data) {
        view.showApprovalEditContractData(data);
    }

    /**
     * The view method keeps the same "get" inside its name as this callback, so rename both
     * together.
     */
    @Override
    public void showgetApprovalAppryFixData(ApprovalAppryFixData data) {
        view.showgetApprovalAppryFixData(data);
    }

    @Override
    public void showApprovalGFZJRenewalData(ApprovalGFZJRenewalData data) {
        view.showApprovalGFZJRenewalData(data);
    }

    @Override
    public void showApprovalGFZJRefuseRentData(ApprovalGFZJRefuseRentData data) {
        view.showApprovalGFZJRefuseRentData(data);
    }

    @Override
    public void showApprovalEvaluateInData(ApprovalEvaluateInData data) {
        view.showApprovalEvaluateInData(data);
    }

    @Override
    public void showApprovalPledgeInInData(ApprovalPledgeInInData data) {
        view.showApprovalPledgeInInData(data);
    }

    @Override
    public void showApprovalFinanceInData(ApprovalFinanceInData data) {
        view.showApprovalFinanceInData(data);
    }

    @Override
    public void showApprovalPublicRentalData(ApprovalPublicRentalData data) {
        view.showApprovalPublicRentalData(data);
    }

    @Override
    public void showApprovalDealSplitData(ApprovalDealSplitData data) {
        view.showApprovalDealSplitData(data);
    }

    @Override
    public void showApprovalAssetSplitData(ApprovalAssetSplitData data) {
        view.showApprovalAssetSplitData(data);
    }

    /**
     * This callback carries no argument, so the view cannot tell from it which of agree, refuse or
     * returnToLast finished.
     */
    @Override
    public void success() {
        view.success();
    }

    /**
     * id and taskId are both strings and go to the model as given. The detail arrives later
     * through one of the show callbacks above, not as a return value.
     */
    @Override
    public void getData(String id, String taskId){
        model.getData(id, taskId);
    }

    @Override
    public void getProgress(String id){
        // Progress is requested by id alone; the list comes back through showProgress.
        model.getProgress(id);
    }

    /**
     * agree, refuse and returnToLast take the same ApprovalRequsetData and differ only in which
     * model method receives it.
     */
    @Override
    public void agree(ApprovalRequsetData approvalRequsetData){
        model.agree(approvalRequsetData);
    }

    @Override
    public void refuse(ApprovalRequsetData approvalRequsetData){
        model.refuse(approvalRequsetData);
    }

    @Override
    public void returnToLast(ApprovalRequsetData approvalRequsetData){
        model.returnToLast(approvalRequsetData);
    }
}
