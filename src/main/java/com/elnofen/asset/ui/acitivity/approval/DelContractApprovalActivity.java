/*
 * Shows the details of a contract-deletion approval in a screen built on ApprovalActivity. When
 * showApprovaDelContractData receives the process data, it stores the rent unit ids in listId and
 * shows their count. It then fetches the contract detail for the first id, and on the main thread
 * appends label/value rows to llInfo through setView. Which rows appear depends on the document
 * type and the charge style. For charge style 2 it makes a second request with all ids joined and
 * lists the returned records in rvCycle. The asset row opens the rent unit list and, once the
 * detail has arrived, the renter row opens the renter's details; both take their data from state
 * set by the earlier response.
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

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.RentApprovalAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.DefineRent;
import com.elnofen.asset.entity.process.DelContractData;
import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.entity.process.RentCalcCustomVo;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.DpUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelContractApprovalActivity extends
    ApprovalActivity {
  /**
   * Views come from activity_rent_approval once init has added that layout under llContent.
   */
  TextView tvAssetNum;
  LinearLayout llInfo, llRycle, llAsset, llRenter;
  RecyclerView rvCycle;

  View viewRenter;
  /**
   * Ids of the rent units in the process. This is null until showApprovaDelContractData receives a
   * non-empty list. The asset click and the custom rent query both read it.
   */
  ArrayList<String> listId;
  String renterId;
  ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO renter;
  List<RentCalcCustomVo> list;

  /**
   * Taken from the current user of the last process data that had a usable first id.
   */
  String tenantId;

  /**
   * Inflates the rent approval layout with no parent and adds it to llContent. The findViewById
   * calls come after that so they can reach the inflated views. Call super.init first so llContent
   * exists.
   */
  @Override protected void init() {
    super.init();
    View content = LayoutInflater.from(this).inflate(R.layout.activity_rent_approval,null);
    llContent.addView(content);
    tvAssetNum = findViewById(R.id.tv_asset_num);
    llInfo = findViewById(R.id.ll_info);
    llRycle = findViewById(R.id.ll_rycle);
    rvCycle = findViewById(R.id.rv_cycle);
    viewRenter = findViewById(R.id.view_renter);
    llRenter = findViewById(R.id.ll_renter);
    llAsset = findViewById(R.id.ll_asset);
    // The click does nothing until listId has been filled, so tapping before the data arrives
    // opens nothing.
    llAsset.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listId != null) {
          // Opens ApprovalListActivity with the rent unit ids, the rent_units string as
          // approval_id, and typeId 1.
          Intent i = new Intent(DelContractApprovalActivity.this, ApprovalListActivity.class);
          i.putExtra("approval_id", getString(R.string.rent_units));
          i.putStringArrayListExtra("rentUnitIds", listId);
          i.putExtra("typeId", 1);
          startActivity(i);
        }
      }
    });

  }

  /**
   * Fills the header from the process data and then starts the detail request, after the base
   * class has handled the data through super. Nothing here removes rows already in llInfo, so each
   * delivery appends another set of rows.
   */
  @Override public void showApprovaDelContractData(DelContractData data) {
    super.showApprovaDelContractData(data);
    // The count and ids are recorded only when the list is non-empty and its first entry is
    // non-null. For three ids the header reads "3" followed by the place string.
    if (data.getProcessData().getData() != null && data.getProcessData().getData().size() > 0 && data.getProcessData().getData().get(0) != null) {
      tenantId = data.getProcessData().getCurrentUser().getTenantId();
      if (data.getProcessData().getData() != null) {
        tvAssetNum.setText(data.getProcessData().getData().size() + getString(R.string.place));
        listId = new ArrayList<>();
        // Copies the ids into a new list, which then serves as the asset click extras and the
        // comma-joined custom rent query.
        listId.addAll(data.getProcessData().getData());
      } else {
        tvAssetNum.setText("0" + getString(R.string.place));
      }
    }

    // With no usable first id there is nothing to look up, so no request is made and llInfo stays
    // empty.
    if (data.getProcessData().getData() == null || data.getProcessData().getData().isEmpty()
        || data.getProcessData().getData().get(0) == null) {
      return;
    }
    // The detail is requested for the first rent unit id only, with null as the first argument.
    // The work runs on the io scheduler and results are observed on the main thread, because
    // onSuccess changes views.
    NetworkManager.getInstance()
        .getEditConstractBeforBean(null, data.getProcessData().getData().get(0))

        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        .subscribe(new BaseSubscriber<BaseObjectModel<EditConstractBeforBean>>(this) {
          // Runs on the main thread after BaseSubscriber's own success handling. The response's
          // data is used directly as the contract detail.
          @Override public void onSuccess(BaseObjectModel<EditConstractBeforBean> model) {
            super.onSuccess(model);

            EditConstractBeforBean dataRent = model.data;
            // The renter row becomes clickable only once the detail has arrived, because the
            // renter id comes from this response.
            llRenter.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Intent i = new Intent(DelContractApprovalActivity.this, RentMsgActivity.class);
                i.putExtra("renterId", dataRent.getRenterId());
                startActivity(i);
              }
            });

            // A null document type adds no rows. Type 0 builds the full set of rows. Any other
            // value builds the shorter set below, and types 2 and 3 add extra rows there.
            if (dataRent.getDocumentType() != null) {
              if (dataRent.getDocumentType() == 0) {
                setView(getString(R.string.rent_nature), dataRent.getRentNature(), llInfo);
                setView(getString(R.string.constact_operator), dataRent.getOperator(), llInfo);
                setView(getString(R.string.rent_type), dataRent.getRentType(), llInfo);

                // Charge style 0, 1 and 2 map to normal, add and custom. Any other value adds no
                // charge style row.
                switch (dataRent.getChargeStyle()) {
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

                // The unit suffix is appended only to a non-empty value. Otherwise the raw null or
                // empty value goes to setView, which shows "-". For example, "120" becomes "120"
                // followed by the square metre string.
                if (dataRent.getRentArea() != null && !dataRent.getRentArea().isEmpty()) {
                  setView(getString(R.string.rent_area), (dataRent.getRentArea() + getString(R.string.square_meter)),
                      llInfo);
                } else {
                  setView(getString(R.string.rent_area), (dataRent.getRentArea()),
                      llInfo);
                }

                // Month money, area money and the first month calculation rows appear only for
                // charge style 0 or 1. Style 2 shows its amounts in the custom rent list instead.
                switch (dataRent.getChargeStyle()) {
                  case 0:
                  case 1:
                    if (dataRent.getMonthMoney() != null && !dataRent.getMonthMoney().isEmpty()) {
                      setView(getString(R.string.month_money),
                          (dataRent.getMonthMoney() + getString(R.string.yuan)), llInfo);
                    } else {
                      setView(getString(R.string.month_money), (dataRent.getMonthMoney()), llInfo);
                    }
                    if (dataRent.getAreaMoney() != null && !dataRent.getAreaMoney().isEmpty()) {
                      setView(getString(R.string.area_money),
                          (dataRent.getAreaMoney() + getString(R.string.yuan_square_meter)),
                          llInfo);
                    } else {
                      setView(getString(R.string.area_money), (dataRent.getAreaMoney()), llInfo);
                    }
                    // A calculation method of 0 picks method0 text and any other value picks
                    // method1. The day rent style row is added only when the method is exactly 1.
                    if (dataRent.getRentCalculateMethod() != null) {
                      setView(getString(R.string.first_month),
                          getString((dataRent.getRentCalculateMethod() == 0) ?
                              R.string.rent_calculate_method0 :
                              R.string.rent_calculate_method1), llInfo);
                      if (dataRent.getRentCalculateMethod() == 1) {
                        // A day rent method of 0 shows day_rent_style0 and any other value shows
                        // day_rent_style1.
                        setView(getString(R.string.day_rent_style), getString(
                            (dataRent.getDayRentCalculateMethod() == 0) ?
                                R.string.day_rent_style0 :
                                R.string.day_rent_style1), llInfo);
                      }
                    }
                    break;

                }

                setView(getString(R.string.contract_startDate), dataRent.getContractStartDate(),
                    llInfo);

                setView(getString(R.string.rentStartDate), dataRent.getRentStartDate(), llInfo);

                if (dataRent.getRentRange() != null && !dataRent.getRentRange().isEmpty()) {
                  setView(getString(R.string.rent_range),
                      (dataRent.getRentRange() + getString(R.string.month)), llInfo);
                } else {
                  setView(getString(R.string.rent_range), (dataRent.getRentRange()), llInfo);
                }

                setView(getString(R.string.rent_end_date), dataRent.getRentEndDate(), llInfo);
                // The increase date, increase unit, increase way and percentage rows appear only
                // for charge style 1, the "add" style.
                if (dataRent.getChargeStyle() == 1) {
                  setView(getString(R.string.increase_date), dataRent.getIncreaseDate(), llInfo);
                  if (dataRent.getIncreaseType() != null) {
                    // Increase types 0 to 4 map to at once, year, half year, quarter and month. A
                    // type outside 0 to 4 adds no unit row, while a null type shows "-".
                    switch (dataRent.getIncreaseType()) {
                      case 0:
                        setView(getString(R.string.rent_unit), getString(R.string.add_atonce),
                            llInfo);
                        break;
                      case 1:
                        setView(getString(R.string.rent_unit), getString(R.string.add_year),
                            llInfo);
                        break;
                      case 2:
                        setView(getString(R.string.rent_unit), getString(R.string.add_half_year),
                            llInfo);
                        break;
                      case 3:
                        setView(getString(R.string.rent_unit), getString(R.string.add_quarter),
                            llInfo);
                        break;
                      case 4:
                        setView(getString(R.string.rent_unit), getString(R.string.add_month),
                            llInfo);
                        break;
                    }
                  } else {
                    setView(getString(R.string.rent_unit), "-", llInfo);
                  }
                  // Increase way 0 shows add_month_rent and every other value shows
                  // add_rent_normal.
                  setView(getString(R.string.increase_way),
                      getString((dataRent.getIncreaseWay() == 0) ?
                          R.string.add_month_rent : R.string.add_rent_normal), llInfo);
                  if (dataRent.getIncreasePercet() != null && !dataRent.getIncreasePercet()
                      .isEmpty()) {
                    setView(getString(R.string.increase_percet),
                        (dataRent.getIncreasePercet() + getString(R.string.percent)), llInfo);
                  } else {
                    setView(getString(R.string.increase_percet), (dataRent.getIncreasePercet()),
                        llInfo);
                  }
                }
                // Total and deposit amounts get the yuan suffix only when non-empty. For example,
                // "5000" is shown as "5000" followed by the yuan string.
                if (dataRent.getTotalMoney() != null && !dataRent.getTotalMoney().isEmpty()) {
                  setView(getString(R.string.total_money),
                      (dataRent.getTotalMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.total_money), (dataRent.getTotalMoney()), llInfo);
                }

                if (dataRent.getDepositMoney() != null && !dataRent.getDepositMoney().isEmpty()) {
                  setView(getString(R.string.deposit_money),
                      (dataRent.getDepositMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.deposit_money), (dataRent.getDepositMoney()), llInfo);
                }

                setView(getString(R.string.project), dataRent.getProject(), llInfo);

                setView(getString(R.string.remark), dataRent.getRemark(), llInfo);

                // The par and bar rows follow the same rule: a non-empty value gets its area,
                // per-area or yuan suffix, and otherwise setView shows "-".
                if (dataRent.getParArea() != null && !dataRent.getParArea().isEmpty()) {
                  setView(getString(R.string.par_area),
                      (dataRent.getParArea() + getString(R.string.square_meter)), llInfo);
                } else {
                  setView(getString(R.string.par_area), (dataRent.getParArea()), llInfo);
                }

                if (dataRent.getParArea() != null && !dataRent.getParArea().isEmpty()) {
                  setView(getString(R.string.par_money),
                      (dataRent.getParMoney() + getString(R.string.yuan_square_meter)), llInfo);
                } else {
                  setView(getString(R.string.par_money), (dataRent.getParMoney()), llInfo);
                }
                if (dataRent.getParRentMoney() != null && !dataRent.getParRentMoney().isEmpty()) {
                  setView(getString(R.string.par_rent_money),
                      (dataRent.getParRentMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.par_rent_money), (dataRent.getParRentMoney()), llInfo);
                }

                if (dataRent.getBarArea() != null && !dataRent.getBarArea().isEmpty()) {
                  setView(getString(R.string.bar_area),
                      (dataRent.getBarArea() + getString(R.string.square_meter)), llInfo);
                } else {
                  setView(getString(R.string.bar_area), (dataRent.getBarArea()), llInfo);
                }
                if (dataRent.getBarMoney() != null && !dataRent.getBarMoney().isEmpty()) {
                  setView(getString(R.string.bar_money),
                      (dataRent.getBarMoney() + getString(R.string.yuan_square_meter)), llInfo);
                } else {
                  setView(getString(R.string.bar_money), (dataRent.getBarMoney()), llInfo);
                }

                if (dataRent.getBarRentMoney() != null && !dataRent.getBarRentMoney().isEmpty()) {
                  setView(getString(R.string.bar_rent_money),
                      (dataRent.getBarRentMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.bar_rent_money), (dataRent.getBarRentMoney()),
                      llInfo);
                }
                // Custom charging shows the cycle section and asks for the per-unit custom rent of
                // every rent unit, not just the first one.
                if (dataRent.getChargeStyle() == 2) {
                  llRycle.setVisibility(View.VISIBLE);
                  // Join the rent unit ids with commas for the custom rent query
                  StringBuffer e = new StringBuffer();
                  // A comma goes before each id except the first, so ids "11", "12" and "13" give
                  // "11,12,13".
                  for (String rentUnitId : listId) {
                    if (e.length() != 0) {
                      e.append(",");
                    }
                    e.append(rentUnitId);
                  }
                  // Same threading as the detail request. BaseSubscriber gets the activity as its
                  // context.
                  NetworkManager.getInstance().getDefine(e.toString())
                      .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                      .subscribe(new BaseSubscriber<BaseObjectModel<DefineRent>>(
                          DelContractApprovalActivity.this) {
                        @Override public void onSuccess(BaseObjectModel<DefineRent> model) {
                          super.onSuccess(model);
                          // The adapter is set only when records come back. With no records the
                          // cycle section stays visible but shows no list.
                          if (model.data.getRecords() != null
                              && model.data.getRecords().size() > 0) {
                            RentApprovalAdapter adapter =
                                new RentApprovalAdapter(DelContractApprovalActivity.this,
                                    model.data.getRecords());
                            rvCycle.setAdapter(adapter);
                            rvCycle.setLayoutManager(
                                new LinearLayoutManager(DelContractApprovalActivity.this));
                          }
                        }
                      });
                }

              } else {

                // The shorter row set for non-zero document types. It has the same common fields,
                // but no charge style and no increase rows.
                setView(getString(R.string.rent_nature), dataRent.getRentNature(), llInfo);
                setView(getString(R.string.constact_operator), dataRent.getOperator(), llInfo);
                setView(getString(R.string.rent_type), dataRent.getRentType(), llInfo);
                if (dataRent.getRentArea() != null && !dataRent.getRentArea().isEmpty()) {
                  setView(getString(R.string.rent_area), (dataRent.getRentArea() + getString(R.string.square_meter)),
                      llInfo);
                } else {
                  setView(getString(R.string.rent_area), (dataRent.getRentArea()),
                      llInfo);
                }
                if (dataRent.getMonthMoney() != null && !dataRent.getMonthMoney().isEmpty()) {
                  setView(getString(R.string.month_money),
                      (dataRent.getMonthMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.month_money), (dataRent.getMonthMoney()), llInfo);
                }
                // Total money is shown only for document type 3.
                if (dataRent.getDocumentType() == 3) {
                  if (dataRent.getTotalMoney() != null && !dataRent.getTotalMoney().isEmpty()) {
                    setView(getString(R.string.total_money),
                        (dataRent.getTotalMoney() + getString(R.string.yuan)), llInfo);
                  } else {
                    setView(getString(R.string.total_money), (dataRent.getTotalMoney()), llInfo);
                  }
                }
                // Area money, rent start date, rent range, and all the par and bar rows are shown
                // only for document type 2.
                if (dataRent.getDocumentType() == 2) {
                  if (dataRent.getAreaMoney() != null && !dataRent.getAreaMoney().isEmpty()) {
                    setView(getString(R.string.area_money),
                        (dataRent.getAreaMoney() + getString(R.string.yuan_square_meter)), llInfo);
                  } else {
                    setView(getString(R.string.area_money), (dataRent.getAreaMoney()), llInfo);
                  }
                }
                // The contract start date sits between the amount rows and the type 2 date rows,
                // so row order matches the type 0 layout.
                setView(getString(R.string.contract_startDate), dataRent.getContractStartDate(),
                    llInfo);
                if (dataRent.getDocumentType() == 2) {
                  setView(getString(R.string.rentStartDate), dataRent.getRentStartDate(), llInfo);
                  if (dataRent.getRentRange() != null && !dataRent.getRentRange().isEmpty()) {
                    setView(getString(R.string.rent_range),
                        (dataRent.getRentRange() + getString(R.string.month)), llInfo);
                  } else {
                    setView(getString(R.string.rent_range), (dataRent.getRentRange()), llInfo);
                  }
                }
                setView(getString(R.string.rent_end_date), dataRent.getRentEndDate(), llInfo);
                if (dataRent.getDepositMoney() != null && !dataRent.getDepositMoney().isEmpty()) {
                  setView(getString(R.string.deposit_money),
                      (dataRent.getDepositMoney() + getString(R.string.yuan)), llInfo);
                } else {
                  setView(getString(R.string.deposit_money), (dataRent.getDepositMoney()), llInfo);
                }

                setView(getString(R.string.project), dataRent.getProject(), llInfo);

                setView(getString(R.string.remark), dataRent.getRemark(), llInfo);
                // The type 2 par and bar rows use the same suffix-or-dash rule as the type 0
                // block.
                if (dataRent.getDocumentType() == 2) {
                  if (dataRent.getParArea() != null && !dataRent.getParArea().isEmpty()) {
                    setView(getString(R.string.par_area),
                        (dataRent.getParArea() + getString(R.string.square_meter)), llInfo);
                  } else {
                    setView(getString(R.string.par_area), (dataRent.getParArea()), llInfo);
                  }
                  if (dataRent.getParArea() != null && !dataRent.getParArea().isEmpty()) {
                    setView(getString(R.string.par_money),
                        (dataRent.getParMoney() + getString(R.string.yuan_square_meter)),
                        llInfo);
                  } else {
                    setView(getString(R.string.par_money), (dataRent.getParMoney()), llInfo);
                  }
                  if (dataRent.getParRentMoney() != null && !dataRent.getParRentMoney().isEmpty()) {
                    setView(getString(R.string.par_rent_money),
                        (dataRent.getParRentMoney() + getString(R.string.yuan)), llInfo);
                  } else {
                    setView(getString(R.string.par_rent_money), (dataRent.getParRentMoney()),
                        llInfo);
                  }
                  if (dataRent.getBarArea() != null && !dataRent.getBarArea().isEmpty()) {
                    setView(getString(R.string.bar_area),
                        (dataRent.getBarArea() + getString(R.string.square_meter)), llInfo);
                  } else {
                    setView(getString(R.string.bar_area), (dataRent.getBarArea()), llInfo);
                  }
                  if (dataRent.getBarMoney() != null && !dataRent.getBarMoney().isEmpty()) {
                    setView(getString(R.string.bar_money),
                        (dataRent.getBarMoney() + getString(R.string.yuan_square_meter)),
                        llInfo);
                  } else {
                    setView(getString(R.string.bar_money), (dataRent.getBarMoney()), llInfo);
                  }
                  if (dataRent.getBarRentMoney() != null && !dataRent.getBarRentMoney().isEmpty()) {
                    setView(getString(R.string.bar_rent_money),
                        (dataRent.getBarRentMoney() + getString(R.string.yuan)), llInfo);
                  } else {
                    setView(getString(R.string.bar_rent_money), (dataRent.getBarRentMoney()),
                        llInfo);
                  }
                }

              }
            }
          }
        });

  }

  /**
   * This screen shows deletion data only, so rent approval data is ignored here.
   */
  @Override public void showApprovaRentData(ApprovaRentData data) {

  }

  /**
   * Appends one field as two stacked TextViews: a 12sp gray label with a 4dp gap below, then a
   * 14sp black value with a 14dp gap before the next field. A null or empty value is shown as "-".
   * Rows are added in call order, so the order of calls is the display order.
   */
  void setView(String label, String desc, ViewGroup view) {
    TextView labelTv = new TextView(this);
    labelTv.setText(label);
    labelTv.setTextSize(12);
    labelTv.setTextColor(getResources().getColor(R.color.text_light_gray));

    TextView descTv = new TextView(this);
    // Suffixed values built by callers are never empty, so the dash only appears for values passed
    // through raw.
    if (desc != null && !desc.isEmpty()) {
      descTv.setText(desc);
    } else {
      descTv.setText("-");
    }
    descTv.setTextSize(14);
    descTv.setTextColor(getResources().getColor(R.color.text_black));

    view.addView(labelTv);
    view.addView(descTv);

    // Layout params exist only after addView, so the margins are set after adding. The cast holds
    // because callers pass a LinearLayout, which gives its children LinearLayout.LayoutParams.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelTv.getLayoutParams();
    // The 4dp gap goes through DpUtil.dpToPx, because setMargins takes pixels.
    params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 4f));
    labelTv.setLayoutParams(params);

    LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) descTv.getLayoutParams();
    // The larger 14dp gap after the value separates one label/value pair from the next.
    descParams.setMargins(0, 0, 0, DpUtil.dpToPx(this, 14f));
    descTv.setLayoutParams(descParams);

  }
}
