// Stand-in for com.github.anastr.speedviewlib.AwesomeSpeedometer (SpeedView library): a gauge View that keeps
// its speed (km/h, 0..200 on the dial), moves its needle there and draws dial, needle and value.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AwesomeSpeedometer extends View {
    private static final float MAX_SPEED = 200f;

    private final Paint dial = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float speed;

    public AwesomeSpeedometer(Context context) {
        this(context, null);
    }

    public AwesomeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        dial.setStyle(Paint.Style.STROKE);
        dial.setColor(Color.parseColor("#00BCD4"));
        needle.setColor(Color.parseColor("#FF5722"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /** The speed the needle shows now. */
    public float getSpeed() {
        return speed;
    }

    /** Moves the needle to speed over two seconds. */
    public void speedTo(float speed) {
        speedTo(speed, 2000);
    }

    /** Moves the needle to speed over moveDuration milliseconds. */
    public void speedTo(float speed, long moveDuration) {
        // Unlike the SpeedView library, this stub does not clamp the target speed, so getSpeed can
        // report values outside 0..200; the library limits a target speed to its min and max
        // speed.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(this.speed, speed);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(a -> {
            this.speed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        dial.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 135, 270, false, dial);
        double angle = Math.toRadians(135 + 270 * Math.min(Math.max(speed, 0), MAX_SPEED) / MAX_SPEED);
        needle.setStrokeWidth(stroke / 2f);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * r * 0.85f, cy + (float) Math.sin(angle) * r * 0.85f, needle);
        canvas.drawCircle(cx, cy, stroke, needle);
        text.setTextSize(size / 8f);
        canvas.drawText((int) speed + " km/h", cx, cy + r * 0.6f, text);
    }
}
