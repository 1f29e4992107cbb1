/*
 * Base fragment over KJFragment that adds a shared toast helper; its inflaterView returns no view,
 * and subclasses build their own layout.
 */
package com.elrira.weiyuncang.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.kymjs.kjframe.ui.KJFragment;

/**
 * 创建fragment的父类，该类用来提供一些Fragment共有的功能
 */
public class BaseFragment extends KJFragment
{
    private String TAG = "yvis";

    @Override
    protected View inflaterView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return null;
    }

    Toast mToast;
    public void showToast(String str)//显示（切换）Toast提示
    {
        // One Toast is reused per fragment. The first call creates it centred on screen, and later
        // calls only swap its text, so rapid calls update one message rather than stacking new
        // toasts.
        if (mToast == null)
        {
            mToast = Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        else
        {
            mToast.setText(str);
        }
        mToast.show();
    }
}
