/*
 * Loads one contract by the id passed in the "contractId" intent extra and lists its fields as
 * stacked title/value text pairs in llMsg. init creates ContractPresentImp with this activity as
 * its ContractView, and its getData request ends in showData. showData adds the common rows, then
 * the rows for one charge style. For the custom style it makes a second network request and shows
 * the returned periods in rvCycle. onResume and onPause report page start and end to StatService
 * under the same page name, so the two calls stay paired.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.RentApprovalAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ConstactRecordBean;
import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.entity.process.RentCalcCustomVo;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ContractPresent;
import com.elnofen.asset.present.impl.ContractPresentImp;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.ContractView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractActivity extends BaseActivity implements ContractView {

    /**
     * Presenter that fetches the contract; it reports back through the ContractView methods, such
     * as showData.
     */
    ContractPresent present;
    String contractId;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rv_cycle)
    RecyclerView rvCycle;
    @Override
    protected void init() {
        present=new ContractPresentImp(this);
        contractId=getIntent().getStringExtra("contractId");
        // A missing or empty id means no request is made and llMsg stays empty.
        if (contractId!=null&&!contractId.isEmpty()){
            present.getData(contractId);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_contract;
    }


    @OnClick(R.id.iv_back)
    public void onClick(View onClickView){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must use the same page name as onPageEnd in onPause so the statistics service can match
        // the start and end of each visit.
        StatService.onPageStart(this, getString(R.string.constact_msg));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.constact_msg));
    }

    @Override
    public void showData(EditConstractBeforBean data) {
        // Rows are appended in call order, so the order of the setView calls below is the order on
        // screen.
        if (data!=null){
            setView(getString(R.string.asset_address),data.getAddress(),null,llMsg);
            setView(getString(R.string.rent_type),data.getRentType(),null,llMsg);
            setView(getString(R.string.rent_nature),data.getRentNature(),null,llMsg);
            setView(getString(R.string.rent_area),data.getRentArea(),"㎡",llMsg);
            // chargeStyle 0, 1 and 2 each map to a fixed label; any other value adds no
            // charge-style row and none of the style-specific rows below.
            switch (data.getChargeStyle()){
                case 0:
                    setView(getString(R.string.charge_style),"正常",null,llMsg);
                    break;
                case 1:
                    setView(getString(R.string.charge_style),"递增",null,llMsg);
                    break;
                case 2:
                    setView(getString(R.string.charge_style),"自定义",null,llMsg);
                    break;
            }
            setView(getString(R.string.month_money),data.getMonthMoney(),"元",llMsg);
            setView(getString(R.string.area_money),data.getAreaMoney(),"元/㎡",llMsg);
            setView(getString(R.string.contract_startDate),data.getContractStartDate(),null,llMsg);
            setView(getString(R.string.rentStartDate),data.getRentStartDate(),null,llMsg);
            setView(getString(R.string.rent_range),data.getRentRange(),null,llMsg);
            setView(getString(R.string.rent_end_date),data.getRentEndDate(),null,llMsg);
            setView(getString(R.string.total_money),data.getTotalMoney(),"元",llMsg);
            setView(getString(R.string.deposit_money),data.getDepositMoney(),"元",llMsg);
            // The same chargeStyle decides the extra rows: 0 adds the first-month details, 1 adds
            // the increase settings, and 2 fetches the custom periods.
            switch (data.getChargeStyle()){
                case 0:
                    // rentCalculateMethod 0 shows the "none" label; any other value shows the
                    // fixed first-month label, not the method itself.
                    setView(getString(R.string.first_month),data.getRentCalculateMethod()==0?"无":"首月计费方式",null,llMsg);
                    setView(getString(R.string.first_month_money),data.getFirstMonthMoney(),"元",llMsg);
                    break;
                case 1:
                    setView(getString(R.string.increase_date),data.getIncreaseDate(),null,llMsg);
                    // A null rentUnit shows "-"; codes 0 to 3 map to month, quarter, half year and
                    // year, and other codes add no row.
                    if (data.getRentUnit()!=null){
                        switch (data.getRentUnit()){
                            case 0:
                                setView(getString(R.string.rent_unit),"月",null,llMsg);
                                break;
                            case 1:
                                setView(getString(R.string.rent_unit),"季",null,llMsg);
                                break;
                            case 2:
                                setView(getString(R.string.rent_unit),"半年",null,llMsg);
                                break;
                            case 3:
                                setView(getString(R.string.rent_unit),"年",null,llMsg);
                                break;
                        }
                    }else {
                        setView(getString(R.string.rent_unit),"-",null,llMsg);
                    }
                    // increaseWay 0 selects monthly-rent increase and any other value selects the
                    // standard-rate label.
                    setView(getString(R.string.increase_way),data.getIncreaseWay()==0?"月租金递增":"租赁标准递增",null,llMsg);
                    setView(getString(R.string.increase_percet),data.getIncreasePercet(),"%",llMsg);
                    break;
                case 2:
                    // Without a contract id the custom periods are not requested, and rvCycle
                    // stays without an adapter.
                    if (data.getId()!=null&&!data.getId().isEmpty()){
                        // Runs the request on the io scheduler and delivers the result on the main
                        // thread, so the adapter can be set on rvCycle inside onNext.
                        NetworkManager.getInstance().getConstactRecordBean(data.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseSubscriber<BaseObjectModel<ConstactRecordBean>>(this){
                                    @Override
                                    public void onNext(BaseObjectModel<ConstactRecordBean> model) {
                                        super.onNext(model);
                                        // Only code "0" is handled here; other codes leave rvCycle
                                        // unchanged.
                                        if (model.code.equals("0")){
                                            ArrayList<RentCalcCustomVo> list=new ArrayList<>();
                                            if (model.data.getRecord()!=null){
                                                // Copies each record's start date, end date and pay
                                                // into a RentCalcCustomVo, the item type
                                                // RentApprovalAdapter takes.
                                                for (ConstactRecordBean.Record bean:model.data.getRecord()){
                                                    RentCalcCustomVo vo =new RentCalcCustomVo();
                                                    vo.setStartDate(bean.getStartDate());
                                                    vo.setEndDate(bean.getEndDate());
                                                    vo.setMoney(bean.getPay());
                                                    list.add(vo);
                                                }
                                                RentApprovalAdapter adapter=new RentApprovalAdapter(ContractActivity.this,list);
                                                rvCycle.setAdapter(adapter);
                                                rvCycle.setLayoutManager(new LinearLayoutManager(ContractActivity.this));
                                            }
                                        }

                                    }
                                });
                    }
                    break;
            }


        }
    }

    /**
     * Builds two new TextViews per row, a 12sp light-gray title and a 14sp black value, and
     * appends both to view. A null or empty msg shows "-", and ext is added only to a present
     * value.
     */
    void setView(String name,String msg,String ext,ViewGroup view){
        TextView textTitle=new TextView(this);
        textTitle.setText(name);
        textTitle.setTextSize(12);
        textTitle.setTextColor(getResources().getColor(R.color.text_light_gray));
        TextView textMsg=new TextView(this);
        if (msg!=null&&!msg.isEmpty()){
            if (ext!=null){
                textMsg.setText(msg+ext);
            }else {
                textMsg.setText(msg);
            }
        }else {
            textMsg.setText("-");
        }
        textMsg.setTextSize(14);
        textMsg.setTextColor(getResources().getColor(R.color.text_black));
        view.addView(textTitle);
        view.addView(textMsg);
        // The layout params exist only after addView, and the cast assumes view is a LinearLayout.
        // The margins put 4dp between title and value and 14dp before the next row.
        LinearLayout.LayoutParams fParams= (LinearLayout.LayoutParams) textTitle.getLayoutParams();
        fParams.setMargins(0,0,0,DpUtil.dpToPx(this,4));
        textTitle.setLayoutParams(fParams);
        LinearLayout.LayoutParams sParams= (LinearLayout.LayoutParams) textMsg.getLayoutParams();
        sParams.setMargins(0,0,0,DpUtil.dpToPx(this,14));
        textMsg.setLayoutParams(sParams);
    }
}
