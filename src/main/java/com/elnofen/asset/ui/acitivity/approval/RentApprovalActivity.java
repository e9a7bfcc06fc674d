/*
 * Shows a rent contract that is under approval as a read-only list of labelled rows. init adds the
 * contract layout to the inherited llContent container and sets up two tap targets.
 * showApprovaRentData reads the contract, the renter and the current user from the approval data.
 * It then appends title/value pairs to llInfo through setView, picking rows by document type (0, 2
 * or 3) and charge style. The listId, renter, renterId and tenantId fields are set there and read
 * later by the tap handlers, so what a tap sends depends on whether data has arrived.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.RentApprovalAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.RentCalcCustomVo;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

//合同审批
public class RentApprovalActivity extends ApprovalActivity {

    /**
     * Shows the number of deal ids followed by the R.string.place text, or "0" plus that text when
     * the contract has no id list.
     */
    TextView tvAssetNum;

    /**
     * Holds a copy of the contract's deal ids. It stays null until data with a non-null id list
     * arrives, and while it is null the asset tap does nothing.
     */
    ArrayList<String> listId;

    /**
     * llInfo receives every generated row; llRycle is only made visible for charge style 2;
     * llRenter and llAsset are the tap targets.
     */
    LinearLayout llInfo, llRycle, llRenter, llAsset;

    View viewRenter;

    RecyclerView rvCycle;

    /**
     * Custom rent-cycle entries parsed from JSON. It is only filled for document type 0 with
     * charge style 2 and a non-empty JSON string.
     */
    List<RentCalcCustomVo> list;
    /**
     * tenantId comes from the current user and renterId from the contract. Both are forwarded to
     * RentMsgActivity when llRenter is tapped.
     */
    String tenantId, renterId;
    /**
     * Set from the deal's renter block and passed whole as an intent extra, so its type must be
     * one that Intent.putExtra accepts as an object.
     */
    ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO renter;

    @Override
    protected void init() {
        // The base setup runs before the contract layout is appended to llContent, which is
        // inherited from ApprovalActivity.
        super.init();
        // The layout is inflated with no parent and then added, so the findViewById lookups below
        // find its views through the activity's window.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_rent_approval, null));
        tvAssetNum = findViewById(R.id.tv_asset_num);
        llInfo = findViewById(R.id.ll_info);
        llRycle = findViewById(R.id.ll_rycle);
        rvCycle = findViewById(R.id.rv_cycle);
        viewRenter = findViewById(R.id.view_renter);
        llRenter = findViewById(R.id.ll_renter);
        llAsset = findViewById(R.id.ll_asset);

        // Opens the rent-unit list with the stored deal ids. The null check makes a tap before
        // data arrives, or after a contract without ids, do nothing.
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listId != null) {
                    Intent intent = new Intent(RentApprovalActivity.this, ApprovalListActivity.class);
                    // The list screen receives the rent_units string as approval_id, the ids as
                    // rentUnitIds and a typeId of 0.
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }
            }
        });

        // This handler has no guard. A tap before showApprovaRentData has run sends null renter,
        // renterId and tenantId extras.
        llRenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RentApprovalActivity.this, RentMsgActivity.class);
                intent.putExtra("renter",renter);
                intent.putExtra("renterId",renterId);
                intent.putExtra("tenantId",tenantId);
                startActivity(intent);
            }
        });

    }

    /**
     * Fills the screen from one approval payload. It expects processData and its data to be
     * non-null. Rows are only appended to llInfo, never cleared, so a second call adds a second
     * set of rows.
     */
    @Override
    public void showApprovaRentData(com.elnofen.asset.entity.process.ApprovaRentData data) {
        ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealContractDTO data1;

        // Without a deal contract the method returns before setting any field or row, and
        // tvAssetNum keeps its layout text.
        if (data.getProcessData().getData().getDealContract() != null) {

            tenantId = data.getProcessData().getCurrentUser().getTenantId();

            if (data.getProcessData().getData().getDealContract().getDealIds() != null) {
                // For example, three deal ids give "3" followed by the place string.
                tvAssetNum.setText(data.getProcessData().getData().getDealContract().getDealIds().size() + getString(R.string.place));
                // A fresh list is built on each call, so listId never shares the payload's list
                // object.
                listId = new ArrayList<>();
                listId.addAll(data.getProcessData().getData().getDealContract().getDealIds());
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }

        } else {
            return;
        }

        data1 = data.getProcessData().getData().getDealContract();
        renter = data.getProcessData().getData().getDealRenter();
        renterId = data1.getRenterId();
        // A null document type adds no rows, although renter, renterId, tenantId and listId are
        // already set. Type 0 takes the full branch, 2 and 3 share a shorter branch, and any other
        // value adds nothing.
        if (data1.getDocumentType() != null) {
            if (data1.getDocumentType() == 0) {
                setView(getString(R.string.rent_nature), data1.getRentNature(), llInfo);
                setView(getString(R.string.constact_operator), data1.getOperator(), llInfo);
                setView(getString(R.string.rent_type), data1.getRentType(), llInfo);

                // Maps charge style 0, 1 and 2 to the normal, add and custom labels. Any other
                // value adds no charge-style row.
                switch (data1.getChargeStyle()) {
                    case 0:
                        setView(getString(R.string.charge_style), getString(R.string.normal), llInfo);
                        break;
                    case 1:
                        setView(getString(R.string.charge_style), getString(R.string.add), llInfo);
                        break;
                    case 2:
                        setView(getString(R.string.charge_style), getString(R.string.custom), llInfo);
                        break;
                }


                // Rows with units use this pattern throughout: a non-empty value gets the unit
                // text appended, and null or empty is passed through so setView shows "-". For
                // example, "120" becomes "120" plus the square-meter text.
                if (data1.getRentArea() != null && !data1.getRentArea().isEmpty()) {
                    setView(getString(R.string.rent_area), data1.getRentArea() + getString(R.string.square_meter), llInfo);
                } else {
                    setView(getString(R.string.rent_area), data1.getRentArea(), llInfo);
                }

                // The monthly money, area money and first-month rows appear only for charge styles
                // 0 and 1. Style 2 shows the rent-cycle table further down instead.
                switch (data1.getChargeStyle()) {
                    case 0:
                    case 1:
                        if (data1.getMonthMoney() != null && !data1.getMonthMoney().isEmpty()) {
                            setView(getString(R.string.month_money), data1.getMonthMoney() + getString(R.string.yuan), llInfo);
                        } else {
                            setView(getString(R.string.month_money), data1.getMonthMoney(), llInfo);
                        }

                        if (data1.getAreaMoney() != null && !data1.getAreaMoney().isEmpty()) {
                            setView(getString(R.string.area_money), data1.getAreaMoney() + getString(R.string.yuan_square_meter), llInfo);
                        } else {
                            setView(getString(R.string.area_money), data1.getAreaMoney(), llInfo);
                        }

                        // A calculate method of 0 selects rent_calculate_method0 and any other
                        // value selects method1. The day-rent style row appears only when the
                        // method is exactly 1, and its label depends on whether the day method is
                        // 0.
                        if (data1.getRentCalculateMethod() != null) {
                            setView(getString(R.string.first_month),
                                    getString(data1.getRentCalculateMethod()==0?R.string.rent_calculate_method0:R.string.rent_calculate_method1), llInfo);

                            if (data1.getRentCalculateMethod()==1) {
                                setView(getString(R.string.day_rent_style),
                                        getString(data1.getDayRentCalculateMethod()==0?R.string.day_rent_style0:R.string.day_rent_style1), llInfo);
                            }
                        }

                }

                setView(getString(R.string.contract_startDate), data1.getContractStartDate(), llInfo);

                setView(getString(R.string.rentStartDate), data1.getRentStartDate(), llInfo);

                if (data1.getRentRange() != null && !data1.getRentRange().isEmpty()) {
                    setView(getString(R.string.rent_range), data1.getRentRange() + getString(R.string.month), llInfo);
                } else {
                    setView(getString(R.string.rent_range), data1.getRentRange(), llInfo);
                }

                setView(getString(R.string.rent_end_date), data1.getRentEndDate(), llInfo);

                // The increase rows (date, unit, way and percent) apply only to charge style 1.
                if (data1.getChargeStyle() == 1) {
                    setView(getString(R.string.increase_date), data1.getIncreaseDate(), llInfo);
                    if (data1.getIncreaseType() != null) {
                        // Increase types 0 to 4 map to the at-once, yearly, half-yearly, quarterly
                        // and monthly labels. A value outside that range adds no row, while a null
                        // type shows "-".
                        switch (data1.getIncreaseType()) {
                            case 0:
                                setView(getString(R.string.rent_unit), getString(R.string.add_atonce), llInfo);
                                break;
                            case 1:
                                setView(getString(R.string.rent_unit), getString(R.string.add_year), llInfo);
                                break;
                            case 2:
                                setView(getString(R.string.rent_unit), getString(R.string.add_half_year), llInfo);
                                break;
                            case 3:
                                setView(getString(R.string.rent_unit), getString(R.string.add_quarter), llInfo);
                                break;
                            case 4:
                                setView(getString(R.string.rent_unit), getString(R.string.add_month), llInfo);
                                break;
                        }
                    } else {
                        setView(getString(R.string.rent_unit), "-", llInfo);
                    }


                    // An increase way of 0 selects add_month_rent and any other value selects
                    // add_rent_normal.
                    setView(getString(R.string.increase_way), getString(data1.getIncreaseWay() == 0 ? R.string.add_month_rent : R.string.add_rent_normal), llInfo);

                    // The percent sign comes from a string resource, so "5" shows as "5" followed
                    // by that text.
                    if (data1.getIncreasePercet() != null && !data1.getIncreasePercet().isEmpty()) {
                        setView(getString(R.string.increase_percet),
                                data1.getIncreasePercet() + getString(R.string.percent), llInfo);
                    } else {
                        setView(getString(R.string.increase_percet), data1.getIncreasePercet(), llInfo);
                    }
                }

                // Total and deposit amounts get the yuan suffix when present.
                if (data1.getTotalMoney() != null && !data1.getTotalMoney().isEmpty()) {
                    setView(getString(R.string.total_money), data1.getTotalMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.total_money), data1.getTotalMoney(), llInfo);
                }

                if (data1.getDepositMoney() != null && !data1.getDepositMoney().isEmpty()) {
                    setView(getString(R.string.deposit_money), data1.getDepositMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.deposit_money), data1.getDepositMoney(), llInfo);
                }

                setView(getString(R.string.project), data1.getProject(), llInfo);

                setView(getString(R.string.remark), data1.getRemark(), llInfo);

                // The six par and bar rows follow a fixed unit scheme: area in square meters,
                // money in yuan per square meter, and rent money in yuan.
                if (data1.getParArea() != null && !data1.getParArea().isEmpty()) {
                    setView(getString(R.string.par_area), data1.getParArea() + getString(R.string.square_meter), llInfo);
                } else {
                    setView(getString(R.string.par_area), data1.getParArea(), llInfo);
                }

                if (data1.getParMoney() != null && !data1.getParMoney().isEmpty()) {
                    setView(getString(R.string.par_money), data1.getParMoney() + getString(R.string.yuan_square_meter), llInfo);
                } else {
                    setView(getString(R.string.par_money), data1.getParMoney(), llInfo);
                }

                if (data1.getParRentMoney() != null && !data1.getParRentMoney().isEmpty()) {
                    setView(getString(R.string.par_rent_money), data1.getParRentMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.par_rent_money), data1.getParRentMoney(), llInfo);
                }

                if (data1.getBarArea() != null && !data1.getBarArea().isEmpty()) {
                    setView(getString(R.string.bar_area), data1.getBarArea() + getString(R.string.square_meter), llInfo);
                } else {
                    setView(getString(R.string.bar_area), data1.getBarArea(), llInfo);
                }

                if (data1.getBarMoney() != null && !data1.getBarMoney().isEmpty()) {
                    setView(getString(R.string.bar_money), data1.getBarMoney() + getString(R.string.yuan_square_meter), llInfo);
                } else {
                    setView(getString(R.string.bar_money), data1.getBarMoney(), llInfo);
                }

                if (data1.getBarRentMoney() != null && !data1.getBarRentMoney().isEmpty()) {
                    setView(getString(R.string.bar_rent_money), data1.getBarRentMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.bar_rent_money), data1.getBarRentMoney(), llInfo);
                }

                // The cycle section becomes visible for charge style 2 even when there is no JSON
                // to fill it, so it can show with an empty list.
                if (data1.getChargeStyle() == 2) {
                    llRycle.setVisibility(View.VISIBLE);
                    if (data.getProcessData().getData().getRentCalcCustoms() != null &&
                        !data.getProcessData().getData().getRentCalcCustoms().isEmpty()) {
                        // The rentCalcCustoms string is parsed with a Gson TypeToken into a List
                        // of RentCalcCustomVo. A new adapter is built on each call.
                        list = GsonUtil.getGson().fromJson(data.getProcessData().getData().getRentCalcCustoms(),
                                new TypeToken<List<RentCalcCustomVo>>() {
                                }.getType());
                        RentApprovalAdapter adapter = new RentApprovalAdapter(this, list);
                        rvCycle.setAdapter(adapter);
                        rvCycle.setLayoutManager(new LinearLayoutManager(this));
                    }


                }

            } else if (data1.getDocumentType() == 2 || data1.getDocumentType() == 3) {

                // Document types 2 and 3 share these rows. Type 3 adds only the total money, while
                // type 2 adds area money, rent start date, rent range and the par and bar rows.
                setView(getString(R.string.rent_nature), data1.getRentNature(), llInfo);
                setView(getString(R.string.constact_operator), data1.getOperator(), llInfo);
                setView(getString(R.string.rent_type), data1.getRentType(), llInfo);

                if (data1.getRentArea() != null && !data1.getRentArea().isEmpty()) {
                    setView(getString(R.string.rent_area), data1.getRentArea() + getString(R.string.square_meter), llInfo);
                } else {
                    setView(getString(R.string.rent_area), data1.getRentArea(), llInfo);
                }

                if (data1.getMonthMoney() != null && !data1.getMonthMoney().isEmpty()) {
                    setView(getString(R.string.month_money), data1.getMonthMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.month_money), data1.getMonthMoney(), llInfo);
                }

                // For example, type 3 with total "8000" shows "8000" plus the yuan text, and type
                // 2 skips this row.
                if (data1.getDocumentType() == 3) {
                    if (data1.getTotalMoney() != null && !data1.getTotalMoney().isEmpty()) {
                        setView(getString(R.string.total_money), data1.getTotalMoney() + getString(R.string.yuan), llInfo);
                    } else {
                        setView(getString(R.string.total_money), data1.getTotalMoney(), llInfo);
                    }
                }

                if (data1.getDocumentType() == 2) {
                    if (data1.getAreaMoney() != null && !data1.getAreaMoney().isEmpty()) {
                        setView(getString(R.string.area_money), data1.getAreaMoney() + getString(R.string.yuan_square_meter), llInfo);
                    } else {
                        setView(getString(R.string.area_money), data1.getAreaMoney(), llInfo);
                    }
                }

                setView(getString(R.string.contract_startDate), data1.getContractStartDate(), llInfo);

                // Only type 2 shows the rent start date and the rent range in months. Type 3 goes
                // straight from the contract start date to the end date.
                if (data1.getDocumentType() == 2) {
                    setView(getString(R.string.rentStartDate), data1.getRentStartDate(), llInfo);
                    if (data1.getRentRange() != null && !data1.getRentRange().isEmpty()) {
                        setView(getString(R.string.rent_range), data1.getRentRange() + getString(R.string.month), llInfo);
                    } else {
                        setView(getString(R.string.rent_range), data1.getRentRange(), llInfo);
                    }
                }

                setView(getString(R.string.rent_end_date), data1.getRentEndDate(), llInfo);

                if (data1.getDepositMoney() != null && !data1.getDepositMoney().isEmpty()) {
                    setView(getString(R.string.deposit_money), data1.getDepositMoney() + getString(R.string.yuan), llInfo);
                } else {
                    setView(getString(R.string.deposit_money), data1.getDepositMoney(), llInfo);
                }

                setView(getString(R.string.project), data1.getProject(), llInfo);

                setView(getString(R.string.remark), data1.getRemark(), llInfo);

                // The par and bar rows belong to type 2 only, with the same unit suffixes as in
                // the type 0 branch.
                if (data1.getDocumentType() == 2) {
                    if (data1.getParArea() != null && !data1.getParArea().isEmpty()) {
                        setView(getString(R.string.par_area), data1.getParArea() + getString(R.string.square_meter), llInfo);
                    } else {
                        setView(getString(R.string.par_area), data1.getParArea(), llInfo);
                    }

                    if (data1.getParMoney() != null && !data1.getParMoney().isEmpty()) {
                        setView(getString(R.string.par_money), data1.getParMoney() + getString(R.string.yuan_square_meter), llInfo);
                    } else {
                        setView(getString(R.string.par_money), data1.getParMoney(), llInfo);
                    }

                    if (data1.getParRentMoney() != null && !data1.getParRentMoney().isEmpty()) {
                        setView(getString(R.string.par_rent_money), data1.getParRentMoney() + getString(R.string.yuan), llInfo);
                    } else {
                        setView(getString(R.string.par_rent_money), data1.getParRentMoney(), llInfo);
                    }

                    if (data1.getBarArea() != null && !data1.getBarArea().isEmpty()) {
                        setView(getString(R.string.bar_area), data1.getBarArea() + getString(R.string.square_meter), llInfo);
                    } else {
                        setView(getString(R.string.bar_area), data1.getBarArea(), llInfo);
                    }

                    if (data1.getBarMoney() != null && !data1.getBarMoney().isEmpty()) {
                        setView(getString(R.string.bar_money), data1.getBarMoney() + getString(R.string.yuan_square_meter), llInfo);
                    } else {
                        setView(getString(R.string.bar_money), data1.getBarMoney(), llInfo);
                    }

                    if (data1.getBarRentMoney() != null && !data1.getBarRentMoney().isEmpty()) {
                        setView(getString(R.string.bar_rent_money), data1.getBarRentMoney() + getString(R.string.yuan), llInfo);
                    } else {
                        setView(getString(R.string.bar_rent_money), data1.getBarRentMoney(), llInfo);
                    }
                }

            }
        }
    }


    /**
     * Appends one label/value pair to the group: a 12sp gray title over a 14sp black value, with
     * "-" shown for a null or empty value. The margins give 4dp of space below the title and 14dp
     * below the value.
     */
    void setView(String titleStr, String valueStr, ViewGroup view) {
        TextView title = new TextView(this);
        title.setText(titleStr);
        title.setTextSize(12);
        title.setTextColor(getResources().getColor(R.color.text_light_gray));

        TextView value = new TextView(this);
        if (valueStr != null && !valueStr.isEmpty()) {
            value.setText(valueStr);
        } else {
            value.setText("-");
        }
        value.setTextSize(14);
        value.setTextColor(getResources().getColor(R.color.text_black));

        // Both views are added before their layout params are read. getLayoutParams returns null
        // until a view has a parent, so the casts below would fail if this order were reversed.
        view.addView(title);
        view.addView(value);
        // The cast holds only because the group is a LinearLayout, whose addView supplies
        // LinearLayout.LayoutParams. Passing any other ViewGroup type would throw here.
        LinearLayout.LayoutParams tvLp = (LinearLayout.LayoutParams) title.getLayoutParams();
        tvLp.setMargins(0, 0, 0, DpUtil.dpToPx(this, 4));
        title.setLayoutParams(tvLp);
        LinearLayout.LayoutParams tvLpValue = (LinearLayout.LayoutParams) value.getLayoutParams();
        // The 14dp bottom margin on the value separates one row from the next.
        tvLpValue.setMargins(0, 0, 0, DpUtil.dpToPx(this, 14));
        value.setLayoutParams(tvLpValue);

    }
}
