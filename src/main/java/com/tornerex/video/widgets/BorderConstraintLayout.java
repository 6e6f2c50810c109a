/*
 * A focusable ConstraintLayout that inflates R.layout.layout_img_constra into itself and raises
 * its own elevation while it holds focus. Each constructor calls init, which inflates the layout
 * and registers the view as its own focus listener. onFocusChange then sets elevation to 3 on
 * gaining focus and back to 0 on losing it.
 */
package com.tornerex.video.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornerex.video.R;

public class BorderConstraintLayout extends ConstraintLayout implements View.OnFocusChangeListener {

    private String TAG = "BorderConstraintLayout";
    /**
     * Guards init so the layout is inflated and the listener is registered at most once per
     * instance, even if init runs again.
     */
    private Boolean hasInit = false;

    public BorderConstraintLayout(Context context) {
        super(context);
        init(context);
    }

    public BorderConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BorderConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        if (hasInit){
            return;
        }
        this.hasInit = true;
        LayoutInflater.from(context).inflate(R.layout.layout_img_constra,this);
        //设置可获取焦点
        this.setFocusable(true);
        // The view listens to itself, so a later setOnFocusChangeListener call from outside would
        // replace this listener and stop the elevation changes.
        this.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v!=null) {
            if (hasFocus) {
                //获取到焦点的处理代码
                focus(v);
            }else{
                //失去焦点的处理代码
                remove(v);
            }
        }else{
            Log.d(TAG, "View 为空");
        }
    }

    //获取焦点
    private void focus(View view){
        Log.e(TAG, "移入: ");
        view.setElevation(3);
    }

    //失去焦点
    private void remove(View view){
        Log.e(TAG, "移出: ");
        view.setElevation(0);
    }
}
