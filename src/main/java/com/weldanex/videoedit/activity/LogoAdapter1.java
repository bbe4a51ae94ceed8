/*
 * Shows LogoBean items with the item_menu row layout, putting each item's name in the label and
 * its res drawable in the icon.
 */
package com.weldanex.videoedit.activity;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.bean.LogoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogoAdapter1 extends BaseQuickAdapter<LogoBean, BaseViewHolder> {

    public LogoAdapter1(List<LogoBean> data) {
        super(R.layout.item_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogoBean item) {
        holder.setText(R.id.tv_grid, item.name);
        holder.setImageResource(R.id.iv_grid, item.res);
    }

}
