/*
 * Sets up a screen for buying an agency tier and choosing how to pay. Checking a radio button
 * fills the purchase label and price text with fixed values for that tier. Tapping the payment
 * field opens a SpinnerPopWindow dropdown built from two fixed labels, and the field's right-hand
 * arrow icon points up while the dropdown is open. Choosing a row dismisses the popup and copies
 * that label into the field. On dismissal the arrow points down again. initData must run before
 * initView because the popup is built from the list that initData fills.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.util.SpinnerPopWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OpenAgencyActivity extends BaseActivity implements View.OnClickListener {

    private TextView helpTv;
    private ImageView backIv;
    private CircleImageView circleImageView;
    private TextView phoneTv;
    private TextView contentTv;
    private RadioGroup agencyRgp;
    private TextView buyNameTv;
    private TextView moneyTv;
    private TextView paySpinnerTv;
    private Button openBtn;

    /**
     * Dropdown for the payment field; it lists the entries of list and reports taps to
     * itemClickListener.
     */
    private SpinnerPopWindow<String> spinnerPopWindow;
    private List<String> list;
    /**
     * Copied into list in order, so a row's position in the dropdown equals its index here.
     */
    private String[] ways = {"微信支付", "支付宝支付"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_agency);
        // Must come first: initView hands list to the SpinnerPopWindow constructor, and list is
        // null until initData fills it.
        initData();
        initView();
        // Needs agencyRgp, which initView assigns, so it runs last.
        rgpAct();
    }

    private void initData() {
        list = new ArrayList<>();
        // Appends each label in array order, e.g. index 0 first and index 1 second, giving a
        // two-entry list.
        for (int i = 0; i < ways.length; i++) {

            list.add(ways[i]);
        }
    }

    private void initView() {
        helpTv = (TextView) findViewById(R.id.open_agency_helpdoc_tv);
        backIv = (ImageView) findViewById(R.id.open_agency_back_iv);
        circleImageView = (CircleImageView) findViewById(R.id.open_agency_image_civ);
        phoneTv = (TextView) findViewById(R.id.open_agency_phone_tv);
        contentTv = (TextView) findViewById(R.id.open_agency_content_tv);
        agencyRgp = (RadioGroup) findViewById(R.id.open_agency_rgp);
        buyNameTv = (TextView) findViewById(R.id.open_agency_buy_name_tv);
        moneyTv = (TextView) findViewById(R.id.open_agency_money_tv);
        paySpinnerTv = (TextView) findViewById(R.id.open_agency_spinner);
        openBtn = (Button) findViewById(R.id.open_agency_open_btn);
        // itemClickListener and dismissListener are field initializers, so they are already set
        // when this runs, since field initializers run before onCreate.
        spinnerPopWindow = new SpinnerPopWindow<String>(this, list, itemClickListener);

        helpTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        paySpinnerTv.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        spinnerPopWindow.setOnDismissListener(dismissListener);
    }

    private void rgpAct() {
        agencyRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; any id not listed leaves both texts as
                // they were.
                switch (i) {
                    case R.id.open_agency_super_agency_btn:
                        buyNameTv.setText("购买特级代理");
                        moneyTv.setText("50000.0");
                        break;
                    case R.id.open_agency_first_agency_btn:
                        buyNameTv.setText("购买一级代理");
                        moneyTv.setText("30000.0");
                        break;
                    case R.id.open_agency_second_agency_btn:
                        buyNameTv.setText("购买二级代理");
                        moneyTv.setText("20000.0");
                        break;
                    case R.id.open_agency_third_agency_btn:
                        buyNameTv.setText("购买三级代理");
                        moneyTv.setText("10000.0");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_agency_back_iv:
                finish();
                break;
            case R.id.open_agency_helpdoc_tv:
                startActivity(new Intent(getApplication(), OpenDetailActivity.class));
                break;
            case R.id.open_agency_spinner:
                // Matching the popup width to the field lines the dropdown up exactly under it.
                spinnerPopWindow.setWidth(paySpinnerTv.getWidth());
                spinnerPopWindow.showAsDropDown(paySpinnerTv);
                // Shows the up arrow while the list is open; dismissListener switches it back.
                setTextImage(R.mipmap.icon_up);
                break;
        }
    }

    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the icon only in the right slot and clears the left, top and bottom slots.
        paySpinnerTv.setCompoundDrawables(null, null, drawable, null);
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Runs on every dismissal, including the one itemClickListener triggers, so the arrow
            // resets whether or not a row was picked.
            setTextImage(R.mipmap.icon_down);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // i indexes list directly, e.g. tapping the second row gives i = 1 and writes the
            // second label into the field.
            spinnerPopWindow.dismiss();
            paySpinnerTv.setText(list.get(i));
        }
    };
}
