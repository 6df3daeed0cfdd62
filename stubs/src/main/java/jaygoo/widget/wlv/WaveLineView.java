// Stand-in for WaveLineView (jaygoo.widget.wlv): draws a moving sine line whose height follows setVolume.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private int volume;
    private float amplitude;
    private float phase;

    /**
     * The styling attributes in attrs are ignored, so line colour and width stay fixed, whereas
     * the library reads them from XML.
     */
    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        amplitude = 0;
        invalidate();
    }

    public void release() {
        stopAnim();
        volume = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float target = volume / 100f * h / 2f;
        amplitude += (target - amplitude) * 0.2f;
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            float edge = (float) Math.sin(Math.PI * x / w);
            float y = h / 2f + amplitude * edge * (float) Math.sin(2 * Math.PI * 2 * x / w + phase);
            if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
