// Stand-in for com.agrawalsuneet.dotsloader.loaders.TashieLoader (the dotsloader library is not served here):
// a small loading view that draws a row of dots, the first one highlighted.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws five fixed-colour dots without animation; the library's TashieLoader animates them and
 * reads count and colour from attributes.
 */
public class TashieLoader extends View {
  private static final int DOTS = 5;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TashieLoader(Context context) {
    this(context, null);
  }

  public TashieLoader(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int dot = (int) (12 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(dot * (2 * DOTS - 1), widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = getHeight() / 2f;
    float step = getWidth() / (float) DOTS;
    for (int i = 0; i < DOTS; i++) {
      paint.setColor(i == 0 ? Color.rgb(46, 49, 146) : Color.rgb(180, 182, 220));
      canvas.drawCircle(step * i + step / 2f, radius, radius * 0.8f, paint);
    }
  }
}
