/*
 * Fills each row of item_jiao_cheng from one JiaoChengBean. The title, two keywords and creation
 * date go in as text, and the cover address is loaded into iv_image through
 * GlideUtils.loadRadioImageView.
 */
package com.weldanex.videoedit.adapter;

import androidx.annotation.Nullable;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.bean.JiaoChengBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtefen.basemoudle.util.GlideUtils;

import java.util.List;

public class JiaoChengAdapter extends BaseQuickAdapter<JiaoChengBean, BaseViewHolder> {
    public JiaoChengAdapter(@Nullable List<JiaoChengBean> data) {
        super(R.layout.item_jiao_cheng,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoChengBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_tag1,item.keyWord1);
        helper.setText(R.id.tv_tag2,item.keyWord2);
        helper.setText(R.id.tv_date,item.createDate);
        // mContext is the context field inherited from BaseQuickAdapter.
        GlideUtils.loadRadioImageView(mContext,item.cover,helper.getView(R.id.iv_image));
    }
}
