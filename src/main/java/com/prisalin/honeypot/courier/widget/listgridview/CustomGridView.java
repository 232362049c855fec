/*
 * GridView meant to sit inside a scrolling parent. While expanded is true, it measures to the full
 * height of all rows. It consumes move gestures so it never scrolls itself, and after its children
 * are drawn it strokes 12-pixel lines in a color resource around every cell. expanded starts true,
 * and nothing here changes it, so the full-height path is the one taken. Taps still reach the
 * children because only ACTION_MOVE is swallowed.
 */
package com.prisalin.honeypot.courier.widget.listgridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.prisalin.honeypot.courier.R;

public class CustomGridView extends GridView {
    Paint localPaint = new Paint();
    boolean expanded = true;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // 展开全部内容，不滚动
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Writes the measured height back so the parent lays the grid out at full height; this
            // throws if the view has no layout params yet.
            layoutParams.height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 禁止滑动
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            return true;
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int i = 0;
        View firstChild = getChildAt(0);
        // Skips drawing before layout or with no children, and keeps the column division below
        // from dividing by zero.
        if (firstChild == null || firstChild.getWidth() == 0) {
            return;
        }
        // Assumes no horizontal spacing: a 1080-pixel grid with 360-pixel cells gives 3 columns.
        int column = getWidth() / firstChild.getWidth();// 每行的列数
        int childCount = getChildCount();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setStrokeWidth(12);
        localPaint.setColor(getContext().getResources().getColor(R.color.common_line_global_color));
        // Every cell gets its right and bottom edges, while only first-row cells get a top edge
        // and only first-column cells get a left edge. Adjacent cells therefore share one line
        // instead of drawing two. With 7 cells in 3 columns, cell 6 satisfies 7 > 7 - 1 and takes
        // the leftover branch.
        while (i < childCount) {
            View child = getChildAt(i);
            if (i < column) {// 第一排
                canvas.drawLine(child.getLeft(), child.getTop(), child.getRight(), child.getTop(), localPaint);
            }
            if (i % column == 0) {// 第一列
                canvas.drawLine(child.getLeft(), child.getTop(), child.getLeft(), child.getBottom(), localPaint);
            }
            if ((i + 1) % column == 0) {// 每行最后一个Item
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), localPaint);
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % column))) {// 剩下的Item
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), localPaint);
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), localPaint);
            } else {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), localPaint);
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), localPaint);
            }
            i++;
        }
    }
}
