/*
 * Provides a TextView that the user can drag around its parent and edit by tapping. Each touch
 * goes first to a GestureDetector. A single tap-up opens a bottom PopupWindow with an EditText
 * filled with the current text, and its Done button copies non-empty input back into the view and
 * hides the keyboard. Other touch events go to drag, which moves the view so it keeps its offset
 * from the finger. The popup and its EditText sit in static fields, so all instances share them,
 * and fonts can be set from an asset path or from a file in a directory.
 */
package com.video.mynamepic.customImageView;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.mynamepic.R;
import com.video.mynamepic.bitmapUtils.MoveGesture;

import java.io.File;

/**
 * Every constructor registers the view as its own touch listener, so touches reach onTouch before
 * TextView's own handling.
 */
public class CustomTextView extends TextView implements View.OnTouchListener {
    /**
     * Focus point, set to the screen centre by the Context-only constructor and shifted by
     * MoveListener; the other two constructors leave it at zero.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private MoveGesture mMoveDetector;
    private GestureDetector gestureDetector;
    /**
     * True from an ACTION_MOVE until the next ACTION_UP or ACTION_DOWN reaches drag.
     */
    boolean isMoving;
    /**
     * Gap from the finger's raw screen position to the view's position, taken on ACTION_DOWN so
     * later moves keep that gap.
     */
    float dX;
    float dY;
    Context mContext;
    /**
     * Static, so every instance shares one EditText and one popup; each ShowActionPopup call
     * replaces them, and the Done handler reads these fields when it is clicked.
     */
    public static EditText edText;
    public static PopupWindow popupEditText;
    InputMethodManager inputMgr, imm;
    Button btnDone;
    public CustomTextView(Context context) {
        super(context);
        mContext = context;
        mMoveDetector = new MoveGesture(mContext, new MoveListener());
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());

        // Needs mContext to be an Activity, or the cast throws ClassCastException; on a 1080x1920
        // display the focus starts at (540, 960).
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        mFocusX = display.getWidth()/2.0f;
        mFocusY = display.getHeight()/2.0f;
        setOnTouchListener(this);
    }


    /**
     * Used when inflating from layout XML; only the tap detector is created here, so the move
     * detector stays null.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);

    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View edtextView, final MotionEvent event) {
       if(gestureDetector.onTouchEvent(event)){
            //single tap
       }
        else{
            //move.
           drag(event,edtextView);

        }
        return true;
    }


    /**
     * Loads the typeface from the app's assets, so fontPath is relative to the assets folder, for
     * example "fonts/font4.ttf".
     */
    public void setTextFont(String fontPath, String name){
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), fontPath);
        this.setTypeface(tf, Typeface.NORMAL);
    }

    /**
     * Treats fontPath as a directory and loads the file myfont.ttf inside it, so "/sdcard/fonts"
     * reads "/sdcard/fonts/myfont.ttf".
     */
    public void setTextFont(String fontPath){
        Typeface fontTypeface = Typeface.createFromFile(new File(fontPath,"myfont.ttf"));
        this.setTypeface(fontTypeface,Typeface.NORMAL);
    }


    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            ShowActionPopup();
            return true;
        }

    }


    private class MoveListener extends MoveGesture.SimpleOnMoveGestureListener{
        @Override
        public boolean onMove(MoveGesture detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }


    private void ShowActionPopup(){
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewAddtext = layoutInflater.inflate(R.layout.popup_addtext, null);
        btnDone = (Button)viewAddtext.findViewById(R.id.btndone);
        edText=(EditText)viewAddtext.findViewById(R.id.ed_text);
        // Pre-fills the editor with the current text and puts the cursor after its last character.
        edText.setText(this.getText());
        edText.setSelection(edText.getText().length());

        getResources().getInteger(R.integer.text_popup_height);
        // Focusable, so the EditText inside can take keyboard input.
        popupEditText=new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On older Android releases, a PopupWindow needs a background drawable before outside
        // touches can dismiss it.
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(viewAddtext);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        // This view supplies the window token; the popup sits at the bottom of that window at full
        // width.
        popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        try {
            // Shows the keyboard when the editor gains focus and hides it when focus leaves, as
            // happens when Done calls clearFocus.
            edText.setOnFocusChangeListener(new OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View v, boolean hasFocus)
                {
                    if (hasFocus)
                    {
                        inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    }
                    else
                    {
                        inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
                        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

        }catch (Exception e){}

        // Runs after the focus listener is attached, so this focus gain opens the keyboard.
        edText.requestFocus();

        btnDone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Empty input leaves the view's text unchanged; anything else, even only spaces,
                // replaces it.
                String text = edText.getText().toString();
                if (!text.equals("")) {
                    CustomTextView.this.setText(text);
                }
                edText.clearFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);

                // Dismissed last, after the keyboard has been hidden using the editor's window
                // token while the popup still exists.
                popupEditText.dismiss();
            }
        });

        // If the popup did not show, the keyboard opened by requestFocus is hidden again.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
        }

    }



    /**
     * Needs v's layout params to be FrameLayout.LayoutParams, or the cast throws
     * ClassCastException. Example: a view at x=100 touched at raw x=300 gives dX=-200, and a move
     * to raw x=350 places the view at 150, so the finger stays 200 px right of the view's left
     * edge.
     */
    public void drag(MotionEvent event, View v){
        FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) v.getLayoutParams();
         switch(event.getAction()) {
           case MotionEvent.ACTION_DOWN:
                 isMoving=false;
                 dX = v.getX() - event.getRawX();
                 dY = v.getY() - event.getRawY();
                 break;
           case MotionEvent.ACTION_MOVE:
                 isMoving=true;
                 // Zero duration applies the new position at once; x and y are reached by changing
                 // the view's translation, so its layout params stay as they were.
                 v.animate()
                     .x(event.getRawX() + dX)
                     .y(event.getRawY() + dY)
                     .setDuration(0)
                     .start();
                 break;
           case MotionEvent.ACTION_UP:
                 isMoving=false;
                 break;
           // Other actions, such as ACTION_CANCEL, leave isMoving as it was.
           default:
           return;
        }
    }
}
