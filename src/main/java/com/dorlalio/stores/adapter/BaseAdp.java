/*
 * Generic base for list adapters that holds a list of T together with its Context and inflater,
 * leaving getView to subclasses. setDatas replaces the list and redraws at once. appendDatas adds
 * to the end without redrawing and shows a no-more-data toast for an empty batch.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dorlalio.stores.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdp<T> extends BaseAdapter
{

    protected List<T> datas = new ArrayList<>();
    protected Context context;
    public LayoutInflater mInflater;
    protected int status;

    public BaseAdp(Context context)
    {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // A null list, which setDatas accepts, counts as empty.
        return datas == null ? 0 : datas.size();
    }


    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    public List<T> getDatas()
    {
        return datas;
    }


    public void setDatas(List<T> datas)
    {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * The argument must not be null because its size is read first; unlike setDatas, the caller
     * must call notifyDataSetChanged after a successful append.
     */
    public void appendDatas(List<T> datas)
    {
        if (datas.size() == 0)
        {
            Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
        }
        else
        {
            this.datas.addAll(datas);
        }
    }

}
