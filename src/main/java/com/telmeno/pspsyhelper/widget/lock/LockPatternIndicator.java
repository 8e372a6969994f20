package com.telmeno.pspsyhelper.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small 3x3 preview of a gesture: the dots of the pattern drawn first are shown filled.
 */
public class LockPatternIndicator extends View {

    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no dot selected. */
    public void setDefaultIndicator() {
        selected.clear();
        invalidate();
    }

    /** Shows the dots of the given pattern selected. */
    public void setIndicator(List<LockPatternView.Cell> cells) {
        selected.clear();
        for (LockPatternView.Cell cell : cells) {
            selected.add(cell.getIndex());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected.contains(i) ? Color.parseColor("#3F7FBF") : Color.parseColor("#A5A5A5"));
            canvas.drawCircle((i % 3 + 0.5f) * size, (i / 3 + 0.5f) * size, size / 5, paint);
        }
    }
}
