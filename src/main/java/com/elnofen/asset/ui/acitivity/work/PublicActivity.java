/*
 * Reads both extras in turn and fills the three text views through one helper. When both extras
 * are present the message is written last, so its non-null fields win.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.widget.TextView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.entity.NoticeListBean;

/**
 * Detail page of one notice (extra "noteBean", from NoticeAdapter) or one message (extra "msg",
 * from MsgListActivity): title, date and text. A null field leaves the layout's text.
 */
public class PublicActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_public;
    }

    @Override
    protected void init() {
        // getSerializableExtra returns null for a missing key, so an intent carrying only "msg"
        // skips this block.
        NoticeListBean.RecordsBean notice = (NoticeListBean.RecordsBean) getIntent().getSerializableExtra("noteBean");
        if (notice != null) {
            setText(notice.getTitle(), notice.getCreateDate(), notice.getBriefContent());
        }
        MsgBean.RecordsBean msg = (MsgBean.RecordsBean) getIntent().getSerializableExtra("msg");
        if (msg != null) {
            setText(msg.getTitle(), msg.getCreateDate(), msg.getContent());
        }
    }

    /**
     * An empty string is written as it is and blanks the view; only null is skipped.
     */
    private void setText(String title, String date, String content) {
        if (title != null) {
            tvName.setText(title);
        }
        if (date != null) {
            tvDate.setText(date);
        }
        if (content != null) {
            tvContent.setText(content);
        }
    }
}
