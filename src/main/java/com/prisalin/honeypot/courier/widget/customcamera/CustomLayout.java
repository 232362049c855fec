package com.prisalin.honeypot.courier.widget.customcamera;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prisalin.honeypot.courier.R;

/**
 * 自定义布局
 */
public class CustomLayout extends RelativeLayout {

    private Context mContext;
    /*This is the class that allow to make CustomDrawable, which means, it allows to customize the shape you want using {@link Path} class*/
    private CustomDrawable background;

    public CustomLayout(Context context) {
        super(context);
        mContext = context;
        initView(context, null, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the background the superclass constructor has already applied, then sets the wrapper
     * as the background.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        //Get the background of this view and then set it back as custom background.
        background = new CustomDrawable(this.getBackground());
        setBackground(background);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The hole is recomputed after every layout pass, because the iv_scan bounds are known
        // only once children are laid out.
        resetBackgroundHoleArea();
    }

    private void resetBackgroundHoleArea() {
        //This is the View that will be the hole on the background
        View viewHole = findViewById(R.id.iv_scan);
        Path holePath = null;
        if (viewHole != null) {
            holePath = new Path();
            //You can use holePath.addCircle()
            holePath.addRoundRect(viewHole.getLeft(), viewHole.getTop(), viewHole.getRight(), viewHole.getBottom(), dp2Px(mContext, 10), dp2Px(mContext, 10), Path.Direction.CW);
        }
        if (holePath != null) {
            background.setSrcPath(holePath);
        }
    }

    /**
     * dp转转像素
     *
     * @param context
     * @param dp
     * @return
     */
    public int dp2Px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
