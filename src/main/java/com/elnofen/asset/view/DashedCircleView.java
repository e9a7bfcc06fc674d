/*
 * Draws, in one grey, a dashed line from the top of the view down to a filled circle centred near
 * the bottom edge. The paints and the radius are set once in the three-argument constructor, which
 * the other two chain to, so onDraw only builds the path. All sizes scale with screen density.
 */
package com.elnofen.asset.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Dashed vertical connector of the progress timeline: a dashed line down the centre that ends in a
 * small circle at the bottom.
 */
public class DashedCircleView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public DashedCircleView(Context context) {
        this(context, null);
    }

    public DashedCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is 2dp, so at density 3 it is 6 px.
        radius = 2 * density;
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        // The dash pattern is 4dp drawn and 3dp blank, starting at phase 0; at density 2 that is 8
        // px on and 6 px off.
        linePaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        circlePaint.setColor(0xFFCCCCCC);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // The line ends at the circle's centre, one radius above the bottom, so the whole circle
        // stays inside the view. For example, a 100 px tall view with a 6 px radius puts the
        // centre at y 94.
        float bottom = getHeight() - radius;
        Path path = new Path();
        path.moveTo(x, 0);
        path.lineTo(x, bottom);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(x, bottom, radius, circlePaint);
    }
}
