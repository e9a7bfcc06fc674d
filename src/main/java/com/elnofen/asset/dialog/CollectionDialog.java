/*
 * Shows a bottom dialog listing collection folders, with a fixed create row at position 0 and
 * single selection among the other rows. Selecting a folder enables the confirm button, which
 * reports the selected folder ids. The create row opens an EditDialog, asks the server to create a
 * folder and then asks the listener to refresh; the owner can then push the new list through
 * changeData. The dialog and its adapter share one list object, so changeData also changes what
 * the confirm handler reads. Views are looked up in onCreate, so setButton and changeData work
 * only after the dialog has been shown once.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.util.ViewUtil;
import com.elnofen.asset.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionDialog extends Dialog {

    /**
     * Row 0 is always the synthetic create entry, marked by number -1, and folders follow it.
     */
    private List<CollectionBean> list = new ArrayList<>();
    private MyRecyclerView rv;
    private Context context;
    private LinearLayout ll;
    DialogAdpter dialogAdpter;
    onClick onClick;
    /**
     * Holds the last width reported for a row's label view. It is shared by all rows and stays 0
     * until the first report arrives.
     */
    int widthText;
    private Button btnSure;

    public CollectionDialog(@NonNull Context context, List<CollectionBean> list) {
        super(context);
        this.context = context;
        CollectionBean collectionBean = new CollectionBean();
        collectionBean.setLabel(context.getString(R.string.create_file));
        // A number of -1 makes onBindViewHolder show the label without a count.
        collectionBean.setNumber(-1);
        this.list.add(collectionBean);
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        rv = findViewById(R.id.rv);
        ll = findViewById(R.id.ll);
        btnSure = findViewById(R.id.btn_sure);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);
        dialogAdpter = new DialogAdpter(list);
        rv.setAdapter(dialogAdpter);

        // Measures the content with an unspecified size to learn its natural height, then caps it
        // at half the screen. For example, on a 2340 px tall screen, content measuring 1500 px is
        // limited to 1170 px.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll.measure(w, h);

        if (ll.getMeasuredHeight() > getScreenHeight(context) / 2) {
            ll.getLayoutParams().height = getScreenHeight(context) / 2;
        }
        // The button starts disabled until a folder is selected.
        setButton(false);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    List<Long> idList = new ArrayList<>();
                    // Collects the ids of all selected rows, converted with Long.valueOf. With
                    // single selection this yields at most one id.
                    for (CollectionBean collectionBean : list) {
                        if (collectionBean.isSelect()) {
                            idList.add(Long.valueOf(collectionBean.getId()));
                        }
                    }
                    onClick.Sure(idList);
                }
            }
        });
        // Turning off change animations stops rows from flashing when notifyDataSetChanged rebinds
        // them after each tap.
        DefaultItemAnimator animator = (DefaultItemAnimator) rv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Rebuilds the shared list as the create entry followed by the given folders. It then checks
     * the half-screen cap again using the height measured in onCreate. It must not run before
     * onCreate, because dialogAdpter and ll are set there.
     */
    public void changeData(List<CollectionBean> list) {
        dialogAdpter.list.clear();
        CollectionBean collectionBean = new CollectionBean();
        collectionBean.setLabel("新建收藏夹");
        collectionBean.setNumber(-1);
        dialogAdpter.list.add(collectionBean);
        dialogAdpter.list.addAll(list);
        dialogAdpter.notifyDataSetChanged();
        if (ll.getMeasuredHeight() > getScreenHeight(context) / 2) {
            ll.getLayoutParams().height = getScreenHeight(context) / 2;
        }
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Binds CollectionBean rows; its list is the same object as the dialog's list field.
     */
    class DialogAdpter extends RecyclerView.Adapter<MyHolder> {
        private List<CollectionBean> list;

        public DialogAdpter(List<CollectionBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_collection_dir, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            if (i == 0) {
                myHolder.ivCover.setImageResource(R.mipmap.icon_dir_new);
                myHolder.ivCheck.setVisibility(View.INVISIBLE);
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialog dialog = new EditDialog(context, "新建收藏夹", "取消", "保存", "请输入收藏夹名称", "", 10);
                        dialog.setListener(new EditDialog.OnClick() {
                            @Override
                            public void onRightClick(String text) {
                                // The request runs on the io scheduler and its result arrives on
                                // the main thread. Code "0" closes the edit dialog and calls
                                // Refresh, while any other code shows the returned msg as a toast.
                                NetworkManager.getInstance().createForAssets(text).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                                    @Override
                                    public void onNext(BaseObjectModel<Object> stringBaseObjectModel) {
                                        super.onNext(stringBaseObjectModel);
                                        if (stringBaseObjectModel.code.equals("0")) {
                                            dialog.dismiss();
                                            if (onClick != null) {
                                                onClick.Refresh();
                                            }
                                        } else {
                                            ToastUtil.getInstance(context).showShortToast(stringBaseObjectModel.msg);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onLeftClick(String text) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setSingle();
                        dialog.show();
                    }
                });
            } else {
                myHolder.ivCover.setImageResource(R.mipmap.icon_dir_collection);
                if (list.get(i).isSelect()) {
                    myHolder.ivCheck.setVisibility(View.VISIBLE);
                } else {
                    myHolder.ivCheck.setVisibility(View.INVISIBLE);
                }

                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every row and then flips the tapped one, so the tapped row always
                        // ends up selected. For example, tapping row 2 while row 1 is selected
                        // leaves only row 2 selected, and tapping row 2 again keeps it selected.
                        for (CollectionBean listBean : list) {
                            listBean.setSelect(false);
                        }
                        list.get(i).setSelect(!list.get(i).isSelect());
                        notifyDataSetChanged();
                    }
                });
            }

            if (list.get(i).getNumber() != -1) {
                // When ViewUtil reports the label view's size, the width is stored in widthText
                // and the fitting is redone with it. Until then widthText may still be 0, and no
                // candidate measures under 0, so the synchronous pass below sets no text.
                ViewUtil.getViewWidth(myHolder.tvDir, new ViewUtil.OnViewListener() {
                    @Override
                    public void onView(int viewWidth, int viewHeight) {
                        widthText = viewWidth;
                        if (list != null && list.size() > i && list.get(i).getLabel() != null && list.get(i).getNumber() != -1) {
                            String name = list.get(i).getLabel();
                            String number = "(" + list.get(i).getNumber() + ")";
                            if (myHolder.tvDir.getPaint().measureText(name + number) < widthText) {
                                myHolder.tvDir.setText(name + number);
                            } else for (int j = 0; j < list.get(i).getLabel().length(); j++) {
                                if (myHolder.tvDir.getPaint().measureText("..." + name.substring(0, name.length() - j) + "(" + list.get(i).getNumber() + ")") < widthText) {
                                    myHolder.tvDir.setText(name.substring(0, name.length() - j) + "..." + number);
                                    break;
                                }
                            }
                        }
                    }
                });
                // Shorten the label with an ellipsis until label and count fit the text width
                if (list.get(i).getLabel() != null) {
                    String name = list.get(i).getLabel();
                    String number = "(" + list.get(i).getNumber() + ")";
                    if (myHolder.tvDir.getPaint().measureText(name + number) < widthText) {
                        myHolder.tvDir.setText(name + number);
                    } else for (int j = 0; j < list.get(i).getLabel().length(); j++) {
                        if (myHolder.tvDir.getPaint().measureText("..." + name.substring(0, name.length() - j) + "(" + list.get(i).getNumber() + ")") < widthText) {
                            myHolder.tvDir.setText(name.substring(0, name.length() - j) + "..." + number);
                            break;
                        }
                    }
                }
            } else {
                myHolder.tvDir.setText(list.get(i).getLabel());
            }

            // Recomputed on every bind: the button is enabled exactly when some row is selected.
            setButton(false);
            for (CollectionBean collectionBean : list) {
                if (collectionBean.isSelect()) {
                    setButton(true);
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (list != null) {
                return list.size();
            } else return 0;
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivCover, ivCheck;
        TextView tvDir;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_dir);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvDir = itemView.findViewById(R.id.tv_lab);
        }
    }

    @Override
    public void show() {
        // Window settings are applied after super.show(), so the content set in onCreate is
        // already in place when the window becomes full width, bottom-aligned and transparent.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(attributes);
    }

    /**
     * Returns the default display's height in pixels, which is used for the half-screen cap.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

    public void setButton(boolean isSelect) {
        btnSure.setEnabled(isSelect);
    }

    public interface onClick {
        void Sure(List<Long> selectId);

        void Refresh();
    }
}
