package com.prisalin.honeypot.courier.widget.customcamera;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable everywhere except inside the source path, leaving a hole there.
 * A null wrapped drawable draws nothing.
 */
public class CustomDrawable extends Drawable {

    private final Drawable innerDrawable;
    private Path srcPath;

    public CustomDrawable(Drawable innerDrawable) {
        this.innerDrawable = innerDrawable;
    }

    /**
     * Sets the area to leave out, in this drawable's coordinates, and redraws.
     */
    public void setSrcPath(Path srcPath) {
        this.srcPath = srcPath;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (innerDrawable == null) {
            return;
        }
        canvas.save();
        if (srcPath != null) {
            canvas.clipPath(srcPath, Region.Op.DIFFERENCE);
        }
        innerDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (innerDrawable != null) {
            innerDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (innerDrawable != null) {
            innerDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (innerDrawable != null) {
            innerDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Never opaque, because of the hole.
        return PixelFormat.TRANSLUCENT;
    }
}
