/*
 * Lets the user attach one proof image: tapping the first image view opens a bottom popup offering
 * camera, gallery or cancel, and the picked picture comes back through onActivityResult and is
 * shown in that same view. The camera path first builds a target file under the public pictures
 * folder and keeps its Uri in photoUri for the result handler; the gallery path turns the returned
 * content Uri into a file path with a content query. File-based images are decoded at a reduced
 * size fitted to the image view, and the window is dimmed while the popup is open.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类的功能描述: 上传凭证界面
 */
public class  UpLoadProofActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleTv,firstTv;
    private ImageView backIv;
    private ImageView firstIv;
    private Button sureBtn;
    private PopupWindow popupWindow;
    /**
     * 指定请求指代
     */
    private int TAKE_IMAGE_CODE = 1;
    /**
     * Gallery request code; onActivityResult branches only on these codes, so it must differ from
     * TAKE_IMAGE_CODE.
     */
    private int SELECT_IMAGE_CODE = 2;
    /**
     * 用于拍照文件保存的路径
     */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_proof);
        initView();
    }

    /**
     * Only the back icon, the first image and the submit button are routed to onClick.
     */
    private void initView(){
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);//标题
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);//后退键
        firstIv = (ImageView) findViewById(R.id.upload_proof_first_iv);//第一个ImageView
        firstTv = (TextView) findViewById(R.id.upload_proof_first_tv);//第一个TextView
        sureBtn = (Button) findViewById(R.id.upload_proof_sure_btn);//提交按钮

        titleTv.setText("上传凭证");//设置标题

        backIv.setOnClickListener(this);
        firstIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha  0.0~1.0
     */
    public  void backgroundAlpha(float bgAlpha)
    {
        // Lowering the window's alpha dims the whole activity behind the popup: 0.5 while it
        // shows, 1 to restore. The attributes take effect only once they are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_top_back_iv://后退按钮点击事件
              finish();
              break;
            case R.id.upload_proof_first_iv://第一个ImageView
                //自定义PopupWindow
              View popView = LayoutInflater.from(UpLoadProofActivity.this).inflate(R.layout.popwindow_upload_phototake, null);
              // A new popup is built on each tap, full width and as tall as its content; focusable
              // lets it receive key events such as back.
              popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              popupWindow.setFocusable(true);
              ColorDrawable cd = new ColorDrawable(0xb0000000);
              popupWindow.setBackgroundDrawable(cd);
              popupWindow.setAnimationStyle(R.style.mystyle);
              backgroundAlpha(0.5f);
              popupWindow.showAtLocation((View) findViewById(R.id.upload_proof_temp_layout), Gravity.BOTTOM, 0, 0);

                //PopupWindow的三个按钮点击事件
              Button takeBtn = (Button) popView.findViewById(R.id.pop_upload_takephoto_btn);
              Button albumBtn = (Button) popView.findViewById(R.id.pop_upload_album_btn);
              Button cancelBtn = (Button) popView.findViewById(R.id.pop_upload_cancel_btn);

                //拍照方式
                  takeBtn.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          //隐式intent，系统将所有的具有拍照功能的程序检索出来，启动起来，处理该intent
                          Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                          //创建保存照片的文件的位置
                          photoUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                          //将文件路径data通过intent传递给拍照程序
                          takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
                          //启动拍照程序
                          startActivityForResult(takeIntent, TAKE_IMAGE_CODE);
                          // The popup is closed right after the camera is launched, and the result
                          // arrives later in onActivityResult. If getOutputMediaFileUri returned
                          // null, the camera gets no output Uri, and only the "data" extra can
                          // supply the picture.
                          popupWindow.dismiss();//使pop消失
                          backgroundAlpha(1f);
                      }
                  });
                //相册方式
                  albumBtn.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          //调用系统相册intent
                          Intent albumIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                          //启动相册
                          startActivityForResult(albumIntent, SELECT_IMAGE_CODE);
                          popupWindow.dismiss();//使pop消失
                          backgroundAlpha(1f);
                      }
                  });
                //取消
                  cancelBtn.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          popupWindow.dismiss();//使pop消失
                          backgroundAlpha(1f);
                      }
                  });
              //popupWindow消失时的事件
                  popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                      @Override
                      public void onDismiss() {
                          // Restores full brightness whenever the popup closes, including closes
                          // that don't go through the three buttons, such as the back key. Running
                          // the reset a second time after a button has already done it changes
                          // nothing.
                          backgroundAlpha(1f);
                      }
                  });
              break;
        }

    }
    //创建用于拍照保存的文件位置
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Returns a file Uri for a new capture target, or null when getOutputMediaFile could not
     * provide one.
     */
    public static Uri getOutputMediaFileUri(int type) {
            File file = getOutputMediaFile(type);
            return file == null ? null : Uri.fromFile(file);
    }

    /**
     * Builds a timestamped JPEG path in a subfolder of the public pictures folder, creating only
     * the folder and not the file. Returns null when the folder neither exists nor can be made, or
     * when type is not MEDIA_TYPE_IMAGE. A capture at 14:05:09 ends in _140509.jpg, so names have
     * one-second resolution.
     */
    private static File getOutputMediaFile(int type) {
        File mediaFile = null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "yixi");
        //判断文件是否存在，不存在则创建
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            }
        }
        return mediaFile;
    }

    //返回相应的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_IMAGE_CODE) {
            //拍照
            if (resultCode == Activity.RESULT_OK) {
                // A camera app may hand back a bitmap in the "data" extra. When that extra is
                // present it is shown; otherwise the file written at photoUri is decoded.
                if (data != null && data.hasExtra("data")) {
                    //获取intent返回的bitmap
                    Bitmap bitmap = data.getParcelableExtra("data");
                    firstIv.setImageBitmap(bitmap);
                } else if (photoUri != null) {
                    //获取Uri指向的图像
                    Bitmap bitmap= decodeSampledBitmap(photoUri.getPath());
                    firstIv.setImageBitmap(bitmap);
                }
            }
        } else if (requestCode == SELECT_IMAGE_CODE) {

            // Only a successful pick is handled; a cancelled camera or gallery result leaves the
            // current image unchanged.
            if (resultCode == Activity.RESULT_OK) {
                //处理相册返回的Uri;将Uri解析成path
               selectPic(data);
            }
        }
    }

    //解析相册Uri
    private void selectPic(Intent data) {
        // Resolves the picked content Uri to a file path by querying its DATA column, then decodes
        // and shows that file. Each early return (no cursor, no row, no such column, null path)
        // leaves the image view as it was, and the cursor is closed on every path that obtained
        // one.
        String picturePath;
        //获取返回的数据
        Uri selectImageUri = data.getData();
        //获取图片的路径
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        //使用content provider检索文件路径
        Cursor cursor =getContentResolver().query(selectImageUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return;
        }
        //移动到第一条记录
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        //用于检索列的索引值
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        //获取图片的路径
        picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
        cursor.close();
        if (picturePath == null) {
            return;
        }
        //图片的路径解码为位图，并将它显示在一个ImageView
        firstIv.setImageBitmap(decodeSampledBitmap(picturePath));
    }

    /**
     * Two-pass decode. The first pass only reads the image size; then inSampleSize doubles as long
     * as one more halving still keeps both sides at or above the target. The target is the view's
     * size, or the screen size while the view is unmeasured (0). Example: a 4000x3000 photo for a
     * 500x400 view goes 1 to 2 (2000x1500) to 4 (1000x750); at 8 the height would be 375, below
     * 400, so 4 is used.
     */
    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqWidth = firstIv.getWidth() > 0 ? firstIv.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int reqHeight = firstIv.getHeight() > 0 ? firstIv.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // inJustDecodeBounds must be cleared, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

}
