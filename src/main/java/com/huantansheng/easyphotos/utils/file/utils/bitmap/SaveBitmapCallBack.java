package com.huantansheng.easyphotos.utils.file.utils.bitmap;

import java.io.File;
import java.io.IOException;

/**
 * 保存bitmap回调类
 */
public interface SaveBitmapCallBack {

    /**
     * 保存bitmap成功回调
     *
     * @param targetFile 目标bitmap文件
     */
    void onSuccess(File targetFile);

    /**
     * 创建目标文件夹失败回调
     */
    void onCreateDirFailed();

    /**
     * I/O失败回调
     *
     * @param e I/O失败时的exception
     */
    void onIOFailed(IOException e);

}
