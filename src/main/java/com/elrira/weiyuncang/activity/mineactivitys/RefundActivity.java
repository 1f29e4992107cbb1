/*
 * Screen for filing a return request on one order: the user types a description and attaches one
 * to three photos, then everything is uploaded through ExchangeNet. Each image slot opens a popup
 * that offers the camera or the gallery. The request code passed to startActivityForResult encodes
 * both the slot and the source, and onActivityResult uses it to store a downscaled copy in file1,
 * file2 or file3 and show it in the matching ImageView. Camera shots go through an extra crop
 * round before they are stored. A 200 response posts a refresh event on EventBus and closes the
 * screen.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.net.person.ExchangCallBack;
import com.elrira.weiyuncang.net.person.ExchangeNet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.kymjs.kjframe.utils.FileUtils;
import org.kymjs.kjframe.utils.ImageUtils;

public class RefundActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTtitle;
    private RelativeLayout mBack;
    private Button commitBtn;
    private EditText contentEdit;
    private ImageView iv1,iv2,iv3,liuchengIv;
    /**
     * Overlay view that is made visible when the photo popup opens and hidden again by the popup's
     * dismiss listener.
     */
    private View temp;
    /**
     * Current chooser popup. Each photograph call replaces it, and a touch on the popup's root
     * view sets it back to null.
     */
    private PopupWindow popupWindow;
    /**
     * Second-resolution timestamp (yyyyMMddHHmmss) naming the latest camera output file, without
     * its extension.
     */
    private String filename;
    /**
     * File URI of the latest camera output. The capture request, the crop request and the 101-103
     * result all read this one field, so it only describes the most recent shot.
     */
    private Uri imageUri;
    /**
     * Compressed images to upload, one per slot. Which of them are non-null decides which
     * ExchangeNet post method runs.
     */
    private File file1,file2,file3;
    private ProgressDialog m_pDialog;//等待框
    /**
     * Order id taken from the "orderId" extra. It stays null when that extra is missing or empty.
     */
    private String id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_refund);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("我要退货");
        if (getIntent().getStringExtra("orderId")!=null && !getIntent().getStringExtra("orderId").isEmpty()){
            id = getIntent().getStringExtra("orderId");
        }
        Glide.with(getApplicationContext()).load(R.mipmap.huanhuoliucheng).into(liuchengIv);
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitBtn = (Button) findViewById(R.id.mine_refund_commit_btn);
        contentEdit = (EditText)findViewById(R.id.refound_edit);
        iv1 = (ImageView)findViewById(R.id.refound_iv1);
        iv2 = (ImageView)findViewById(R.id.refound_iv2);
        iv3 = (ImageView)findViewById(R.id.refound_iv3);
        temp = findViewById(R.id.mine_refund_temp);
        liuchengIv = (ImageView)findViewById(R.id.refundActivity);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        mBack.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        // The dialog is not cancelable, so during an upload only the response callbacks can close
        // it.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage("上传中……");
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
    }

    public void onClick(View v) {
        switch (v.getId()){
            // The slot number 1-3 becomes the camera request code, or 11-13 for the gallery, so
            // results can be routed back to the right slot.
            case R.id.refound_iv1:
                photograph(1);
                break;
            case R.id.refound_iv2:
                photograph(2);
                break;
            case R.id.refound_iv3:
                photograph(3);
                break;
            case R.id.activity_back:
                finish();
                break;
            case R.id.mine_refund_commit_btn:
                String content = contentEdit.getText().toString();
                // There is no trim, so text made only of spaces passes this check.
                if (content.isEmpty()) {
                    showToast("请输入换货内容");
                }else {
                    // Without a first image nothing is sent and the dialog never opens.
                    if (file1 == null) {
                        showToast("请选择图片");
                        break;
                    }
                    // The dialog is shown before the request starts. Every callback branch
                    // dismisses it, whatever the response code.
                    m_pDialog.show();
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("orderId",id);
                    map.put("content",content);
                    // These branches cover the cases where the set files form a prefix of the
                    // slots: all three, the first two, or only the first. For example, file1 and
                    // file2 set with file3 null goes to post2 with two files.
                    if (file1 != null && file2 != null && file3 != null){
                        ExchangeNet.post3("http://203.0.113.10:8080/api/refound/add", map, file1, file2, file3, new ExchangCallBack(){
                            @Override
                            public void onRefoundAdd(String msg, Integer code, JSONObject data) {
                                super.onRefoundAdd(msg, code, data);
                                // On a non-200 code the server message is shown and the screen
                                // stays open, so the user can submit again with the same inputs.
                                if (code!=200){
                                    m_pDialog.dismiss();
                                    showToast(msg);
                                }else {
                                    m_pDialog.dismiss();
                                    showToast("提交成功");
                                    // Posted before finish so that other subscribers can reload
                                    // their data.
                                    EventBus.getDefault().post(new MyEvent("refresh"));
                                    finish();
                                }
                            }
                        });
                    }
                    if (file1 != null && file2 != null && file3==null){
                        ExchangeNet.post2("http://203.0.113.10:8080/api/refound/add", map, file1, file2,new ExchangCallBack(){

                            @Override
                            public void onRefoundAdd(String msg, Integer code, JSONObject data) {
                                super.onRefoundAdd(msg, code, data);
                                if (code!=200){
                                    m_pDialog.dismiss();
                                    showToast(msg);
                                }else {
                                    m_pDialog.dismiss();
                                    showToast("提交成功");
                                    EventBus.getDefault().post(new MyEvent("refresh"));
                                    finish();
                                }
                            }
                        });
                    }
                    if (file1 != null && file2 == null && file3==null){
                        ExchangeNet.post1("http://203.0.113.10:8080/api/refound/add", map, file1, new ExchangCallBack(){
                            @Override
                            public void onRefoundAdd(String msg, Integer code, JSONObject data) {
                                super.onRefoundAdd(msg, code, data);
                                if (code!=200){
                                    m_pDialog.dismiss();
                                    showToast(msg);
                                }else {
                                    m_pDialog.dismiss();
                                    showToast("提交成功");
                                    EventBus.getDefault().post(new MyEvent("refresh"));
                                    finish();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Builds a full-screen popup with camera, gallery and cancel buttons for image slot ivNum. The
     * popup's buttons start the chosen activity, and onActivityResult handles the outcome.
     */
    private void photograph(final int ivNum) {
        temp.setVisibility(View.VISIBLE);
        View popupView = getLayoutInflater().inflate(R.layout.popwindow_photograph, null, false);
        popupWindow =new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        Button takePhotoIb = (Button) popupView.findViewById(R.id.personal_takephoto_ib);
        Button photo = (Button)popupView.findViewById(R.id.personal_photo_ib);
        Button cancle = (Button)popupView.findViewById(R.id.personal_cancle_ib);
        takePhotoIb.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.FROYO)
            @Override
            public void onClick(View view) {
                // Names have one-second resolution, so two shots within the same second map to the
                // same file. Deleting an existing file first lets the camera write into an empty
                // one.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                filename = sdf.format(curDate);
                File outImage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filename+".jpg");
                try {
                    if(outImage.exists())
                    {
                        outImage.delete();
                    }
                    outImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageUri = Uri.fromFile(outImage);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
                // The request code equals the slot number 1-3, which onActivityResult treats as a
                // finished camera shot that still needs cropping.
                startActivityForResult(intent,ivNum);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery request code is 10 plus the slot; any other ivNum starts nothing.
                switch (ivNum){
                    case 1:
                        startActivityForResult(intent,11);
                        break;
                    case 2:
                        startActivityForResult(intent,12);
                        break;
                    case 3:
                        startActivityForResult(intent,13);
                        break;
                }

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here also fires the dismiss listener below, which hides temp.
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.popwin_takephoto_style);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Touches that reach the popup's root view close it and clear the field. Returning false
        // leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Every way of closing the popup goes through this listener, so temp is always hidden
        // again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                temp.setVisibility(View.GONE);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera or gallery run leaves the slot
        // as it was.
        if(resultCode==RESULT_OK){
            Intent intent = null;
            switch (requestCode)
            {
                // Camera result for a slot. It asks for a square crop of imageUri at 200x200
                // written back over the same file, and broadcasts a media scan so the photo
                // appears in the gallery. The crop request code is 100 plus the slot, 101 in this
                // case.
                case 1:
                    intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("scale", true);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 200);
                    intent.putExtra("outputY", 200);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    Intent intent1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent1.setData(imageUri);
                    sendBroadcast(intent1);
                    startActivityForResult(intent,101);
                    break;
                case 2:
                    intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("scale", true);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 200);
                    intent.putExtra("outputY", 200);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent2.setData(imageUri);
                    sendBroadcast(intent2);
                    startActivityForResult(intent,102);
                    break;
                case 3:
                    intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("scale", true);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 200);
                    intent.putExtra("outputY", 200);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    Intent intent3 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent3.setData(imageUri);
                    sendBroadcast(intent3);
                    startActivityForResult(intent, 103);
                    break;
                // Gallery result for slot 1. FileUtils.uri2File turns the picked URI into a File.
                // A zero-length file skips compression and the preview. Otherwise the file is
                // scaled to fit 800x800, the original URI is previewed, and the next slot's view
                // is made visible.
                case 11:
                    Uri uri = data.getData();
                    file1 = FileUtils.uri2File(this, uri);
                    if (file1.length() == 0) {
                        m_pDialog.cancel();
                        break;
                    } else {
                        file1 = getSmallImageFile(this, file1.getPath(), 800, 800, true);
                        Glide.with(getApplicationContext()).load(uri).into(iv1);
                        iv2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 12:
                    Uri uri1 = data.getData();
                    file2 = FileUtils.uri2File(this, uri1);
                    if (file2.length() == 0) {
                        m_pDialog.cancel();
                        break;
                    } else {
                        file2 = getSmallImageFile(this, file2.getPath(), 800, 800, true);
                        Glide.with(getApplicationContext()).load(uri1).into(iv2);
                        iv3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 13:
                    Uri uri2 = data.getData();
                    file3 = FileUtils.uri2File(this, uri2);
                    if (file3.length() == 0) {
                        m_pDialog.cancel();
                        break;
                    } else {
                        file3 = getSmallImageFile(this, file3.getPath(), 800, 800, true);
                        Glide.with(getApplicationContext()).load(uri2).into(iv3);
                    }
                    break;
                // Crop result for slot 1. getRealFilePath turns the file URI back into a path, and
                // the library ImageUtils.getSmallImageFile scales the image to 480x480 for the
                // upload file.
                case 101:
                    file1 = new File(getRealFilePath(getApplication(),imageUri));
                    file1 = ImageUtils.getSmallImageFile(this, file1.getPath(), 480, 480, true);
                    Glide.with(getApplicationContext()).load(imageUri).into(iv1);
                    iv2.setVisibility(View.VISIBLE);
                    break;
                case 102:
                    file2 = new File(getRealFilePath(getApplication(),imageUri));
                    file2 = ImageUtils.getSmallImageFile(this, file2.getPath(), 480, 480, true);
                    Glide.with(getApplicationContext()).load(imageUri).into(iv2);
                    iv3.setVisibility(View.VISIBLE);
                    break;
                case 103:
                    file3 = new File(getRealFilePath(getApplication(),imageUri));
                    file3 = ImageUtils.getSmallImageFile(this, file3.getPath(), 480, 480, true);
                    Glide.with(getApplicationContext()).load(imageUri).into(iv3);
                    break;
            }

        }
    }

    /**
     * Decodes filePath, scales the bitmap to width by height with ImageUtils.reduce, then writes
     * it as a JPEG at quality 50 to a random-named file in the app cache directory. If writing
     * fails, the exception is only printed and the same File object is still returned.
     */
    public static  File getSmallImageFile(Context cxt, String filePath, int width, int height, boolean isAdjust) {
        Bitmap bitmap = ImageUtils.reduce(BitmapFactory.decodeFile(filePath),  width, height, isAdjust);
        File fileScan = new File(ImageUtils.getRandomFileName(cxt.getCacheDir().getPath()));
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileScan));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when compress or flush throws.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileScan;
    }

    public static String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
