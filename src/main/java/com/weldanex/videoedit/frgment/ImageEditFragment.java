/*
 * Presents five image tools as tiles, and every tile runs its flow at once for a logged-in user or
 * else only after the user confirms a warning dialog. Four of the flows open the PictureSelector
 * image picker. They first check storage read permission: when it is granted the picker is created
 * from the fragment, and when it is not, an explanation dialog built from msg opens the picker
 * from its positive button. Picked images go to an editor activity as a path or path list, or
 * become EasyPhotos Photo objects for the puzzle editor. getMediaUriFromPath supplies the content
 * URI each puzzle Photo needs.
 */
package com.weldanex.videoedit.frgment;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.weldanex.imageeditlibrary.editimage.EditImageActivity;
import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.EditLongImageActivity;
import com.weldanex.videoedit.activity.GetVideoFengMianActivity;
import com.weldanex.videoedit.activity.ImageCleanWaterActivity;
import com.weldanex.videoedit.activity.MainActivity;
import com.weldanex.videoedit.util.EasyGlideEngine;
import com.galtefen.basemoudle.gdt.OnDialogOnClickListener;
import com.galtefen.basemoudle.gdt.UtilDialog;
import com.galtefen.basemoudle.imagevideopicker.GlideEngine;
import com.galtefen.basemoudle.imagevideopicker.LuckStyle;
import com.galtefen.basemoudle.util.ToastUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.util.ArrayList;

/**
 * 图片编辑
 */
public class ImageEditFragment extends BaseFragment {

    /**
     * These five tile views are assigned only in bindView and are used there to attach click
     * listeners, so they are null before bindView runs.
     */
    View rl_icon_removewater_rect;//去图标水印
    View rl_long_photo;//长图
    View rl_pintu;//拼图
    View rl_video_fengmian;//视频封面
    View rl_zonghe;//综合编辑

    /**
     * The layout is inflated by the base class. Every id looked up in bindView must exist in it,
     * or findViewById returns null and the following setOnClickListener call throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_edit;
    }

    /**
     * All lookups finish before any listener is attached, and each listener captures its flow
     * method rather than a result, so nothing runs until a tile is tapped.
     */
    @Override
    protected void bindView(View view) {
        rl_icon_removewater_rect=view.findViewById(R.id.rl_icon_removewater_rect);
        rl_long_photo=view.findViewById(R.id.rl_long_photo);
        rl_pintu=view.findViewById(R.id.rl_pintu);
        rl_video_fengmian=view.findViewById(R.id.rl_video_fengmian);
        rl_zonghe=view.findViewById(R.id.rl_zonghe);



        //设置监听
        rl_icon_removewater_rect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A logged-in user goes straight to the flow. Otherwise the flow is started only
                // from the dialog's confirm() callback, and this handler starts nothing itself.
                if (UserUtil.isLogin()){
                    cleanWatermark();
                }else {

                    UtilDialog.showWarningDialog(getActivity(), "取消", "确定", "是否继续？", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            cleanWatermark();
                        }
                    });


                }

            }
        });
        // Same login gate as the watermark tile, guarding the long-image flow.
        rl_long_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isLogin()){
                    pinLongTu();
                }else {

                    UtilDialog.showWarningDialog(getActivity(), "取消", "确定", "是否继续？", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            pinLongTu();
                        }
                    });


                }

            }
        });
        // Same login gate, guarding the puzzle flow that allows up to 9 images.
        rl_pintu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtil.isLogin()){
                    pinTu();
                }else {

                    UtilDialog.showWarningDialog(getActivity(), "取消", "确定", "是否继续？", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            pinTu();
                        }
                    });


                }

            }
        });
        // Same login gate, although the flow behind it opens an activity directly with no
        // permission check.
        rl_video_fengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtil.isLogin()){
                    getVideoFengMian();
                }else {
                    UtilDialog.showWarningDialog(getActivity(), "取消", "确定", "是否继续？", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            getVideoFengMian();
                        }
                    });

                }

            }
        });
        // Same login gate, guarding the single-image general editor.
        rl_zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UserUtil.isLogin()){
                    zongHe();
                }else {
                    UtilDialog.showWarningDialog(getActivity(), "取消", "确定", "是否继续？", new OnDialogOnClickListener() {
                        @Override
                        public void confirm() {
                            zongHe();
                        }
                    });

                }

            }
        });


    }



    /**
     * This shared text is the body of the permission explanation dialog in zongHe, pinLongTu,
     * pinTu and cleanWatermark, so editing it changes all four.
     */
    String msg="使用此功能需要申请读写系统文件和相机权限，以便您选取和录制系统相册图片和视频";




    /**
     * Picks one image and opens EditImageActivity on it with a new output file path and the
     * request code MainActivity.ACTION_REQUEST_EDITIMAGE, so the edit result can be matched by
     * that code when it comes back.
     */
    private void zongHe(){




        // With read permission, the picker opens from the fragment and shows the camera entry.
        // Without it, a dialog must be confirmed first and the picker then opens from the host
        // activity with the camera entry hidden.
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), getContext())){
            //有访问相册权限

            PictureSelector.create(ImageEditFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(true)
                    .setSelectorUIStyle(LuckStyle.getWechatStyle())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //打开图片编辑器
                            String path = result.get(0).getRealPath();

                            // The output name is the current time in milliseconds. For example,
                            // 1700000000123 gives MainActivity.PATH + "/1700000000123.jpg", so two
                            // edits finished in the same millisecond would target the same file.
                            String file_path = MainActivity.PATH + "/" + System.currentTimeMillis() + ".jpg";
                            EditImageActivity.start(getActivity(), path, file_path, MainActivity.ACTION_REQUEST_EDITIMAGE);


                        }

                        // A dismissed picker needs no cleanup, so cancelling leaves the fragment
                        // unchanged.
                        @Override
                        public void onCancel() {
                        }
                    });
        }else {

            // The dialog explains why access is needed before the picker opens, and nothing
            // happens unless the positive button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle("温馨提示");
            builder.setMessage(msg);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This picker is created from getActivity(), unlike the granted branch that
                    // uses the fragment. It also passes isDisplayCamera(false), so there is no
                    // camera tile here.
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isDisplayCamera(false)
                            .setSelectorUIStyle(LuckStyle.getWechatStyle())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //打开图片编辑器
                                    String path = result.get(0).getRealPath();

                                    String file_path = MainActivity.PATH + "/" + System.currentTimeMillis() + ".jpg";
                                    EditImageActivity.start(getActivity(), path, file_path, MainActivity.ACTION_REQUEST_EDITIMAGE);


                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                }
            });

            // The empty handler means cancelling only dismisses the dialog, which AlertDialog does
            // itself on a button click.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            // create() builds the dialog with the buttons set above, so both buttons must be
            // configured before this call.
            builder.create().show();




        }







    }


    //获取视频封面
    private void getVideoFengMian() {

        // No login-independent check or storage permission check happens here; the cover-frame
        // activity is launched with no extras.
        startActivity(new Intent(getContext(),GetVideoFengMianActivity.class));

    }

    //拼长图，点击拼长图->选择图片->自动进入编辑界面
    private void pinLongTu() {


        // Multi-select with no maximum set here, and camera hidden. The paths are handed to
        // EditLongImageActivity in the order the picker returns them.
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), getContext())){
            //有访问相册权限


            PictureSelector.create(ImageEditFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setSelectorUIStyle(LuckStyle.getWechatStyle())
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //执行拼图逻辑-调用拼图编辑器
                            ArrayList<String> pathList = new ArrayList<>();
                            // The real paths are copied one to one. For example, picking three
                            // images in order A, B, C yields pathList [A, B, C], which sets the
                            // stitch order.
                            for (int i = 0; i < result.size(); i++) {
                                pathList.add(result.get(i).getRealPath());

                            }
                            Intent intent = new Intent(getContext(), EditLongImageActivity.class);
                            // The extra key "pathList" is the contract with EditLongImageActivity,
                            // so renaming it here would leave that activity without its input.
                            intent.putStringArrayListExtra("pathList", pathList);
                            startActivity(intent);

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }else {


            // Same permission explanation dialog as zongHe, and the long-image picker opens only
            // from its positive button.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle("温馨提示");
            builder.setMessage(msg);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Fallback picker created from the host activity with the same multi-select
                    // settings as the granted branch.
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setSelectorUIStyle(LuckStyle.getWechatStyle())
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //执行拼图逻辑-调用拼图编辑器
                                    ArrayList<String> pathList = new ArrayList<>();
                                    // Same path copying as the granted branch, preserving
                                    // selection order.
                                    for (int i = 0; i < result.size(); i++) {
                                        pathList.add(result.get(i).getRealPath());

                                    }
                                    Intent intent = new Intent(getContext(), EditLongImageActivity.class);
                                    intent.putStringArrayListExtra("pathList", pathList);
                                    startActivity(intent);

                                }

                                @Override
                                public void onCancel() {
                                }
                            });


                }
            });

            // Cancelling just closes the dialog and no picker opens.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create().show();




        }










    }


    /**
     * Lets the user pick up to 9 images, converts each LocalMedia into an EasyPhotos Photo, and
     * hands the list to the EasyPhotos puzzle editor. Success is reported with a toast.
     */
    private void pinTu() {
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), getContext())){
            //有访问相册权限

            PictureSelector.create(ImageEditFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(9)
                    .setSelectorUIStyle(LuckStyle.getWechatStyle())
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //执行拼图逻辑-调用拼图编辑器

                            ArrayList<Photo> photos = new ArrayList<>();

                            // The conversion keeps the picker's order, so the puzzle receives
                            // photos in the order the user selected them.
                            for (LocalMedia media : result) {
                                // The fields map one to one from LocalMedia. The URI comes from a
                                // MediaStore lookup by real path and is null when that path has no
                                // image row.
                                Photo photo = new Photo(media.getFileName(), getMediaUriFromPath(media.getRealPath()), media.getRealPath(),
                                        media.getDateAddedTime(), media.getWidth(), media.getHeight(), media.getSize(), media.getDuration(), media.getMimeType());
                                photos.add(photo);
                            }

                            // The external storage root and "imgmaker" are passed to the puzzle
                            // editor as its output location arguments, and EasyGlideEngine
                            // supplies its image loading.
                            EasyPhotos.startPuzzleWithPhotos(getActivity(), photos, Environment.getExternalStorageDirectory().getAbsolutePath(), "imgmaker", false, EasyGlideEngine.getInstance(), new PuzzleCallback() {
                                @Override
                                public void onResult(Photo puzzleResultPhoto) {

                                    // The callback only shows a toast and does not use
                                    // puzzleResultPhoto, so the saved puzzle is not shown or
                                    // passed on from here.
                                    ToastUtil.shortShow(getContext(), "保存成功");

                                }
                            });


                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }else {


            // Same explanation dialog. The puzzle picker with its 9-image limit opens only after
            // the user confirms.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle("温馨提示");
            builder.setMessage(msg);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Fallback picker created from the host activity with the same 9-image cap and
                    // hidden camera as the granted branch.
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setMaxSelectNum(9)
                            .setSelectorUIStyle(LuckStyle.getWechatStyle())
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //执行拼图逻辑-调用拼图编辑器

                                    ArrayList<Photo> photos = new ArrayList<>();

                                    // Same LocalMedia to Photo conversion as the granted branch,
                                    // including the MediaStore URI lookup for each image.
                                    for (LocalMedia media : result) {
                                        Photo photo = new Photo(media.getFileName(), getMediaUriFromPath(media.getRealPath()), media.getRealPath(),
                                                media.getDateAddedTime(), media.getWidth(), media.getHeight(), media.getSize(), media.getDuration(), media.getMimeType());
                                        photos.add(photo);
                                    }

                                    EasyPhotos.startPuzzleWithPhotos(getActivity(), photos, Environment.getExternalStorageDirectory().getAbsolutePath(), "imgmaker", false, EasyGlideEngine.getInstance(), new PuzzleCallback() {
                                        @Override
                                        public void onResult(Photo puzzleResultPhoto) {

                                            // As in the granted branch, success is shown only as a
                                            // toast.
                                            ToastUtil.shortShow(getContext(), "保存成功");

                                        }
                                    });


                                }

                                @Override
                                public void onCancel() {
                                }
                            });


                }
            });

            // Cancelling closes the dialog without opening the picker.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create().show();




        }
    }

    /**
     * Turns a file path into a MediaStore image content URI by matching the full path against
     * DATA. It returns null when no row matches, so callers must cope
     * with a null URI.
     */
    public Uri getMediaUriFromPath(String path) {
        // The URI stays null unless a matching row is found, and that null is what the method
        // returns on no match.
        Uri mediaUri = null;

        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // The whole path, e.g. "/storage/emulated/0/DCIM/a.jpg", is matched, so images with the
        // same name in different folders do not match.
        Cursor cursor = mContext.getContentResolver().query(externalUri, null, MediaStore.Images.Media.DATA + "= ?",new String[]{path}, null);
        // Only the first matching row is used.
        if (cursor.moveToFirst()) {
            // The query passed a null projection, so all columns come back and _ID is available.
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            long id = cursor.getLong(idIndex);
            // Appending the row id to the collection URI builds the item URI. For example, id 42
            // gives EXTERNAL_CONTENT_URI followed by "/42".
            mediaUri = ContentUris.withAppendedId(externalUri, id);

        }
        // The cursor is closed on both the match and no-match paths before returning.
        cursor.close();
        return mediaUri;
    }


    /**
     * Picks one image and opens ImageCleanWaterActivity with its real path. Unlike the other
     * flows, this method is public.
     */
    public void cleanWatermark() {

        // Same permission split as the other picker flows: with access, the picker opens from the
        // fragment; without it, from the host activity after a dialog.
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), getContext())){
            //有访问相册权限

            PictureSelector.create(ImageEditFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSelectorUIStyle(LuckStyle.getWechatStyle())
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //进入去水印界面
                            String path = result.get(0).getRealPath();

                            Intent intent = new Intent(getContext(), ImageCleanWaterActivity.class);
                            // "path" is the extra key ImageCleanWaterActivity must read to get the
                            // image to process.
                            intent.putExtra("path", path);
                            startActivity(intent);


                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }else {

            // Explanation dialog shown when read permission is missing, and the picker opens only
            // from its positive button.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setIcon(R.drawable.ic_warning);
            builder.setTitle("温馨提示");
            builder.setMessage(msg);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Fallback picker created from the host activity with single selection and no
                    // camera, matching the granted branch.
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .setSelectorUIStyle(LuckStyle.getWechatStyle())
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //进入去水印界面
                                    String path = result.get(0).getRealPath();

                                    Intent intent = new Intent(getContext(), ImageCleanWaterActivity.class);
                                    intent.putExtra("path", path);
                                    startActivity(intent);


                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                }
            });

            // Cancelling only dismisses the dialog.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create().show();




        }




    }

    /**
     * Nothing is deferred to lazy loading, because all setup happens in bindView and the flows
     * start on taps.
     */
    @Override
    protected void onLazyLoad() {

    }

    /**
     * The incoming bundle is ignored, so no argument changes this fragment's behaviour.
     */
    @Override
    public void initParams(Bundle params) {

    }
}
