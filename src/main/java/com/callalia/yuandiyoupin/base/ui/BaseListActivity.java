/*
 * Sets up list screens for subclasses. A subclass supplies its SmartRefreshLayout, RecyclerView,
 * item layout and loadListData. The adapter type named in its generic argument is built by
 * reflection over a list shared with this class. initBaseViews wires the adapter, divider and
 * layout manager. initBaseEvent makes pull-to-refresh clear the list and reset the page before
 * reloading, while load-more just calls loadListData again.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.customeview.recyclerview.Divider;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.utils.QuickAdapterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter> extends BaseActivity
{

    protected Adapter adapter = null;
    /**
     * The same list object is handed to the adapter, so subclasses must add to this list rather
     * than replace it for the adapter to show new rows.
     */
    protected List datas;
    /**
     * Reset to 0 only on refresh; advancing it for load-more is left to loadListData.
     */
    protected int page = 0;
    private RecyclerView listContent;
    private SmartRefreshLayout refresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
    }

    /**
     * getRefresh and getListContent must already return views here, so this must run after the
     * subclass layout is set.
     */
    protected void initBaseViews()
    {
        refresh = getRefresh();
        listContent = getListContent();
        datas = new ArrayList<>();
        adapter = getNewInstance(getItemLayout(), datas);
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(3).build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    protected void initBaseEvent()
    {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refresh)
            {
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refresh)
            {
                datas.clear();
                adapter.notifyDataSetChanged();
                // Clearing and notifying first keeps stale rows off screen while the first page
                // loads.
                page = 0;
                loadListData();
            }
        });
    }

    protected abstract SmartRefreshLayout getRefresh();

    protected abstract RecyclerView getListContent();

    protected abstract int getItemLayout();

    public <T> T getNewInstance(int layoutRes, List list)
    {
        try
        {
            Type type = getClass().getGenericSuperclass();
            // The concrete subclass must directly extend BaseListActivity with a concrete adapter
            // type; for example, extends BaseListActivity<OrderAdapter> yields OrderAdapter here.
            // Its first declared constructor must take an int layout and a List.
            Class<T> clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            Constructor constructor = clazz.getDeclaredConstructors()[0];
            return (T) constructor.newInstance(layoutRes, list);
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (InstantiationException e)
        {
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        // Returns null when construction throws one of the caught exceptions.
        return null;
    }

    protected abstract void loadListData();
}
