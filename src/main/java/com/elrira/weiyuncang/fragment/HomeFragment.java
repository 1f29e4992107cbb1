/*
 * Builds the home screen: an auto-scrolling image banner with dot indicators, a list of goods, and
 * shortcut icons for scanning, picking, storage and the agency page. onCreateView binds the views,
 * then starts three HomeHttpNet requests whose callbacks fill in the goods list, the banner and
 * the user's upline invite code. A background thread advances the banner once a second through
 * viewHandler and a shared page index that swipes also update. The join entry opens
 * AgencyOpenActivity directly when an upline code is known; otherwise it shows a dialog that binds
 * a typed or scanned invite code on the server first.
 */
package com.elrira.weiyuncang.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.homeactivities.AgencyOpenActivity;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickGoodsActivity;
import com.elrira.weiyuncang.activity.homeactivities.StorageActivity;
import com.elrira.weiyuncang.adapter.HomeDetailPagerAdapter;
import com.elrira.weiyuncang.adapter.HomeRecyclerAdapter;
import com.elrira.weiyuncang.bean.BannerInfo;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.bean.GoodsInfo;
import com.elrira.weiyuncang.bean.UserInfo;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.permission.PermissionHelper;
import com.elrira.weiyuncang.util.DividerItemDecoration;
import com.elrira.weiyuncang.util.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as the click listener for every home button, so a single onClick dispatches on the view
 * id.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private ImageView saoIv;
    private ImageView pickIv;
    private ImageView storageIv;
    private ImageView agencyIv;
    private RecyclerView homeRecyclerView;
    private List<GoodsInfo> recList;
    private ViewPager homeViewPager;
    /**
     * Holds the banner page views; volatile because it is replaced inside a runOnUiThread task
     * while the banner callback also reads it.
     */
    volatile List<ImageView> iconList;
    /**
     * Index of the banner page to show next. It is shared between the banner thread, which
     * advances it, and the page-change listener on the UI thread, which resets it after a swipe,
     * hence an AtomicInteger.
     */
    private AtomicInteger what = new AtomicInteger(0);
    /**
     * Indicator dots, one per banner page; its length is also the wrap-around bound in whatOption.
     */
    private ImageView[] imageViews;
    private ImageView imageView;
    private LinearLayout layout;
    private HomeDetailPagerAdapter pagerAdapter;
    /**
     * Volatile because the touch listener writes it on the UI thread while the banner thread polls
     * it.
     */
    private volatile Boolean isContinue = true;//banner auto-scroll switch
    /**
     * Kept so onDestroyView can interrupt the auto-scroll loop.
     */
    private volatile Thread bannerThread;
    private MyProgressDialog myProgressDialog;

    /**
     * Bound to the Looper of the thread that constructs the fragment, so setCurrentItem runs there
     * rather than on the banner thread that posts the messages.
     */
    private final Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code itself carries the target page index; no payload object is used.
            homeViewPager.setCurrentItem(msg.what);
        }
    };

    private final class ChangeListener implements ViewPager.OnPageChangeListener {//keeps the indicator in sync with the pager
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Writes the selected page back into the shared index, so auto-scrolling continues
            // from the page the user swiped to instead of jumping back.
            what.getAndSet(position);
            // After the loop, the selected position's dot shows icon02 and every other dot shows
            // icon01.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setImageResource(R.mipmap.icon02);
                if (position != i) {
                    imageViews[i].setImageResource(R.mipmap.icon01);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Set only when a camera permission request is started, so a permission result arriving before
     * any request is ignored.
     */
    PermissionHelper mHelper;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mHelper != null) {
            // Hands the system's permission result to the helper, which then calls the pending
            // listener's granted or denied branch.
            mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against the
        // container.
        view = View.inflate(getActivity(), R.layout.fragment_home, null);
        myProgressDialog = new MyProgressDialog(getActivity());
        // Stays visible until the goods list arrives; only the goods callback in recycleAct
        // dismisses it.
        myProgressDialog.show();
        judgeCode();
        // Must run before recycleAct and viewpagerAct, because their callbacks use the recycler
        // view, pager and indicator layout looked up here.
        initView();
        recycleAct();
        viewpagerAct();
        return view;
    }

    //invite code of the user's upline; empty when the user has not joined yet
    private String mCode;
    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile again on every resume, so a code bound elsewhere is picked up when
        // the user comes back to this screen.
        judgeCode();
    }

    @Override
    public void onDestroyView() {
        if (bannerThread != null) {
            // Ends the auto-scroll loop, which checks the interrupt flag on each pass; clearing
            // the field drops the reference to the stopped thread.
            bannerThread.interrupt();
            bannerThread = null;
        }
        // A null token removes every pending page message, so no setCurrentItem runs on a pager
        // whose view is gone.
        viewHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Requests the user profile and forwards its upline invite code to handler, which stores it in
     * mCode for the join check in onClick.
     */
    private void judgeCode() {
        HomeHttpNet.get(getActivity(), "http://203.0.113.10:8080/api/profile/get", new HomeCallBack() {
            @Override
            public void setUserInfo(UserInfo userInfo) {
                super.setUserInfo(userInfo);
                String code = userInfo.getUpInviteCode();
                // The code travels to the main-thread handler under message code 1 rather than
                // being assigned here in the callback.
                Message message = new Message();
                message.what = 1;
                message.obj = code;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Handles only message code 1; any other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // May store null or an empty string; onClick treats both as not yet joined.
                mCode = (String) msg.obj;
            }
        }
    };

    /**
     * joinTv is declared further down with the dialog fields; every view found here routes its
     * clicks to this fragment's onClick.
     */
    private void initView() {
        joinTv = (TextView) view.findViewById(R.id.home_join_tv);
        saoIv = (ImageView) view.findViewById(R.id.home_rgp_sao_iv);
        pickIv = (ImageView) view.findViewById(R.id.home_rgp_pick_iv);
        storageIv = (ImageView) view.findViewById(R.id.home_rgp_storage_iv);
        agencyIv = (ImageView) view.findViewById(R.id.home_rgp_agency_iv);
        homeRecyclerView = (RecyclerView) view.findViewById(R.id.home_show_recyclerview);
        homeViewPager = (ViewPager) view.findViewById(R.id.home_show_viewpager);
        layout = (LinearLayout) view.findViewById(R.id.home_show_vp_innerlayout);

        joinTv.setOnClickListener(this);
        saoIv.setOnClickListener(this);
        pickIv.setOnClickListener(this);
        storageIv.setOnClickListener(this);
        agencyIv.setOnClickListener(this);
    }

    /**
     * Loads the goods list; the recycler view's layout manager, divider and adapter are all set
     * only once the data has arrived.
     */
    private void recycleAct() {
        recList = new ArrayList<>();
        HomeHttpNet.get(getActivity(), "http://203.0.113.10:8080/api/goods/list", new HomeCallBack() {
            @Override
            public void setGoods(List<GoodsInfo> list) {
                super.setGoods(list);
                // Replaces the empty list created above; the click listener below reads recList
                // when a click happens, so it sees this server list.
                recList = list;
                //refresh recyclerview
                homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                homeRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                // The adapter receives the same list object that the click handler indexes by
                // position.
                final HomeRecyclerAdapter adapter = new HomeRecyclerAdapter(getActivity(), recList);
                homeRecyclerView.setAdapter(adapter);
                // Closes the loading dialog that onCreateView opened; the banner and profile
                // requests do not wait for it.
                myProgressDialog.dismiss();
                //pass the selected goods to the detail page
                adapter.setOnItemClickListener(new HomeRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Copies each field of the clicked goods into the intent under its own
                        // key, so the detail screen needs no second request.
                        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
                        intent.putExtra("pictures", recList.get(position).getPictures());
                        intent.putExtra("detail", recList.get(position).getDetail());
                        intent.putExtra("id", recList.get(position).getId());
                        intent.putExtra("cover", recList.get(position).getCover());
                        intent.putExtra("brand", recList.get(position).getBrand());
                        intent.putExtra("title", recList.get(position).getTitle());
                        intent.putExtra("description", recList.get(position).getDescription());
                        intent.putExtra("specification", recList.get(position).getSpecification());
                        intent.putExtra("price", recList.get(position).getPrice());
                        startActivity(intent);
                    }
                    @Override
                    public void onItemLongClick(View view, int position) {}
                });
            }
        });
    }

    /**
     * Loads the banner entries, builds one image view and one indicator dot per entry, attaches
     * the pager adapter and listeners, and then starts the auto-scroll thread.
     */
    private void viewpagerAct() {
        iconList = new ArrayList<>();
        HomeHttpNet.get(getActivity(), "http://203.0.113.10:8080/api/banner/list", new HomeCallBack() {
            // Collects the page views built in setBanner before they are handed over to iconList.
            private List<ImageView> ivList = new ArrayList<>();

            @Override
            public void setBanner(List<BannerInfo> list) {
                super.setBanner(list);
                for (int i = 0; i < list.size(); i++) {
                    ImageView iv = new ImageView(getActivity());
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The banner's image path is appended to the server base, and the fetched
                    // source image is cached on disk.
                    Glide.with(getActivity()).load("http://203.0.113.10:8080/" + list.get(i).getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().fitCenter().into(iv);
                    ivList.add(iv);
                }
                // Publishes the new page list on the UI thread; the indicator loop and the adapter
                // below both size themselves from iconList.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iconList = ivList;
                    }
                });
                //rect indicator
                imageViews = new ImageView[iconList.size()];
                // Builds one dot per banner page; dot 0 starts in the selected state because the
                // pager opens on page 0.
                for (int i = 0; i < iconList.size(); i++) {
                    imageView = new ImageView(getActivity());
                    // These layout params are measured in pixels, so each dot is 20 by 20 pixels
                    // with 5 pixels of padding on each side.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
                    imageView.setPadding(5, 5, 5, 5);
                    // Each dot's id equals its page index.
                    imageView.setId(i);//set a current id
                    imageViews[i] = imageView;
                    //add default/focus view
                    if (i == 0) {
                        imageViews[i].setImageResource(R.mipmap.icon02);
                    } else {
                        imageViews[i].setImageResource(R.mipmap.icon01);
                    }
                    //add rect put into circleLayout
                    layout.addView(imageViews[i]);
                }

                // The adapter shows the views in iconList, so the pages and the indicator dots
                // come from the same list.
                pagerAdapter = new HomeDetailPagerAdapter(iconList);
                homeViewPager.setAdapter(pagerAdapter);
                // Attaches the listener that keeps the dots and the shared index in step with the
                // visible page.
                homeViewPager.setOnPageChangeListener(new ChangeListener());
                //pause auto-scrolling while the user touches the banner
                homeViewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // DOWN and MOVE pause auto-scrolling; UP, and any other action such as a
                        // cancel, resume it.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                isContinue = false;
                                break;
                            case MotionEvent.ACTION_UP:
                                isContinue = true;
                                break;
                            default:
                                isContinue = true;
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the pager still performs
                        // its own swipe handling.
                        return false;
                    }
                });

                bannerThread = new Thread(new Runnable() {//auto-scrolls the banner in a loop
                    @Override
                    public void run() {
                        // Runs until interrupted; each pass while enabled shows the current index
                        // and then advances it, with the one-second pause inside whatOption.
                        while (!Thread.currentThread().isInterrupted()) {
                            if (isContinue) {
                                // Posts the index to viewHandler rather than touching the pager
                                // from this background thread.
                                viewHandler.sendEmptyMessage(what.get());
                                whatOption();
                            }
                        }
                    }
                });
                bannerThread.start();
            }
            // Example with 3 banners: an index of 2 becomes 3, which is above the last index of 2,
            // so 3 is subtracted and the next page is 0.
            private void whatOption() {//advance to the next page, wrapping around, then wait a second
                what.incrementAndGet();
                if (what.get() > imageViews.length - 1) {
                    what.getAndAdd(-imageViews.length);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Sleep clears the interrupt flag when it throws, so the flag is set again
                    // here; otherwise the loop's isInterrupted check would never end the thread.
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    /**
     * Views of the join dialog are kept as fields so onActivityResult can write a scanned code
     * into dialogCodeEt.
     */
    private Dialog joinDialog;
    private AlertDialog.Builder joinBuilder;
    private ImageView dialogForkIv;
    private EditText dialogCodeEt;
    private TextView dialogMsgTv,joinTv;
    private Button dialogSureBtn, dialogCancelBtn;
    private String invitCode;
    @Override
    public void onClick(View v) {
        // The join entry either opens the agency page or the invite dialog; the scan icon starts
        // the QR capture screen, and the remaining icons open their screens.
        switch (v.getId()) {
            case R.id.home_join_tv:
                //users already bound to an invite code go straight to opening the agency
                if (mCode != null && !mCode.equals("")) {
                    // A stored upline code means the user has already joined, so no dialog is
                    // needed.
                    startActivity(new Intent(getActivity(), AgencyOpenActivity.class));
                    break;
                } else {
                    //otherwise ask for an invite code first
                    View joinView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_join, null);
                    dialogForkIv = (ImageView) joinView.findViewById(R.id.join_dialog_fork_iv);
                    dialogCodeEt = (EditText) joinView.findViewById(R.id.join_dialog_invitcode_et);
                    ImageView dialogScanIv=(ImageView) joinView.findViewById(R.id.join_dialog_invitecode_scan_iv);
                    dialogMsgTv = (TextView) joinView.findViewById(R.id.join_dialog_msg_tv);
                    dialogSureBtn = (Button) joinView.findViewById(R.id.join_dialog_sure_btn);
                    dialogCancelBtn = (Button) joinView.findViewById(R.id.join_dialog_cancel_btn);
                    joinBuilder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so the back key and outside taps do not close it; only the
                    // fork and cancel controls do.
                    joinBuilder.setView(joinView).setCancelable(false);
                    joinDialog = joinBuilder.create();
                    joinDialog.show();
                    //fork cancel
                    dialogForkIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancels the dialog; the dialog fields keep their views.
                            joinDialog.cancel();
                        }
                    });

                    //扫描邀请码
                    dialogScanIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        //android 6.0以上权限适配
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断摄像头
                                // On Android 6.0 and above the camera permission must be granted
                                // at runtime before the scanner is opened.
                                if (PermissionHelper.hasPermissions(getActivity().getApplication(), Manifest.permission.CAMERA)) {
                                    //激活相机
                                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                                } else {
                                    // A new helper per request, stored in mHelper so
                                    // onRequestPermissionsResult can reach its listener.
                                    mHelper = new PermissionHelper(getContext());
                                    mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。", new PermissionHelper.PermissionListener() {
                                        @Override
                                        public void doAfterGrand(String... permission) {
                                            //激活相机
                                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                                        }
                                        @Override
                                        public void doAfterDenied(String... permission) {
                                            Toast.makeText(getActivity(), "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }, Manifest.permission.CAMERA);
                                }
                            }else {
                                //激活相机
                                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                            }
                        }
                    });
                    //joinwithdata
                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty field triggers the prompt toast instead of a server
                            // request.
                            invitCode = dialogCodeEt.getText().toString();
                            if (invitCode != null && !invitCode.equals("")) {
                                Map<String, String> map = new HashMap<>();
                                map.put("inviteCode", invitCode);
                                // Sends the entered code to the bind endpoint as the inviteCode
                                // form field.
                                HomeHttpNet.post(getActivity(), "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                                    @Override
                                    public void setBindCode(BindCodeInfo bindCodeInfo) {
                                        super.setBindCode(bindCodeInfo);
                                        // A response code of 200 counts as a successful bind; any
                                        // other code shows the server's message inside the
                                        // still-open join dialog.
                                        if (bindCodeInfo.getCode() == 200) {
                                            // Sets the code locally, so the next tap on the join
                                            // entry goes straight to the agency page without
                                            // waiting for a profile refresh.
                                            mCode = invitCode;
                                            joinDialog.cancel();
                                            //bind success
                                            View sucView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_join_success, null);
                                            ImageView sucForkIv;
                                            Button sucJoinBtn, sucCancelBtn;
                                            sucForkIv = (ImageView) sucView.findViewById(R.id.joinsuccess_dialog_fork_iv);
                                            sucJoinBtn = (Button) sucView.findViewById(R.id.joinsuccess_dialog_join_btn);
                                            sucCancelBtn = (Button) sucView.findViewById(R.id.joinsuccess_dialog_cancel_btn);
                                            AlertDialog.Builder sucBuilder = new AlertDialog.Builder(getActivity());
                                            // The success dialog is also not cancelable; its fork,
                                            // join and cancel buttons each close it, and the join
                                            // button first opens the agency page.
                                            sucBuilder.setView(sucView).setCancelable(false);
                                            final Dialog sucDialog = sucBuilder.create();
                                            sucDialog.show();
                                            sucForkIv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sucDialog.dismiss();
                                                }
                                            });
                                            sucJoinBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    startActivity(new Intent(getActivity(), AgencyOpenActivity.class));
                                                    sucDialog.dismiss();
                                                }
                                            });
                                            sucCancelBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    sucDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            // Makes the error text visible, since the message view
                                            // is only shown once the server rejects a code.
                                            dialogMsgTv.setVisibility(View.VISIBLE);
                                            dialogMsgTv.setText(bindCodeInfo.getMsg());
                                        }
                                    }
                                });
                            } else {
                                // Shown when the invite-code field is empty.
                                showToast("请输入邀约码");
                            }
                        }
                    });
                    //cancel
                    dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog without binding; mCode stays unchanged.
                            joinDialog.cancel();
                        }
                    });
                }
                break;
            //扫一扫
            case R.id.home_rgp_sao_iv:
                //android6.0以上权限适配
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断摄像头
                    // Same permission flow as the dialog's scan icon, both using request code 0,
                    // so both scans come back through onActivityResult.
                    if (PermissionHelper.hasPermissions(getActivity().getApplication(), Manifest.permission.CAMERA)) {
                        //激活相机
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                    } else {
                        mHelper = new PermissionHelper(getContext());
                        mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。", new PermissionHelper.PermissionListener() {
                            @Override
                            public void doAfterGrand(String... permission) {
                                //激活相机
                                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                            }
                            @Override
                            public void doAfterDenied(String... permission) {
                                Toast.makeText(getActivity(), "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                            }
                        }, Manifest.permission.CAMERA);
                    }
                }else {
                    //激活相机
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
                }
                break;
            //拾货
            case R.id.home_rgp_pick_iv:
                // Opens the pick-goods screen.
                startActivity(new Intent(getActivity(), PickGoodsActivity.class));
                break;
            //存储
            case R.id.home_rgp_storage_iv:
                // Opens the storage screen.
                startActivity(new Intent(getActivity(), StorageActivity.class));
                break;
            //代理
            case R.id.home_rgp_agency_iv:
                // Opens the agency screen directly, without the invite-code check used by the join
                // entry.
                startActivity(new Intent(getActivity(), AgencyOpenActivity.class));
                break;
        }
    }

    /**
     * 启动二维码提取数据进入到homefragment中
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both scan paths return here; only the resultCode is checked, not the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The scanner puts its decoded text under the key "result".
            String scanResult = bundle.getString("result");
            // The scan lands in the invite-code field only if the join dialog has been built at
            // least once; otherwise it is dropped.
            if (dialogCodeEt != null) dialogCodeEt.setText(scanResult);
        }
    }
}
