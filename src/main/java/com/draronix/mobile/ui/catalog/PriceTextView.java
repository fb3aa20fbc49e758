package com.draronix.mobile.ui.catalog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom text view used to handle the strike-through of list prices which done via
 * canvas line drawing.
 *
 */
public class PriceTextView extends TextView {

	/**
	 * When true, onDraw strikes a line through the text. It defaults to false, so prices draw
	 * plain until setMapped(true) is called.
	 */
	private boolean isMappedPrice;

	public PriceTextView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PriceTextView (Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PriceTextView (Context context) {
		super(context);
	}

    @Override
    /**
     * Overridden to do mapped price strike-through
     */
    protected void onDraw(Canvas canvas) {

    	// draw text first
        super.onDraw(canvas);

        // mapped prices are shown struck through
        if (isMappedPrice) {

        	// get drawing bounds
        	Rect outRect = new Rect();
        	getDrawingRect(outRect);

        	// strike through the text, measured leftwards from the right edge of the drawable area
        	int widthOfTheText = (int) getPaint().measureText(getText(), 0, getText().length());
        	// This assumes the text ends at the right edge of the drawing rect. For example, a
        	// width of 200 and a text width of 80 give a line from x=120 to x=200 at the vertical
        	// centre.
        	int shiftedX = outRect.width() - widthOfTheText;
            canvas.drawLine(shiftedX, outRect.centerY(), shiftedX + widthOfTheText, outRect.centerY(), getPaint());
        }
    }

    /**
     * This only sets the flag. The strike-through appears or disappears on the next draw.
     */
    public void setMapped(boolean isMappedPrice) {
		this.isMappedPrice = isMappedPrice;
	}

}
