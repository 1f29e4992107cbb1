/*
 * Gives every screen a shared base: each activity adds itself to KJActivityStack when created and
 * removes itself when destroyed, so the stack holds only activities still alive. One Toast per
 * activity, centered, is reused for short messages.
 */
package com.elrira.weiyuncang.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 所有Activity的父类，提供Toast提示，并维护KJActivityStack（未登录时从栈顶Activity跳转到登录页）
 */
public class BaseActivity extends AppCompatActivity
{
    protected String TAG = "yvis";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        KJActivityStack.create().addActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        KJActivityStack.create().removeActivity(this);
        super.onDestroy();
    }

    Toast mToast;
    /**
     * 复用同一个Toast，新的提示替换屏幕上的旧提示
     */
    public void showToast(String str)//显示（切换）Toast提示
    {
        // Gravity is set only once, when the toast is first built; later calls change only its
        // text before showing it again.
        if (mToast == null)
        {
            mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        else
        {
            mToast.setText(str);
        }
        mToast.show();
    }
}
