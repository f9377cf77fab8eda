/*
 * A text sticker that supplies an AutoResizeTextView as the StickerView main view and passes text,
 * font, size and color changes on to it.
 */
package com.video.mynamepic.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.video.mynamepic.bitmapUtils.AutoResizeTextView;

public class StickerTextView extends StickerView {

    /**
     * Static, so every text sticker shares one value; setText below writes it, apart from
     * StickerView's own static text.
     */
    public static String text;
    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides StickerView's field of the same name, so the overrides in this class create and use
     * this one.
     */
    public AutoResizeTextView tv_main;

    @Override
    public View getMainView() {
        // StickerView's constructor calls this through init, so the view is created once during
        // construction and the same instance is returned afterwards.
        if(tv_main != null) {
            return tv_main;
        } else {
            tv_main = new AutoResizeTextView(getContext());
            tv_main.setTextColor(Color.WHITE);
            tv_main.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.gravity = Gravity.CENTER;
            tv_main.setLayoutParams(params);
            // Here the flip button is taken out of layout with GONE, where the base class only
            // makes it invisible.
            if(getImageViewFlip() != null) {
                getImageViewFlip().setVisibility(View.GONE);
            }

            return tv_main;
        }
    }

    @Override
    public void setText(String text)
    {
        // Skips the view if it does not exist yet, but still records the static text.
        if (tv_main != null) {
            tv_main.setText(text);
        }

        this.text=text;
    }


    @Override
    public void setTextFont(String textfont)
    {
        if (tv_main != null) {
            tv_main.textfont(textfont);
        }
    }
    @Override
    public void setTextSize(float Size) {
        if (tv_main != null) {
            tv_main.setTextSize(Size);
        }
    }

    @Override
    public void setColor(int color) {
        // There is no null check, so this relies on getMainView having already created tv_main.
        tv_main.setTextColor(color);
    }

    @Override
    public String getText()
    {
        // Returns null if the text view was never created.
        return tv_main != null ? tv_main.getText().toString() : null;
    }

    /**
     * Divides by scaledDensity. Example: 48 px at a scaledDensity of 3 gives 16 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }

    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
    }

}
