// Stand-in for SpriteFactory of the SpinKit library (com.github.ybq.android.spinkit), which no
// registry serves: makes the animated loader drawable for a Style.
package com.github.ybq.android.spinkit;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class SpriteFactory {
    private SpriteFactory() {}

    public static Drawable create(Style style) {
        return new Sprite(style);
    }

    /** A ring of dots (fewer for the simpler styles) whose bright dot turns round. */
    static final class Sprite extends Drawable implements Animatable, Runnable {
        private static final long FRAME_MS = 80;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int dots;
        private boolean running;
        private int step;

        Sprite(Style style) {
            // Every style draws the same ring of dots here, 3 to 8 of them depending on the
            // style's position in the enum, e.g. WAVE gives 5; in SpinKit each style has its own
            // sprite with its own shape and motion.
            dots = 3 + style.ordinal() % 6;
            paint.setColor(0xFF777777);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f;
            float dot = r / 5f;
            int alpha = paint.getAlpha();
            for (int i = 0; i < dots; i++) {
                double a = 2 * Math.PI * i / dots;
                paint.setAlpha(alpha * (1 + (i + dots - step % dots) % dots) / dots);
                canvas.drawCircle(b.exactCenterX() + (float) ((r - dot) * Math.sin(a)),
                        b.exactCenterY() - (float) ((r - dot) * Math.cos(a)), dot, paint);
            }
            paint.setAlpha(alpha);
        }

        @Override public void start() {
            if (running) return;
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }

        @Override public void stop() {
            running = false;
            unscheduleSelf(this);
        }

        @Override public boolean isRunning() {
            return running;
        }

        @Override public void run() {
            step++;
            invalidateSelf();
            if (running) scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }

        @Override public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
