/*
 * Paints a filled oval in the given colour with a white letter centred on it, sized to half the
 * smaller side of its bounds.
 */
package c.b.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the letter icon library: a solid circle in the given colour with a white letter
 * centred on it. a() gives the builder, whose a(letter, color) makes the icon.
 */
public class a_2 extends ShapeDrawable {

    public interface e_2 {
    }

    public static class b_2 implements e_2 {

        public a_2 a(String letter, int color) {
            return new a_2(letter, color);
        }
    }

    public static e_2 a() {
        return new b_2();
    }

    public final String letter;
    public final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(String letter, int color) {
        super(new OvalShape());
        this.letter = letter;
        getPaint().setColor(color);
        // No size of its own (ShapeDrawable's is 0, which ImageView skips): it fills the view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        letterPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float baseline = bounds.exactCenterY() - (letterPaint.ascent() + letterPaint.descent()) / 2;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, letterPaint);
    }
}
