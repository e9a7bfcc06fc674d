/*
 * Shows a paged list of repair requests filtered by status and isMine, asking the present object
 * for ten records at a time and appending each returned page to listData, which the adapter reads
 * directly. current starts at 1 and is raised only after a response arrives, so load-more asks for
 * the next page, while both refresh paths set it back to 1 and clear the list before asking again.
 * Each response also reports its total to the parent activity when that is FixApplyListActivity or
 * MyLaunchActivity, and a tap opens a detail screen chosen by the same parent type, with request
 * code 5.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixApplyAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.present.FixApplyListPresent;
import com.elnofen.asset.present.impl.FixApplyListPresentImpl;
import com.elnofen.asset.ui.acitivity.home.DealDeatailActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyDetailActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.work.MyLaunchActivity;
import com.elnofen.asset.view.FixApplyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//报修申请列表Fragment
public class FixApplyFragment extends BaseFragment implements FixApplyListView {
    //声明布局中的控件
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * One layout drives both pull-to-refresh and load-more, so showList ends whichever of the two
     * is pending by calling both finish methods.
     */
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    //创建列表适配器
    FixApplyAdapter applyAdapter;
    //维持报修申请列表的集合
    List<FixApplyList.RecordsBean> listData;
    //声明present对象
    FixApplyListPresent present;
    //声明请求页码
    int current = 1;
    //声明当前Fragment状态
    int status;
    //声明；是否为我发起的
    int isMine;
    //设置两个构造方法，一个用于加载无参的fragment。一个用参数初始化数据
    public FixApplyFragment(){
    }
    /**
     * status and isMine go into every request, and status also keys the count sent to the parent
     * activity. A fragment rebuilt by the system through the empty constructor reads both back from
     * its arguments in init.
     */
    public FixApplyFragment(int status,int isMine){
        this.status=status;
        this.isMine=isMine;
        // Only the arguments Bundle survives when the system recreates the fragment, so the values
        // are stored here as well as in the fields.
        Bundle args=new Bundle();
        args.putInt("status",status);
        args.putInt("isMine",isMine);
        setArguments(args);
    }
    //重写的初始化方法
    @Override
    protected void init() {
        // On first creation this reads back the same values the constructor stored, so the
        // arguments are the single source for both fields.
        status=getArguments().getInt("status");
        isMine=getArguments().getInt("isMine");
        //初始化数据
        listData = new ArrayList<>();
        //初始化适配器
        applyAdapter = new FixApplyAdapter(getActivity(),listData,0);
        //给报修申请列表绑定适配器对象
        rv.setAdapter(applyAdapter);
        //设置报修申请列表的展示样式
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化present层
        present = new FixApplyListPresentImpl(this,getContext());
        //请求后台，得到报修申请列表数据
        present.getData(current,10,status,isMine);
        //列表子控件的点击事件
        applyAdapter.setOnClick(new FixApplyAdapter.onClick() {
            //点击事件
            @Override
            public void onClick(int i) {
                //如果点击的是在报修申请列表中进行的查询，那么跳转至详情页
                if (getActivity() instanceof FixApplyListActivity){
                    //跳转至详情页
                    Intent intent = new Intent(getActivity(), FixApplyDetailActivity.class);
                    //给intent传递参数－报修Id
                    intent.putExtra("FixId",listData.get(i).getId());
                    //使用带返回结果的跳转方式跳转至详情页
                    getActivity().startActivityForResult(intent,5);
                }
                //如果点击的是在发起人列表中进行的查询，那么跳转至处理详情页
                if (getActivity() instanceof MyLaunchActivity){
                    //跳转至处理详情
                    Intent intent=new Intent(getActivity(),DealDeatailActivity.class);
                    //给intent传递参数－报修Id
                    intent.putExtra("FixId",listData.get(i).getId());
                    //使用带返回结果的跳转方式跳转至详情页
                    getActivity().startActivityForResult(intent,5);
                }
            }
        });
        //给列表的加载更多注册事件
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            // current already points past the last page received, so the next page is asked for.
            // For example, after page 1 arrives current is 2 and this requests page 2, whose
            // records are appended. An empty page ends load-more with no more data, yet current
            // still rises.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //从后台请求下一页数据
                present.getData(current,10,status,isMine);
            }
        });
        //注册列表中的刷新事件
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //返回首页数据
                current=1;
                //清空列表
                listData.clear();
                // Notifying straight after clearing keeps the adapter from binding positions that
                // listData no longer holds while the new request is pending.
                applyAdapter.notifyDataSetChanged();
                //重新请求后台
                present.getData(current,10,status,isMine);
            }
        });
    }
    //将页面中的数据展示出来
    @Override
    public void showList(FixApplyList list) {
        //如果还有數據
        if (list.getRecords().size()>0) {
            //直接将得到的数据添加进数据集合
            listData.addAll(list.getRecords());
            //终止加载更多
            rl.finishLoadMore();
        }else {
            //终止加载更多－显示没有更多的数据
            rl.finishLoadMoreWithNoMoreData();
        }
        //告诉父activity数量总数
        //如果父activity是报修申请列表
        if (getActivity() instanceof FixApplyListActivity){
            //给父activity传值
            ((FixApplyListActivity)this.getActivity()).setNum(status,list.getTotal());
        }
        //如果父activity是发起人列表
        if (getActivity() instanceof MyLaunchActivity){
            //将数据传给父activity
            ((MyLaunchActivity)this.getActivity()).setNum(status,list.getTotal());
        }
        //终止刷新
        rl.finishRefresh();
        //通知列表数据发生改变
        applyAdapter.notifyDataSetChanged();
        //申请页数+1
        current++;
    }
    //对外提供一个刷新方法
    public void refresh(){
        //返回到首页
        current=1;
        //重置加载更多
        rl.resetNoMoreData();
        //清空列表数据
        listData.clear();
        //重新加载数据
        present.getData(current,10,status,isMine);
        //通知列表数据发生改变
        applyAdapter.notifyDataSetChanged();
    }
    //設置布局文件
    @Override
    protected int setLayoutId() {
        // The layout must contain the ids rv and rl, which the binding class looks up as required
        // views.
        return R.layout.fragment_fix_apply;
    }
}
