/*
 * Shows the logged-in user's points screen: the current score from the cached login user, a
 * breakdown of score income fetched over HTTP, and a pie chart of how that income splits across
 * four shares. onCreate binds the views in initView first, then initData fills them, so the views
 * must exist before the network callback writes to them. The callback passes the four score values
 * to calculatePercent, which turns them into percentages and a total. displayPieChart then styles
 * the chart and calls setData to build the slices. Clicks either close the screen, open the help
 * screen, or close it and post an event on the default EventBus.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.PersonToFindEvent;
import com.elrira.weiyuncang.entity.ScoreInCome;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeCallBack;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeHttpNet;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IntegralActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mBack;
    private TextView mTtitle, helpTv;
    private PieChart mChart;
    private TextView tvCurrentScore;
    /**
     * Read once in initData; only its score is used.
     */
    private User user;

    /**
     * One view per server field of the same name. They are filled as-is from the callback.
     */
    private TextView subNum1tv;
    private TextView subNum2tv;
    private TextView subNum3tv;
    private TextView tradeSelftv;
    private TextView tradeSub1tv;
    private TextView tradeSub2tv;
    private TextView tradeSub3tv;
    private TextView scoreSelftv;
    private TextView scoreSub1tv;
    private TextView scoreSub2tv;
    private TextView scoreSub3tv;

    /**
     * These show the same four score values as scoreSelftv..scoreSub3tv, with a 分 suffix added.
     */
    private TextView scoreSelftoptv;
    private TextView scoreSub1toptv;
    private TextView scoreSub2toptv;
    private TextView scoreSub3toptv;

    private RelativeLayout findLayout;

    private TextView tvScoreTotalTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_integral);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("积分");      // 设置标题
        // The login user must already be cached in MyApplication, because getScore is called on it
        // right away.
        user = MyApplication.getLoginUserInfo();
        tvCurrentScore.setText(user.getScore() + "分");

        String url = "http://203.0.113.10:8080/api/score/income";
        // Both overridden callbacks end by drawing the chart, so the chart is drawn on either path
        // the callback takes.
        CashAndScoreIncomeHttpNet.get(url, new CashAndScoreIncomeCallBack() {
            @Override
            public void onGetScoreIncomeOfUser(String message, String code, ScoreInCome scoreInCome) {

                super.onGetScoreIncomeOfUser(message, code, scoreInCome);

                // The getters return strings that go straight into the TextViews, so no number
                // formatting happens here.
                subNum1tv.setText(scoreInCome.getSubNum1());
                subNum2tv.setText(scoreInCome.getSubNum2());
                subNum3tv.setText(scoreInCome.getSubNum3());
                tradeSelftv.setText(scoreInCome.getTradeSelf());
                tradeSub1tv.setText(scoreInCome.getTradeSub1());
                tradeSub2tv.setText(scoreInCome.getTradeSub2());
                tradeSub3tv.setText(scoreInCome.getTradeSub3());
                scoreSelftv.setText(scoreInCome.getScoreSelf());
                scoreSub1tv.setText(scoreInCome.getScoreSub1());
                scoreSub2tv.setText(scoreInCome.getScoreSub2());
                scoreSub3tv.setText(scoreInCome.getScoreSub3());
                scoreSelftoptv.setText(scoreInCome.getScoreSelf() + "分");
                scoreSub1toptv.setText(scoreInCome.getScoreSub1() + "分");
                scoreSub2toptv.setText(scoreInCome.getScoreSub2() + "分");
                scoreSub3toptv.setText(scoreInCome.getScoreSub3() + "分");

                // 在PieChart中显示具体的各种积分占的比例
                calculatePercent(Double.parseDouble(scoreInCome.getScoreSelf()), Double.parseDouble(scoreInCome.getScoreSub1()),
                        Double.parseDouble(scoreInCome.getScoreSub2()), Double.parseDouble(scoreInCome.getScoreSub3()));
            }

            // On this path no breakdown fields are set. The chart is drawn with all zeros, which
            // leads to the single full-circle slice in setData.
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);

                // 在PieChart中显示具体的各种积分占的比例
                calculatePercent(0, 0, 0, 0);
            }
        });

    }

    /**
     * Sums the four values with PreciseCompute and turns each into a percentage of that sum, using
     * div with scale 2 times 100. Example: 30, 10, 10, 0 gives sum 50 and ratios 0.6, 0.2, 0.2, 0,
     * so the percentages are 60, 20, 20, 0. When sum is not positive, every percentage stays 0 and
     * only sum is passed on.
     */
    public void calculatePercent(double selfScore, double sub1Score, double sub2Score, double sub3Score) {

        float aPercent = 0;
        float bPercent = 0;
        float cPercent = 0;
        float dPercent = 0;
        // For the breakdown path, each score string must parse as a number, since
        // Double.parseDouble runs before this call.
        double sum = PreciseCompute.add(PreciseCompute.add(selfScore, sub1Score), PreciseCompute.add(sub2Score, sub3Score));
        if (sum > 0) {
            double d1 = PreciseCompute.div(selfScore, sum, 2) * 100;
            double d2 = PreciseCompute.div(sub1Score, sum, 2) * 100;
            double d3 = PreciseCompute.div(sub2Score, sum, 2) * 100;
            double d4 = PreciseCompute.div(sub3Score, sum, 2) * 100;
            aPercent = (float) d1;
            bPercent = (float) d2;
            cPercent = (float) d3;
            dPercent = (float) d4;
        }

        displayPieChart(aPercent, bPercent, cPercent, dPercent, sum);
    }

    private void displayPieChart(float aPercent, float bPercent, float cPercent,
                                 float dPercent, double sum) {

        // The zero case is handled separately so it shows "0分". The concatenation in the else
        // branch prints a double, so 50 shows as "50.0分".
        if (sum == 0) {
            tvScoreTotalTop.setText("0分");
        } else {
            tvScoreTotalTop.setText(sum + "分");
        }

        // setUsePercentValues makes the chart treat slice values as shares of their total. That
        // matches the PercentFormatter set in setData.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterText(generateCenterSpannableText(sum));

        mChart.setCenterTextColor(Color.WHITE);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(0xFF4C8CF5);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // With the hole and transparent-circle radii at 0, the slices fill the whole disc even
        // though the hole is enabled.
        mChart.setHoleRadius(0f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setTransparentCircleColor(Color.WHITE);

        mChart.setDrawCenterText(true);

        // 270 degrees puts the start of the first slice at the top of the circle.
        mChart.setRotationAngle(270);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Touch is turned off last, so the rotation and tap-highlight settings above have no
        // effect on user input.
        mChart.setTouchEnabled(false);

        // The data is set before the legend is configured. The legend is then hidden, so the data
        // set label is never shown.
        setData(aPercent, bPercent, cPercent, dPercent, sum);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Adds one slice per positive percentage, in the fixed order self, sub1, sub2, sub3. The
     * colors list is built under the same four conditions in the same order, so color i lines up
     * with slice i. Any change to one set of conditions must be made to the other. Example: 60,
     * 20, 20, 0 gives three slices colored 0xFFFF5C53, 0xFF3FBF63 and 0xFF019DB4.
     */
    private void setData(float aPercent, float bPercent, float cPercent,
                         float dPercent, double sum) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (aPercent > 0) {
            entries.add(new PieEntry(aPercent));
        }
        if (bPercent > 0) {
            entries.add(new PieEntry(bPercent));
        }
        if (cPercent > 0) {
            entries.add(new PieEntry(cPercent));
        }
        if (dPercent > 0) {
            entries.add(new PieEntry(dPercent));
        }

        // With no income, a single 100 entry fills the circle. Its color is added under the same
        // sum == 0 condition below.
        if (sum == 0) { //main color
            entries.add(new PieEntry(100));
        }


        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (aPercent > 0) {
            colors.add(0xFFFF5C53);
        }
        if (bPercent > 0) {
            colors.add(0xFF3FBF63);
        }
        if (cPercent > 0) {
            colors.add(0xFF019DB4);
        }
        if (dPercent > 0) {
            colors.add(0xFFBF3F7E);
        }

        if (sum == 0) {
            colors.add(0xFFFF5C53);
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A text size of 0 hides the per-slice value labels.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // update pie chart
        mChart.invalidate();
    }

    /**
     * The center text is the caption followed by the total, printed as a double, such as "50.0".
     * The size span covers the whole string at 1.0, so the size is unchanged. The style and color
     * spans start and end at s.length() and cover no characters, so the visible color comes from
     * setCenterTextColor.
     */
    private SpannableString generateCenterSpannableText(double sum) {

        SpannableString s = new SpannableString("我的积分收入\n" + sum);
        s.setSpan(new RelativeSizeSpan(1.0f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), s.length(), s.length(), 0);

        return s;
    }

    /**
     * Looks up every view used by initData and registers this activity as the click listener for
     * the three clickable views.
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title2_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back2);
        helpTv = (TextView) findViewById(R.id.activity_help2_tv);
        findLayout = (RelativeLayout) findViewById(R.id.mine_integral_to_find_layout);
        mChart = (PieChart) findViewById(R.id.chart_piechart);
        tvCurrentScore = (TextView) findViewById(R.id.current_my_score_tv);

        subNum1tv = (TextView) findViewById(R.id.subNum1_tv);
        subNum2tv = (TextView) findViewById(R.id.subNum2_tv);
        subNum3tv = (TextView) findViewById(R.id.subNum3_tv);
        tradeSelftv = (TextView) findViewById(R.id.tradeSelf_tv);
        tradeSub1tv = (TextView) findViewById(R.id.tradeSub1_tv);
        tradeSub2tv = (TextView) findViewById(R.id.tradeSub2_tv);
        tradeSub3tv = (TextView) findViewById(R.id.tradeSub3_tv);
        scoreSelftv = (TextView) findViewById(R.id.scoreSelf_tv);
        scoreSub1tv = (TextView) findViewById(R.id.scoreSub1_tv);
        scoreSub2tv = (TextView) findViewById(R.id.scoreSub2_tv);
        scoreSub3tv = (TextView) findViewById(R.id.scoreSub3_tv);

        scoreSelftoptv = (TextView) findViewById(R.id.scoreSelf_top_tv);
        scoreSub1toptv = (TextView) findViewById(R.id.scoreSub1_top_tv);
        scoreSub2toptv = (TextView) findViewById(R.id.scoreSub2_top_tv);
        scoreSub3toptv = (TextView) findViewById(R.id.scoreSub3_top_tv);

        tvScoreTotalTop = (TextView) findViewById(R.id.scoreTotal_top_tv);

        findLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
        helpTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 商城按钮
            case R.id.mine_integral_to_find_layout:
                // The activity is finished and then the event is posted. Subscribers elsewhere
                // receive PersonToFindEvent after this screen has been asked to close.
                finish();
                EventBus.getDefault().post(new PersonToFindEvent("personToFind"));
                break;

            // 积分帮助按钮
            case R.id.activity_help2_tv:
                startActivity(new Intent(getApplicationContext(), IntegralHelpActivity.class));
                break;

            // 返回按钮
            case R.id.activity_back2:
                finish();
                break;
            default:
                break;
        }
    }
}
