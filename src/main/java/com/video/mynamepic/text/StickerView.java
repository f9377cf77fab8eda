/*
 * Builds a sticker that can be dragged, resized and rotated inside a FrameLayout. It holds a main
 * text view framed by a drawn border and three corner buttons for scaling and rotating, mirroring,
 * and editing the text. One touch listener serves both the sticker body and the scale button and
 * branches on view tags. Dragging the body moves the sticker by raw screen deltas, while dragging
 * the scale button changes its layout size and rotates it around its on-screen center. The delete
 * button opens a bottom popup whose Done button writes text to one of two stickers held by
 * GreetingPhotoActivity, and static fields make the popup state shared by all instances.
 */
package com.video.mynamepic.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.video.mynamepic.GreetingPhotoActivity;
import com.video.mynamepic.R;
import com.video.mynamepic.bitmapUtils.AutoResizeTextView;

public class StickerView extends FrameLayout {

    /**
     * This tag labels the log lines, including those from the nested BorderView.
     */
    public static final String TAG = "demo.myname.text.stickerView";
    /**
     * The default side of the square sticker in dp. It is also the basis of the scale-down limit:
     * shrinking stops once either side is no longer above half of it.
     */
    private static final int SELF_SIZE_DP = 100;
    /**
     * The side of each corner button in dp. Half of it becomes the inset of the main view and the
     * border, so each button is centered on a border corner.
     */
    private static final int BUTTON_SIZE_DP = 30;

    /**
     * Each constructor runs init before it stores con, so init must work from its parameter or
     * getContext and not from con.
     */
    public StickerView(Context context) {
        super(context);
        init(context);
        con=context;
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        con=context;
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        con=context;
    }

    private BorderView iv_border;
    private ImageView iv_scale;
    private ImageView iv_delete;
    private ImageView iv_flip;
    public AutoResizeTextView tv_main;
    /**
     * These are static, so the most recently opened popup, its EditText and the text are shared by
     * every sticker, and a new popup overwrites what an earlier one left.
     */
    public static PopupWindow popupEditText;
    InputMethodManager imm,inputMgr;
    public static EditText edText;
    /**
     * Prefills the edit popup; setText writes it.
     */
    public static String text;
    Button btnDone;

    /**
     * The context used for the popup and the keyboard calls. It is assigned only after init
     * returns.
     */
    Context con;
    /**
     * Creates the border and the three buttons, lays them out around the main view and wires the
     * listeners. It runs in the constructor after the field initializers, so mTouchListener
     * already exists when it is attached.
     */
    private void init(final Context context) {
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_flip = new ImageView(context);

        iv_scale.setImageResource(R.drawable.zoominout);
        iv_delete.setImageResource(R.drawable.remove);
        iv_flip.setImageResource(R.drawable.flip);

        // The touch listener compares against these tag strings to tell the sticker body from the
        // scale button, so the two must stay in step.
        setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_flip.setTag("iv_flip");

        // Example: at 480 dpi, 30 dp becomes 90 px, so DEF_MARGIN is 45, and 100 dp gives a 300 px
        // square.
        int DEF_MARGIN = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
        int DEF_SELF_SIZE = convertDpToPixel(SELF_SIZE_DP, getContext());

        LayoutParams this_params = new LayoutParams(DEF_SELF_SIZE, DEF_SELF_SIZE);
        this_params.gravity = Gravity.CENTER;
        LayoutParams iv_main_params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // The main view and the border are inset by the margin on every side, which leaves a band
        // where the corner buttons overlap the frame.
        iv_main_params.setMargins(DEF_MARGIN, DEF_MARGIN, DEF_MARGIN, DEF_MARGIN);

        LayoutParams iv_border_params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        iv_border_params.setMargins(DEF_MARGIN, DEF_MARGIN, DEF_MARGIN, DEF_MARGIN);

        LayoutParams iv_scale_params = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext())
        );
        iv_scale_params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        LayoutParams iv_delete_params = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext())
        );
        iv_delete_params.gravity = Gravity.TOP | Gravity.RIGHT;

        LayoutParams iv_flip_params = new LayoutParams(
                convertDpToPixel(BUTTON_SIZE_DP, getContext()),
                convertDpToPixel(BUTTON_SIZE_DP, getContext())
        );
        iv_flip_params.gravity = Gravity.TOP | Gravity.LEFT;


        // The sticker starts as a centered DEF_SELF_SIZE square, and the scale handler later edits
        // these same layout params in place.
        setLayoutParams(this_params);
        // getMainView can be overridden, so a subclass's version creates the main view here during
        // construction. The main view is added first so that the border and buttons draw on top of
        // it.
        this.addView(getMainView(), iv_main_params);
        this.addView(iv_border, iv_border_params);
        this.addView(iv_scale, iv_scale_params);
        this.addView(iv_delete, iv_delete_params);
        this.addView(iv_flip, iv_flip_params);

        // Only the sticker and the scale button receive touches here; the other buttons handle
        // clicks.
        this.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);


        // The top-right button opens the text-edit popup rather than removing the sticker.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowActionPopup();
            }
        });

        iv_flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v(TAG, "flip the view");

                View mainView = getMainView();
                // Toggles a mirror around the vertical axis between 0 and -180 degrees. Only the
                // main view is mirrored, not the border or buttons, and isFlip reads this same
                // value.
                mainView.setRotationY(mainView.getRotationY() == -180 ? 0 : -180);
                mainView.invalidate();
                requestLayout();
            }
        });

    }
    /**
     * Updates the view if it exists and always stores the value in the static text, which later
     * prefills the edit popup.
     */
    public void setText(String text1)
    {
        if (tv_main != null) {
            tv_main.setText(text1);
        }

        this.text=text1;
    }


    public void setTextFont(String textfont)
    {
        if (tv_main != null) {
            tv_main.textfont(textfont);
        }
    }
    public void setTextSize(float Size) {
        if (tv_main != null) {
            tv_main.setTextSize(Size);
        }
    }

    /**
     * Unlike the other setters, this uses tv_main without a null check, so it relies on
     * getMainView having created it.
     */
    public void setColor(int color) {
        tv_main.setTextColor(color);
    }

    public String getText()
    {
        // Returns null when no text view has been created.
        return tv_main != null ? tv_main.getText().toString() : null;
    }




    public boolean isFlip() {
        return getMainView().getRotationY() == -180;
    }

    /**
     * Creates the text view once and returns the same view on later calls. init calls this while
     * the sticker is being built.
     */
    protected View getMainView() {
        if(tv_main != null) {
            return tv_main;
        } else {
            tv_main = new AutoResizeTextView(getContext());
            tv_main.setTextColor(Color.WHITE);
            tv_main.setGravity(Gravity.CENTER);
            // The size is in sp, the default unit of setTextSize.
            tv_main.setTextSize(200);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.gravity = Gravity.CENTER;
            tv_main.setLayoutParams(params);

            // Hides the flip button when the main view is first created. iv_flip already exists at
            // this point, because init creates it before it adds the views.
            if(getImageViewFlip() != null) {
                getImageViewFlip().setVisibility(View.INVISIBLE);
            }

            return tv_main;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Draws a white outline around its own bounds with a stroke 6 pixels wide, using a new Rect
     * and Paint on each draw.
     */
    public static class BorderView extends View {

        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The cast holds because StickerView adds this view with FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            Log.v(TAG, "params.leftMargin: " + params.leftMargin);

            // getLeft and the other edges are in the parent's coordinates, and subtracting the
            // margins maps them onto this view's own canvas. Example: a margin of 45 and a 300 px
            // sticker place this view at 45 to 255, which gives a rect from 0,0 to 210,210,
            // exactly its own size.
            Rect REC_BORDER = new Rect();
            REC_BORDER.left = getLeft() - params.leftMargin ;
            REC_BORDER.top = getTop() - params.topMargin ;
            REC_BORDER.right = getRight() - params.rightMargin ;
            REC_BORDER.bottom = getBottom() - params.bottomMargin;

            Paint PAINT_BORDER = new Paint();
            PAINT_BORDER.setStrokeWidth(6);
            PAINT_BORDER.setColor(Color.WHITE);
            PAINT_BORDER.setStyle(Paint.Style.STROKE);

            canvas.drawRect(REC_BORDER, PAINT_BORDER);
        }
    }

    /**
     * Scales dp by densityDpi/160 and truncates toward zero. Example: 30 dp is 60 px at 320 dpi
     * and 45 px at 240 dpi.
     */
    private static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * Unlike setControlsVisibility, showing the controls here leaves the flip button invisible.
     * The touch listener calls this with false on every touch, so touching never reveals flip.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if(isHidden) {
            iv_border.setVisibility(View.INVISIBLE);
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_flip.setVisibility(View.INVISIBLE);
        } else {
            iv_border.setVisibility(View.VISIBLE);
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_flip.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Gesture state, all in raw screen pixels. move_* is the last drag point, scale_* is the last
     * scale-handle point, and centerX/centerY is the sticker center taken on the handle's
     * ACTION_DOWN. The fields start at -1 and are written on ACTION_DOWN.
     */
    private float move_orgX = -1;
    private float move_orgY = -1;
    private float rotate_newX = -1;
    private float rotate_newY = -1;
    private float rotate_orgX = -1;
    private float rotate_orgY = -1;
    private double scale_orgWidth = -1;
    private double scale_orgHeight = -1;
    private float scale_orgX = -1;
    private float scale_orgY = -1;
    private float this_orgX = -1;
    private float this_orgY = -1;
    private double centerX;
    private double centerY;

    /**
     * Every event first reveals the border and the buttons except flip. The listener returns true
     * for every event, so the rest of each gesture keeps arriving here.
     */
    private OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            StickerView.this.setControlItemsHidden(false);
            // Scale-button events are handled in the branch below and return from there; anything
            // else falls through to the drag code.
            if(!view.getTag().equals("DraggableViewGroup")) {
                if (view.getTag().equals("iv_scale")) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            Log.v(TAG, "iv_scale action down");

                            this_orgX = StickerView.this.getX();
                            this_orgY = StickerView.this.getY();

                            // The handle's starting point and the sticker's size are captured
                            // here. MOVE then compares each new point against scale_orgX/Y and
                            // advances them.
                            scale_orgX = event.getRawX();
                            scale_orgY = event.getRawY();
                            scale_orgWidth = StickerView.this.getLayoutParams().width;
                            scale_orgHeight = StickerView.this.getLayoutParams().height;

                            rotate_orgX = event.getRawX();
                            rotate_orgY = event.getRawY();

                            // center of this view on screen, including the status bar height
                            View parent = (View) getParent();
                            // getX and getY include the offset left by dragging, so the center
                            // follows the sticker's current place.
                            centerX = parent.getX() + StickerView.this.getX() + StickerView.this.getWidth() / 2.0F;
                            int statusBarHeight = 0;

                            // Raw Y counts from the top of the screen, so only Y gets the status
                            // bar height. If the resource is not found, the height stays 0.
                            int resourceId = StickerView.this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                statusBarHeight = StickerView.this.getResources().getDimensionPixelSize(resourceId);
                            }
                            centerY = parent.getY() + StickerView.this.getY() + (double) statusBarHeight + (double) StickerView.this.getHeight() / 2;
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            Log.v(TAG, "iv_scale action up");

                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            Log.v(TAG, "iv_scale action move");
                            rotate_newX = event.getRawX();
                            rotate_newY = event.getRawY();
                            // The absolute angle, in degrees, between the direction of this finger
                            // step and the line from the center to the previous point. Below 25,
                            // or within 25 of 180, the step runs roughly along that line, outward
                            // or inward; sideways steps only rotate.
                            double angle_diff = Math.abs(
                                    Math.atan2(event.getRawY() - scale_orgY, event.getRawX() - scale_orgX) -
                                            Math.atan2(scale_orgY - centerY, scale_orgX - centerX)
                            ) * 180 / Math.PI;
                            Log.v(TAG, "angle_diff: " + angle_diff);
                            // The distance from the center before and after the step decides
                            // between growing and shrinking. Example: with the center at 500,500,
                            // the previous point at 600,600 and the current one at 612,607, the
                            // lengths are about 141 and 150, so the sticker grows.
                            double length1 = getLength(centerX, centerY, scale_orgX, scale_orgY);
                            double length2 = getLength(centerX, centerY, event.getRawX(), event.getRawY());

                            final int DEF_SELF_SIZE = convertDpToPixel(SELF_SIZE_DP, getContext());

                            if (length2 > length1 // scale up
                                    && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)) {

                                // Width and height change by the same amount: the larger of the x
                                // and y step, rounded. Continuing the example, max(12,7) is 12, so
                                // a 300 px square becomes 312.
                                double offset = Math.round(
                                        Math.max(
                                                Math.abs(event.getRawX() - scale_orgX),
                                                Math.abs(event.getRawY() - scale_orgY)
                                        )
                                );

                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) StickerView.this.getLayoutParams();
                                layoutParams.width += offset;

                                layoutParams = (FrameLayout.LayoutParams) StickerView.this.getLayoutParams();
                                layoutParams.height += offset;

                                StickerView.this.onScaling(true);
                            } else if (length2 < length1 // scale down
                                    && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)
                                    && StickerView.this.getLayoutParams().width > DEF_SELF_SIZE / 2
                                    && StickerView.this.getLayoutParams().height > DEF_SELF_SIZE / 2) {

                                double offset = Math.round(
                                        Math.max(
                                                Math.abs(event.getRawX() - scale_orgX),
                                                Math.abs(event.getRawY() - scale_orgY)
                                        )
                                );

                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) StickerView.this.getLayoutParams();
                                layoutParams.width -= offset;

                                layoutParams = (FrameLayout.LayoutParams) StickerView.this.getLayoutParams();
                                layoutParams.height -= offset;

                                StickerView.this.onScaling(false);
                            }


                            // Rotation follows the finger's angle around the center. The scale
                            // button sits at the bottom-right corner, 45 degrees below horizontal
                            // at zero rotation in screen coordinates, so 45 is subtracted; a
                            // finger straight to the right of center gives -45.
                            double angle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180 / Math.PI;
                            Log.v(TAG, "log angle: " + angle);

                            StickerView.this.setRotation((float) angle - 45);
                            Log.v(TAG, "getRotation(): " + StickerView.this.getRotation());

                            // Called after every rotation step. The hook is empty in this class.
                            StickerView.this.onRotating();

                            rotate_orgX = rotate_newX;
                            rotate_orgY = rotate_newY;
                            // Moves the reference point forward so the next MOVE measures only the
                            // newest step.
                            scale_orgX = event.getRawX();
                            scale_orgY = event.getRawY();

                            StickerView.this.postInvalidate();
                            // requestLayout applies the width and height that were edited in place
                            // on the layout params.
                            StickerView.this.requestLayout();
                            break;
                        }
                    }
                    return true;
                }
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.v(TAG, "sticker view action down");

                    move_orgX = event.getRawX();
                    move_orgY = event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    Log.v(TAG, "sticker view action up");

                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    Log.v(TAG, "sticker view action move");
                    // Drag moves the sticker by the raw screen delta since the last event and then
                    // takes the current point as the new origin. Using raw coordinates keeps the
                    // delta independent of the sticker's own movement and rotation.
                    float dY = event.getRawY() - move_orgY;
                    StickerView.this.setX( StickerView.this.getX() + (event.getRawX() - move_orgX) );

                    StickerView.this.setY( StickerView.this.getY() + dY );


                    move_orgX = event.getRawX();
                    move_orgY = event.getRawY();
                    break;
                }
            }

            return true;
        }
    };

    private double getLength(double x1, double y1, double x2, double y2) {
        // Euclidean distance between two points. Example: 0,0 to 3,4 gives 5.
        return Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
    }


    //Return x & y dimention respect to parent
    private float[] getRelativePos(float x, float y) {
        Log.v("demo", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("demo", "getRelativePos getY:" + ((View) getParent()).getY());

        // Subtracts the parent's position from the point. Example: point 300,400 with the parent
        // at 0,100 gives 300,300.
        float[] pos = {x - ((View) getParent()).getX(), y - ((View) getParent()).getY()};
        Log.v(TAG, "getRelativePos absY:" + y);
        Log.v(TAG, "getRelativePos relativeY:" + pos[1]);

        return pos;
    }

    /**
     * Called after each scale step with its direction. It is empty here and overridden in
     * StickerTextView.
     */
    protected void onScaling(boolean scaleUp) {

    }

    /**
     * Shows or hides all four controls, flip included.
     */
    public void setControlsVisibility(boolean isVisible) {
        if(isVisible) {
            iv_border.setVisibility(VISIBLE);
            iv_delete.setVisibility(VISIBLE);
            iv_flip.setVisibility(VISIBLE);
            iv_scale.setVisibility(VISIBLE);
        } else {
            iv_border.setVisibility(INVISIBLE);
            iv_delete.setVisibility(INVISIBLE);
            iv_flip.setVisibility(INVISIBLE);
            iv_scale.setVisibility(INVISIBLE);
        }
    }

    /**
     * Exposes the flip button so that getMainView, including any override, can hide it.
     */
    protected View getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Called after each rotation step; it does nothing in this class.
     */
    protected void onRotating() {

    }


    /**
     * Opens a full-width popup at the bottom of the window for editing the text. It is prefilled
     * from the static text, with the cursor at the end.
     */
    private void ShowActionPopup() {
        LayoutInflater layoutinflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewAddtext = layoutinflater.inflate(R.layout.popup_addtext, null);
        btnDone = (Button)viewAddtext.findViewById(R.id.btndone);
        edText = (EditText)viewAddtext.findViewById(R.id.ed_text);

        edText.setText(text);
        edText.setSelection(edText.getText().length());


        Resources resources = getResources();
        int popupHeight = resources.getInteger(R.integer.text_popup_height);

        // The last argument makes the popup focusable, so the EditText can take keyboard input.
        popupEditText = new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // ADJUST_RESIZE lets the popup's window resize to make room for the keyboard.
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(viewAddtext);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);

        // The keyboard is forced open when the field gains focus and hidden when it loses focus.
        // The listener is set before requestFocus below, so the keyboard appears as the popup
        // opens.
        try { edText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    inputMgr = (InputMethodManager) con.getSystemService(con.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    inputMgr = (InputMethodManager) con.getSystemService(con.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        } catch (Exception e) {

        }
        edText.requestFocus();


        btnDone.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Empty input leaves the sticker text unchanged. Otherwise the text goes to one of
                // the activity's two stickers, picked by GreetingPhotoActivity.check, not
                // necessarily to this view.
                String text = edText.getText().toString();
                if (!text.equals("")) {
                    if (GreetingPhotoActivity.check) {
                        GreetingPhotoActivity.tv_sticker2.setText(text);
                    } else {
                        GreetingPhotoActivity.tv_sticker1.setText(text);
                    }
                }
                // Focus is cleared and the keyboard hidden before the popup is dismissed, so the
                // keyboard does not stay up after it closes.
                edText.clearFocus();
                imm = (InputMethodManager) con.getSystemService(con.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });
        // Hides the keyboard only if the popup is not showing at this point.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) con.getSystemService(con.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
        }

    }


}
