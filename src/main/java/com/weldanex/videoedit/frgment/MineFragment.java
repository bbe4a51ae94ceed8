/*
 * Binds the views of a profile screen, routes its taps to other screens and keeps the shown login
 * and VIP state current. showUser reads UserUtil afresh each time and runs from three places: the
 * lazy first load, each onResume once views exist, and each UPDATE_USER_INFO_NEW post on the
 * RxBus. The bus subscription is made in bindView and disposed in onDestroyView, so it lives
 * exactly as long as the view.
 */
package com.weldanex.videoedit.frgment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.ExitLoginActivity;
import com.weldanex.videoedit.activity.OpenVipActivity;
import com.weldanex.videoedit.activity.SettingActivity;
import com.galtefen.basemoudle.loginVip.UserBean;
import com.galtefen.basemoudle.rxbus.RxBus;
import com.galtefen.basemoudle.rxbus.RxCodeConstants;
import com.galtefen.basemoudle.util.DateUtils;
import com.galtefen.basemoudle.util.GlideUtils;
import com.galtefen.basemoudle.util.UiUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.galtefen.basemoudle.wxlogin.LoginTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 我的: the user (WeChat login when logged out, the account screen when logged in), the VIP state
 * with the way to OpenVipActivity, and the settings.
 */
public class MineFragment extends BaseFragment {
    /**
     * All these stay null until bindView runs; onResume uses tv_nick_name as the sign that binding
     * has happened.
     */
    View rl_user_info, un_login, user, rl_vip, image_vip, settings, btn_exit;
    ImageView iv_icon;
    TextView tv_nick_name, tv_uid, tv_vip_status, tv_btn_kaitong;
    Disposable userUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine1;
    }

    @Override
    protected void bindView(View view) {
        rl_user_info = view.findViewById(R.id.rl_user_info);
        un_login = view.findViewById(R.id.un_login);
        user = view.findViewById(R.id.user);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        tv_uid = view.findViewById(R.id.tv_uid);
        rl_vip = view.findViewById(R.id.rl_vip);
        image_vip = view.findViewById(R.id.image_vip);
        tv_vip_status = view.findViewById(R.id.tv_vip_status);
        tv_btn_kaitong = view.findViewById(R.id.tv_btn_kaitong);
        settings = view.findViewById(R.id.settings);
        btn_exit = view.findViewById(R.id.btn_exit);

        // One row serves both states: logged in it opens the account screen, logged out it starts
        // WeChat login, whose result later comes back as a bus event rather than here.
        rl_user_info.setOnClickListener(v -> {
            if (UserUtil.isLogin()) {
                startActivity(new Intent(getActivity(), ExitLoginActivity.class));
            } else {
                LoginTools.wxLogin(getActivity());
            }
        });
        // One listener shared by the VIP row and the button, so both always open the same screen.
        View.OnClickListener openVip = v -> startActivity(new Intent(getActivity(), OpenVipActivity.class));
        rl_vip.setOnClickListener(openVip);
        tv_btn_kaitong.setOnClickListener(openVip);
        settings.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        btn_exit.setOnClickListener(v -> startActivity(new Intent(getActivity(), ExitLoginActivity.class)));
        // The String payload is ignored; any post under this code simply re-reads the user.
        // Delivery is moved to the main thread because showUser touches views.
        userUpdate = RxBus.getDefault().toObservable(RxCodeConstants.UPDATE_USER_INFO_NEW, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> showUser());
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected void onLazyLoad() {
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before bindView the view fields are null and showUser would fail on them, so the refresh
        // waits for the lazy load in that case.
        if (tv_nick_name != null) {
            showUser();
        }
    }

    private void showUser() {
        boolean login = UserUtil.isLogin();
        UserBean bean = UserUtil.getUserBean();
        UiUtil.setVisible(user, login);
        UiUtil.setVisible(un_login, !login);
        UiUtil.setVisible(btn_exit, login);
        // bean is dereferenced only on logged-in paths, here and through vip below, which also
        // requires login.
        if (login) {
            tv_nick_name.setText(bean.getNickName());
            tv_uid.setText("ID：" + bean.getUId());
            GlideUtils.loadCircleImageView(getActivity(), bean.getAvatar(), iv_icon);
        } else {
            iv_icon.setImageResource(R.drawable.icon_head);
        }
        // Boolean.TRUE.equals turns a null from isVIP into "not VIP" instead of failing on
        // unboxing.
        boolean vip = login && Boolean.TRUE.equals(UserUtil.isVIP());
        UiUtil.setVisible(image_vip, vip);
        // Logged out or not VIP shows "会员状态：未开通" with the button "立即开通"; a VIP sees the formatted
        // due time and "立即续费".
        tv_vip_status.setText(vip ? "到期时间：" + DateUtils.formatDate6(bean.getVipDueTime()) : "会员状态：未开通");
        tv_btn_kaitong.setText(vip ? "立即续费" : "立即开通");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (userUpdate != null) {
            // Ends the bus subscription with the view, so no later post calls showUser on views
            // that are gone.
            userUpdate.dispose();
        }
    }
}
