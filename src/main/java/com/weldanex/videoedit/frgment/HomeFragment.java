/*
 * Drives the home screen of a video-editing app: a one-image banner, a scrolling notice, three
 * fixed entry views and a grid of tool tiles, each of which opens another screen. Tile data is
 * built into the shared logoBeans list in initParams, and onLazyLoad later wraps that same list in
 * the adapter and wires every click. Most clicks go through getVideoUrl, which opens a
 * single-video gallery picker and hands the picked file's real path to an OnSelectedVideoListener
 * callback. Each callback then starts a target activity with the path and screen-specific extras.
 */
package com.weldanex.videoedit.frgment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.CleanWaterActivity;
import com.weldanex.videoedit.activity.CleanWaterGetImageListActivity;
import com.weldanex.videoedit.activity.LogoAdapter1;
import com.weldanex.videoedit.activity.PreviewDealVideoActivity;
import com.weldanex.videoedit.activity.PreviewMarkerVideoActivity;
import com.weldanex.videoedit.activity.cuttime.TrimLvJingVideoActivity;
import com.weldanex.videoedit.activity.cuttime.TrimVideoActivity;
import com.weldanex.videoedit.bean.LogoBean;
import com.weldanex.videoedit.util.GlideImageLoader;
import com.weldanex.videoedit.util.MD5Utils;
import com.weldanex.videoedit.util.ToastUtil;
import com.weldanex.videoedit.views.FiveTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.imagevideopicker.LuckStyle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhaoss.weixinrecorded.activity.CutSizeActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Tile data for the grid; filled by initLogoData and handed by reference to LogoAdapter1 in
     * onLazyLoad, so it must be populated before the adapter is built.
     */
    List<LogoBean> logoBeans = new ArrayList<>();
    RecyclerView rc_view;
    LogoAdapter1 logoAdapter;
    TextView tv_save;
    /**
     * Entry views: online watermark removal, local watermark removal, adding a watermark, and an
     * image-list screen; each gets its own click handler in onLazyLoad.
     */
    View net_clean_water, local_clean_water,add_water,ll_tuji;
    Banner banner;
    String videoUrl;
    FiveTextView tv_notice;
    /**
     * Trimmed label of the most recently tapped grid tile, overwritten on every tap and used as
     * the switch key for dispatch.
     */
    String selectMode = "";

    /**
     * Resolves every view that onLazyLoad later dereferences, so it must run first or those calls
     * hit null fields; the ids must exist in the layout returned by getLayoutId.
     */
    @Override
    protected void bindView(View view) {
        rc_view = view.findViewById(R.id.rc_view);
        net_clean_water = view.findViewById(R.id.net_clean_water);
        local_clean_water = view.findViewById(R.id.local_clean_water);
        add_water = view.findViewById(R.id.add_water);
        ll_tuji = view.findViewById(R.id.ll_tuji);
        tv_save = view.findViewById(R.id.tv_save);
        banner = view.findViewById(R.id.banner);
        tv_notice = view.findViewById(R.id.tv_notice);
    }


    /**
     * Configures the banner to rotate every 3000 ms through a list holding one local drawable,
     * loaded via GlideImageLoader; with a single image there is nothing to rotate to.
     */
    private void initBanner() {
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        List<Integer> list = new ArrayList<>();
        // Images are drawable resource ids (Integer), not URLs, so the loader receives ints.
        list.add(R.drawable.banner2);
        banner.setImages(list);
        //设置banner显示
        banner.start();
        // Banner taps are accepted but do nothing; position is ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

    }

    /**
     * Opens a single-select video gallery and reports the chosen file's real path to listener; the
     * callback fires only on a successful pick, never on cancel, and never synchronously since
     * forResult delivers the result later. If read permission is already held the picker opens
     * straight away; otherwise a warning dialog explains the need and the picker opens only after
     * the user taps confirm.
     */
    public void getVideoUrl(OnSelectedVideoListener listener) {
        // Permission check is for the video mime type against the current context; the answer
        // picks the direct path or the dialog path below.
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofVideo(), getContext())) {
            // Portrait-only, camera entry hidden, Glide-backed thumbnails, WeChat-like styling;
            // the same configuration is repeated in the dialog branch, so a change here should be
            // mirrored there.
            PictureSelector.create(getActivity())
                    .openGallery(SelectMimeType.ofVideo())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectorUIStyle(LuckStyle.getWechatStyle())
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // SINGLE selection mode means the result normally holds exactly one
                            // item, so index 0 is the chosen video; getRealPath yields a file path
                            // rather than a content URI.
                            String url = result.get(0).getRealPath();
                            listener.onselected(url);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // Dialog shown when read permission is missing; its text says the app needs file
            // read/write access to pick album images and videos.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle("警告");
            builder.setMessage("使用此功能需要申请读写系统文件权限，以便您选取系统相册图片和视频");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After the user confirms, the picker is opened with identical settings; the
                    // picker call is made here regardless of whether permission has been granted
                    // yet.
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofVideo())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .setSelectorUIStyle(LuckStyle.getWechatStyle())
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    String url = result.get(0).getRealPath();
                                    listener.onselected(url);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
            // Cancel just dismisses; listener is never called in that case.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        }

    }

    /**
     * Runs after initParams has filled logoBeans, so the adapter built here sees all tiles; it
     * starts the banner and notice, then attaches every click handler.
     */
    @Override
    protected void onLazyLoad() {
        initBanner();
        // Sets up the marquee notice, using the activity's WindowManager; getActivity must be
        // non-null here or this line throws.
        tv_notice.initScrollTextView(getActivity().getWindowManager(), "免费使用，闪退等任何问题可以及时联系客服处理!", 1.0f);
        tv_notice.startScroll();
        // Adapter is created over the shared list and kept in logoAdapter so the item click
        // listener below can be attached to it.
        rc_view.setAdapter(logoAdapter = new LogoAdapter1(logoBeans));
        net_clean_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CleanWaterActivity.class));
            }
        });
        // Local watermark removal: pick a video, then open the marker preview with title,
        // action-button text and hint extras.
        local_clean_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideoUrl(new OnSelectedVideoListener() {
                    @Override
                    public void onselected(String url) {
                        // Screens in the app's own activity package read the path from the "url"
                        // extra, while the EditVideoActivity, trim and size-cut screens below read
                        // "intent_path"; mixing the keys would leave the target without a path.
                        Intent intent = new Intent(getActivity(), PreviewMarkerVideoActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "本地去水印");
                        intent.putExtra("right", "去除水印");
                        intent.putExtra("desc", "框选水印区域，点击去除水印");
                        startActivity(intent);
                    }
                });

            }
        });
        // Add-watermark entry reuses the picker and hands the path to EditVideoActivity under
        // "intent_path".
        add_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideoUrl(new OnSelectedVideoListener() {
                    @Override
                    public void onselected(String url) {
                        Intent intent = new Intent(mContext, EditVideoActivity.class);
                        intent.putExtra("intent_path", url);
                        startActivity(intent);
                    }
                });
            }
        });
        ll_tuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CleanWaterGetImageListActivity.class));
            }
        });
        // Every tile tap is dispatched by the text shown in its tv_grid label, not by position, so
        // reordering initLogoData is safe but renaming a label requires renaming its case here.
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // view is the tapped item's root, so the label is found inside it; trim guards
                // against stray whitespace breaking the exact string match.
                TextView tv = view.findViewById(R.id.tv_grid);
                selectMode = tv.getText().toString().trim();
                // dispatch on the label of the tapped tool
                switch (selectMode) {
                    // Filter, duration trim and size crop each open a dedicated screen with the
                    // picked path under "intent_path".
                    case "视频滤镜":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(mContext, TrimLvJingVideoActivity.class);
                                intent.putExtra("intent_path", url);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "时长剪裁":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(mContext, TrimVideoActivity.class);
                                intent.putExtra("intent_path", url);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "尺寸剪裁":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(mContext, CutSizeActivity.class);
                                intent.putExtra("intent_path", url);
                                startActivity(intent);
                            }
                        });
                        break;
                    // The PreviewDealVideoActivity cases all share one screen and differ only by
                    // the integer "type" extra plus title, button text and hint; each label maps
                    // to its own type number, and the number, not the title, is what selects a
                    // case in that activity.
                    case "视频转GIF":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 6);
                                intent.putExtra("title", "视频转GIF");
                                intent.putExtra("right", "开始转换");
                                intent.putExtra("desc", "请点击开始转换");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "视频倒放":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 0);
                                intent.putExtra("title", "视频倒放");
                                intent.putExtra("right", "开始倒放");
                                intent.putExtra("desc", "请点击开始倒放");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "视频变速":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 3);
                                intent.putExtra("title", "视频变速");
                                intent.putExtra("right", "开始变速");
                                intent.putExtra("desc", "请点击开始变速");
                                startActivity(intent);
                            }
                        });
                        break;
                    // The tile label and the title passed on differ here (sound extraction vs
                    // audio extraction), so the switch key must stay equal to the initLogoData
                    // text, not the title.
                    case "提取声音":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 5);
                                intent.putExtra("title", "提取音频");
                                intent.putExtra("right", "开始提取");
                                intent.putExtra("desc", "请点击开始提取");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "视频镜像":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 4);
                                intent.putExtra("title", "视频镜像");
                                intent.putExtra("right", "开始镜像");
                                intent.putExtra("desc", "请点击开始镜像");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "视频压缩":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 2);
                                intent.putExtra("title", "视频压缩");
                                intent.putExtra("right", "开始压缩");
                                intent.putExtra("desc", "请点击开始压缩");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "视频旋转":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 7);
                                intent.putExtra("title", "视频旋转");
                                intent.putExtra("right", "开始旋转");
                                intent.putExtra("desc", "请点击开始旋转");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "去除声音":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "去除声音");
                                intent.putExtra("right", "开始消音");
                                intent.putExtra("desc", "请点击开始消音");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "格式转换":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 8);
                                intent.putExtra("title", "视频转格式");
                                intent.putExtra("right", "开始转换");
                                intent.putExtra("desc", "请点击开始转换");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "修改封面":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewDealVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 9);
                                intent.putExtra("title", "修改封面");
                                intent.putExtra("right", "开始修改");
                                intent.putExtra("desc", "请点击开始修改");
                                startActivity(intent);
                            }
                        });
                        break;
                    // Reuses the marker preview screen, passing type 1, with the hint text
                    // carrying an MD5 value.
                    case "MD5转码":
                        getVideoUrl(new OnSelectedVideoListener() {
                            @Override
                            public void onselected(String url) {
                                Intent intent = new Intent(getActivity(), PreviewMarkerVideoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "转换视频MD5");
                                intent.putExtra("right", "开始转换");
                                // The MD5 is computed synchronously on the UI thread from the
                                // picked path, inside the callback, before the activity starts;
                                // the hint shows "current MD5 value:" followed by it.
                                intent.putExtra("desc", "当前MD5值：" + MD5Utils.getMD5(url));
                                startActivity(intent);
                            }
                        });
                        break;
                    // Placeholder tile: shows a centered toast and opens no screen.
                    case "正在开发中...":
                        ToastUtil.toastCenter(mContext, "正在开发中....");
                        break;
                }
            }
        });
    }

    /**
     * Builds the 13 grid tiles, each pairing a drawable with the label that the onLazyLoad switch
     * matches on.
     */
    private void initLogoData() {
        // Clearing first keeps repeated calls from appending a second copy of every tile to the
        // shared list.
        logoBeans.clear();
        logoBeans.add(new LogoBean(R.drawable.tool_icon_9, "视频滤镜"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_2, "时长剪裁"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_1, "尺寸剪裁"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_3, "视频转GIF"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_7, "去除声音"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_9, "视频镜像"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_4, "视频旋转"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_6, "视频倒放"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_5, "视频变速"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_16, "提取声音"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_8, "视频压缩"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_14, "格式转换"));
        logoBeans.add(new LogoBean(R.drawable.tool_icon_13, "MD5转码"));
    }

    /**
     * Fills the tile list before onLazyLoad builds the adapter over it; the bundle is unused.
     */
    @Override
    public void initParams(Bundle bundle) {
        initLogoData();

    }

    /**
     * Layout must contain every id looked up in bindView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * One-method callback used by getVideoUrl; called only when a video was picked, with that
     * file's real path.
     */
    public interface OnSelectedVideoListener {
        void onselected(String url);
    }
}
