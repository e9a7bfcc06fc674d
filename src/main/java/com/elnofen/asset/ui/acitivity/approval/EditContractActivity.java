/*
 * Shows what an edit-contract approval changes, as a list of before/after rows.
 * showApprovalEditContractData first sets the unit count. It then fetches the current renter and
 * compares it field by field with the renter in the approval. Only inside that response does it
 * fetch the contract's previous values and compare them with the approval's contract. Every
 * difference goes into the shared list, through creatMsg or a direct add. The RecyclerView is
 * bound only inside the second response, so renter rows always come before contract rows.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ChangeAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovalEditContractData;
import com.elnofen.asset.entity.process.ChangeData;
import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditContractActivity extends ApprovalActivity {

    RecyclerView rvDetail;

    ChangeAdapter adapterChange;

    TextView tvAssetNum;

    LinearLayout llAsset;

    ArrayList<String> listId;

    List<ChangeData> list;

    @Override
    protected void init() {
        // The list is created at the start of init, so every later creatMsg call and direct add
        // goes into the same list the adapter is built from.
        list=new ArrayList<>();
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_edit_contract, null));
        tvAssetNum=findViewById(R.id.tv_asset_num);
        rvDetail=findViewById(R.id.rv_detail);
        llAsset=findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listId is set only when the contract id is non-empty. It then holds just that
                // one contract id, which is sent as "rentUnitIds" with typeId 1 and the rent_units
                // label as approval_id.
                if (listId!=null){
                    Intent intent= new Intent(EditContractActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);
                    intent.putExtra("typeId",1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovalEditContractData(ApprovalEditContractData data) {
         // Only data, its process data and the inner data are checked for null. The deal contract
         // is then used without a check, so it must be present.
         if (data!=null&&data.getProcessData()!=null&&data.getProcessData().getData()!=null) {
             if (data.getProcessData().getData().getDealContract().getId()!=null&&
                     !data.getProcessData().getData().getDealContract().getId().isEmpty()){
                 // The count comes from dealIds, or 0 when that list is null. For example, two
                 // deal ids show "2" plus the place string, while listId still holds only the
                 // contract id.
                 tvAssetNum.setText((data.getProcessData().getData().getDealContract().getDealIds()==null?0:data.getProcessData().getData().getDealContract().getDealIds().size())+getString(R.string.place));
                 listId=new ArrayList<>();
                 listId.add(data.getProcessData().getData().getDealContract().getId());
             }else {
                 tvAssetNum.setText("0"+getString(R.string.place));
             }
             // renter is the renter as proposed in the approval. It is captured here so the
             // callback can compare it with the server's current renter.
             ApprovalEditContractData.ProcessDataBean.DealRenter renter = data.getProcessData().getData().getDealRenter();
             // subscribeOn runs the request on the io scheduler whatever its position in the
             // chain. observeOn delivers the result on the main thread, so the callback can change
             // the list and the views.
             NetworkManager.getInstance().getDealRenter(data.getProcessData().getData().getDealContract().getId())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribeOn(Schedulers.io())
                     .subscribe(new BaseSubscriber<BaseObjectModel<ApprovalEditContractData.ProcessDataBean.DealRenter>>(this) {
                         @Override
                         public void onSuccess(BaseObjectModel<ApprovalEditContractData.ProcessDataBean.DealRenter> dealRenterBaseObjectModel) {
                             super.onSuccess(dealRenterBaseObjectModel);
                             // If the response carries no renter, no renter rows are added, but
                             // the contract comparison below still runs.
                             if (dealRenterBaseObjectModel.data!=null) {
                                 ApprovalEditContractData.ProcessDataBean.DealRenter oldRenter = dealRenterBaseObjectModel.data;
                                 // Type 0 compares the personal renter fields. Any other type
                                 // compares the company, agent and legal-person fields.
                                 if (renter.getType() == 0) {
                                     creatMsg(getString(R.string.renter), oldRenter.getName(), renter.getName());
                                     creatMsg(getString(R.string.project), oldRenter.getProject(), renter.getProject());
                                     creatMsg(getString(R.string.renter_adderss), oldRenter.getRenterAddress(), renter.getRenterAddress());
                                     creatMsg(getString(R.string.id_card_type), oldRenter.getRenterCredentialType(), renter.getRenterCredentialType());
                                     creatMsg(getString(R.string.id_card), oldRenter.getCredentialNo(), renter.getCredentialNo());
                                     creatMsg(getString(R.string.renter_phone), oldRenter.getRenterPhone(), renter.getRenterPhone());
                                     // Sex codes are mapped before comparing: "0" becomes the man
                                     // label, and anything else, including null, becomes the woman
                                     // label. Both sides are therefore non-null, and a row appears
                                     // only when the mapped labels differ.
                                     creatMsg(getString(R.string.sex), "0".equals(oldRenter.getRenterSex()) ? getString(R.string.man) : getString(R.string.woman), "0".equals(renter.getRenterSex()) ? getString(R.string.man) : getString(R.string.woman));
                                     creatMsg(getString(R.string.spare_phone), oldRenter.getSparePhone(), renter.getSparePhone());
                                     creatMsg(getString(R.string.renter) + getString(R.string.telephone), oldRenter.getTelphone(), renter.getTelphone());
                                     creatMsg(getString(R.string.is_low), oldRenter.getLowIncome(), renter.getLowIncome());
                                 } else {
                                     creatMsg(getString(R.string.unit_name), oldRenter.getCompanyName(), renter.getCompanyName());
                                     creatMsg(getString(R.string.unit_phone), oldRenter.getCompanyPhone(), renter.getCompanyPhone());
                                     creatMsg(getString(R.string.spare_phone), oldRenter.getSparePhone(), renter.getSparePhone());
                                     creatMsg(getString(R.string.unit) + getString(R.string.telephone), oldRenter.getTelphone(), renter.getTelphone());
                                     creatMsg(getString(R.string.unit_address), oldRenter.getCompanyAddress(), renter.getCompanyAddress());
                                     creatMsg(getString(R.string.unit_type), oldRenter.getCompanyType(), renter.getCompanyType());
                                     creatMsg(getString(R.string.unit_card), oldRenter.getCompanyCredentialNo(), renter.getCompanyCredentialNo());
                                     creatMsg(getString(R.string.agent_name), oldRenter.getAgent(), renter.getAgent());
                                     creatMsg(getString(R.string.agent_id_card_type), oldRenter.getAgentCredentialType(), renter.getAgentCredentialType());
                                     creatMsg(getString(R.string.agent_id_card), oldRenter.getAgentCredentialNo(), renter.getAgentCredentialNo());
                                     creatMsg(getString(R.string.agent_phone), oldRenter.getAgentPhone(), renter.getAgentPhone());
                                     creatMsg(getString(R.string.legal_person_name), oldRenter.getLegalPersonName(), renter.getLegalPersonName());
                                     creatMsg(getString(R.string.legal_person_credential_no), oldRenter.getLegalPersonCredentialNo(), renter.getLegalPersonCredentialNo());
                                     creatMsg(getString(R.string.legal_person_phone), oldRenter.getLegalPersonPhone(), renter.getLegalPersonPhone());
                                 }
                             }

                             // dataBean is the contract as proposed in the approval. The second
                             // request fetches the previous values to compare against it.
                             ApprovalEditContractData.ProcessDataBean.DealContract dataBean = data.getProcessData().getData().getDealContract();
                             // The request sends the first deal id, or null when dealIds is null,
                             // together with the contract id.
                             NetworkManager.getInstance().getEditConstractBeforBean(data.getProcessData().getData().getDealContract().getDealIds()==null?null:data.getProcessData().getData().getDealContract().getDealIds().get(0),data.getProcessData().getData().getDealContract().getId())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribeOn(Schedulers.io())
                                     .subscribe(new BaseSubscriber<BaseObjectModel<EditConstractBeforBean>>(EditContractActivity.this) {
                                         @Override
                                         public void onNext(BaseObjectModel<EditConstractBeforBean> editConstractBeforBeanBaseObjectModel) {
                                             super.onNext(editConstractBeforBeanBaseObjectModel);
                                             EditConstractBeforBean editConstractBeforBean = editConstractBeforBeanBaseObjectModel.data;
                                             // With no previous contract data, the method returns
                                             // before the adapter is set. In that case nothing is
                                             // displayed, including any renter rows already added.
                                             if (editConstractBeforBean == null) {
                                                 return;
                                             }
                                             creatMsg(getString(R.string.operator_), editConstractBeforBean.getOperator(), dataBean.getOperator());
                                             creatMsg(getString(R.string.rent_type), editConstractBeforBean.getRentType(), dataBean.getRentType());
                                             creatMsg(getString(R.string.rent_nature), editConstractBeforBean.getRentNature(), dataBean.getRentNature());
                                             creatMsg(getString(R.string.rent_area_with_unit), editConstractBeforBean.getRentArea(), dataBean.getRentArea());
                                             // Charge style is a code, so it is compared directly
                                             // and each side is turned into a label by
                                             // getChargeStyle. Unlike creatMsg, this adds a row
                                             // even when the new value is missing, which then
                                             // shows "-".
                                             if (editConstractBeforBean.getChargeStyle() != dataBean.getChargeStyle()) {
                                                 list.add(new ChangeData(getString(R.string.charge_style), getChargeStyle(editConstractBeforBean.getChargeStyle()), getChargeStyle(dataBean.getChargeStyle())));
                                             }
                                             creatMsg(getString(R.string.month_money_with_unit), editConstractBeforBean.getMonthMoney(), dataBean.getMonthMoney());
                                             creatMsg(getString(R.string.area_money_whih_unit), editConstractBeforBean.getAreaMoney(), dataBean.getAreaMoney());
                                             creatMsg(getString(R.string.contract_startDate), editConstractBeforBean.getContractStartDate(), dataBean.getContractStartDate());
                                             creatMsg(getString(R.string.rentStartDate), editConstractBeforBean.getRentStartDate(), dataBean.getRentStartDate());
                                             creatMsg(getString(R.string.rent_range_with_unit), editConstractBeforBean.getRentRange(), dataBean.getRentRange());
                                             creatMsg(getString(R.string.rent_end_date), editConstractBeforBean.getRentEndDate(), dataBean.getRentEndDate());
                                             creatMsg(getString(R.string.total_money_with_unit), editConstractBeforBean.getTotalMoney(), dataBean.getTotalMoney());
                                             creatMsg(getString(R.string.deposit_money), editConstractBeforBean.getDepositMoney(), dataBean.getDepositMoney());
                                             creatMsg(getString(R.string.increase_date), editConstractBeforBean.getIncreaseDate(), dataBean.getIncreaseDate());
                                             // Increase type and increase way are compared through
                                             // their labels, so two codes unknown to the mappers
                                             // both become "-" and produce no row.
                                             creatMsg(getString(R.string.rent_unit), getIncreaseType(editConstractBeforBean.getIncreaseType()), getIncreaseType(dataBean.getIncreaseType()));
                                             creatMsg(getString(R.string.increase_way), getIncreaseWay(editConstractBeforBean.getIncreaseWay()), getIncreaseWay(dataBean.getIncreaseWay()));
                                             creatMsg(getString(R.string.increase_percet_with_unit), editConstractBeforBean.getIncreasePercet(), dataBean.getIncreasePercet());
                                             // The first-month calculation method is compared as a
                                             // code like charge style, and each side is labelled
                                             // through getFirstMonth.
                                             if (editConstractBeforBean.getRentCalculateMethod() != dataBean.getRentCalculateMethod()) {
                                                 list.add(new ChangeData(getString(R.string.first_month), getFirstMonth(editConstractBeforBean.getRentCalculateMethod()), getFirstMonth(dataBean.getRentCalculateMethod())));
                                             }
                                             if (editConstractBeforBean.getDayRentCalculateMethod() != dataBean.getDayRentCalculateMethod()) {
                                                 // The day-rent method maps null to an empty string,
                                                 // 0 to day_rent_style0 and any other value to
                                                 // day_rent_style1.
                                                 list.add(new ChangeData(getString(R.string.day_rent_style), editConstractBeforBean.getDayRentCalculateMethod() == null ? "" : editConstractBeforBean.getDayRentCalculateMethod() == 0 ? getString(R.string.day_rent_style0) : getString(R.string.day_rent_style1), dataBean.getDayRentCalculateMethod() != null ? dataBean.getDayRentCalculateMethod() == 0 ? getString(R.string.day_rent_style0) : getString(R.string.day_rent_style1) : ""));
                                             }
                                             creatMsg(getString(R.string.project), editConstractBeforBean.getProject(), dataBean.getProject());
                                             creatMsg(getString(R.string.remark), editConstractBeforBean.getRemark(), dataBean.getRemark());
                                             creatMsg(getString(R.string.contract_no_), editConstractBeforBean.getContractNo(), dataBean.getContractNo());
                                             creatMsg(getString(R.string.sign_date), editConstractBeforBean.getSignDate(), dataBean.getSignDate());
                                             // The list is never null here. The adapter and layout
                                             // manager are attached only when at least one change
                                             // was found, so an approval with no differences
                                             // leaves the RecyclerView empty.
                                             if (list != null && list.size() > 0) {
                                                 adapterChange = new ChangeAdapter(EditContractActivity.this, list);
                                                 rvDetail.setAdapter(adapterChange);
                                                 rvDetail.setLayoutManager(new LinearLayoutManager(EditContractActivity.this));
                                             }
                                         }
                                     });

                         }
                     });
            }
    }

    /**
     * Maps a charge-style code to its label: 0 normal, 1 add, 2 custom. Null or any other code
     * gives "-"; for example, 5 gives "-".
     */
    String getChargeStyle(Integer chargeStyle) {
        if (chargeStyle == null) {
            return "-";
        }
        switch (chargeStyle) {
            case 0:
                return getString(R.string.normal);
            case 1:
                return  getString(R.string.add);
            case 2:
                return  getString(R.string.custom);
        }
        return "-";
    }

    /**
     * Maps an increase-way code: 0 gives the add-month-rent label and 1 the normal-increase label.
     * Null or any other value gives "-".
     */
    String getIncreaseWay(Integer rentStyle) {
        if (rentStyle == null) {
            return "-";
        }
        switch (rentStyle) {
            case 0:
                return getString(R.string.add_month_rent);
            case 1:
                return getString(R.string.add_rent_normal);
        }
        return "-";
    }

    /**
     * Maps an increase-type code 0 to 4 to the at-once, yearly, half-yearly, quarterly and monthly
     * labels. For example, 3 gives the quarter label, and null or any code outside 0 to 4 gives
     * "-".
     */
    String getIncreaseType(Integer rentStyle) {
        if (rentStyle == null) {
            return "-";
        }
        switch (rentStyle) {
            case 0:
                return getString(R.string.add_atonce);
            case 1:
                return getString(R.string.add_year);
            case 2:
                return  getString(R.string.add_half_year);
            case 3:
                return getString(R.string.add_quarter);
            case 4:
                return getString(R.string.add_month);
        }
        return "-";
    }

    /**
     * Maps the rent calculation method: 0 and 1 give their two labels, and null or any other value
     * gives "-".
     */
    String getFirstMonth(Integer rentStyle) {
        if (rentStyle == null) {
            return "-";
        }
        switch (rentStyle) {
            case 0:
                return getString(R.string.rent_calculate_method0);
            case 1:
                return getString(R.string.rent_calculate_method1);
        }
        return "-";
    }

    // Records a change entry when the new value is set and differs from the old one
    void creatMsg(String title, String oldText, String newText) {
        // Examples: old null and new "A" adds a row; old "A" and new null adds nothing; "A" and
        // "A" adds nothing; null and null adds nothing.
        if ((oldText==null&&newText!=null)||(oldText!=null&&newText!=null&&!oldText.equals(newText))) {
            list.add(new ChangeData(title, oldText, newText));
        }
    }
}
