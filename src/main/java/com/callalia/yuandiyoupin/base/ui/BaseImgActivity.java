/*
 * Runs an image-pick flow for subclasses. selImg records which control asked and the crop ratio,
 * requests storage and camera permissions, and on grant opens the image source dialog.
 * onActivityResult then takes a camera or gallery result and hands the picture to uCrop. After
 * cropping it calls selOk with the recorded id and the cropped file. The id and ratio are held in
 * fields between these asynchronous steps, so a new selImg call before a crop finishes replaces
 * them.
 */
package com.callalia.yuandiyoupin.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.customeview.MyRxDialogChooseImage;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseImgActivity extends BaseActivity
{
    /**
     * Both zero means a free crop with no fixed ratio; the overloads without a ratio default to
     * 1:1, so zero only arrives through an explicit call.
     */
    private int aspectX = 0, aspectY = 0;
    private int imgBtnId;

    protected void selImg(View v)
    {
        selImg(v, 1, 1);
    }

    protected void selImg(View v, int aspectX, int aspectY)
    {
        selImg(v.getId(), aspectX, aspectY);
    }

    protected void selImg(int id)
    {
        selImg(id, 1, 1);
    }

    protected void selImg(int id, int aspectX, int aspectY)
    {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.imgBtnId = id;

        requestPermiss();
    }

    /**
     * 申请存储和相机权限
     */
    private void requestPermiss()
    {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>()
                {
                    @Override
                    public void onAction(List<String> data)
                    {
                        new MyRxDialogChooseImage((Activity) mContext).show();
                    }
                })
                .onDenied(new Action<List<String>>()
                {
                    @Override
                    public void onAction(List<String> permissions)
                    {
                        // On denial the flow stops after a toast, and selOk is not called.
                        RxToast.showToast(R.string.stroge_camera_permiss_ask);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://相机返回
                if (resultCode == RESULT_OK)
                {
                    // data is not checked here; the source URI comes from
                    // RxPhotoTool.imageUriFromCamera instead.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://相册返回
                if (resultCode == RESULT_OK && data != null)
                {
                    initUCrop(data.getData());
                }
                break;
            case UCrop.REQUEST_CROP: //裁剪返回
                if (resultCode == RESULT_OK && data != null)
                {
                    // imgBtnId still holds the id stored by the last selImg call, so a subclass
                    // can tell which control the file belongs to.
                    selOk(imgBtnId, getImgFile(UCrop.getOutput(data)));
                }
                break;
        }
    }

    protected abstract void selOk(int imgBtnId, File imgFile);

    private File getImgFile(Uri uri)
    {
        // RxPhotoTool.getImageAbsolutePath turns the crop output URI into a file path.
        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }

    /**
     * 设置Ucrop框架参数，初始化
     */
    private void initUCrop(Uri sourceUri)
    {

        // The output is named from the current time down to the second and placed in the app cache
        // directory, so two crops within the same second share one file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = simpleDateFormat.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        //设置手势
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.background_dark));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.background_dark));
        // Users can zoom to at most five times, and the image animates back into the crop bounds
        // over 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3); //设置网格列数
        options.setCropGridRowCount(3); //设置网格行数
        // For example, selImg(v, 16, 9) locks the frame to 16:9, while 0:0 leaves the ratio free;
        // either way the result is at most 1000 by 1000 pixels.
        if (aspectX == 0 && aspectY == 0)
        {
            UCrop.of(sourceUri, destinationUri)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        }
        else
        {
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(this);
        }
    }
}
