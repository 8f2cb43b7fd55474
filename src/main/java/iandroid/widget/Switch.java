/*
 * A checkable on/off control whose knob is a drawable painted over the inflated backgrounds,
 * placed by knobLeft and narrowed by knobPaddingLeft and knobPaddingRight. A touch down runs a
 * short press animation that widens the knob; a release without dragging flips checked and runs
 * the toggle animation that slides the knob, fades the on background and rescales the inner
 * background. checkedAnimator, toggleAnimator and animating gate which animation may start.
 * setChecked and toggle skip animation, cancelling running ones and applying the final state
 * directly.
 */
package iandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.IntProperty;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.norteza.R;

public class Switch extends RelativeLayout implements Checkable {

    /**
     * Let ObjectAnimator.ofInt animate knobLeft and the two paddings.
     */
    private static final IntProperty<Switch> KNOB_LEFT_PROPERTY =
            new KnobLeftProperty("knobLeft");

    private static final IntProperty<Switch> KNOB_PADDING_LEFT_PROPERTY =
            new KnobPaddingLeftProperty("knobPaddingLeft");

    private static final IntProperty<Switch> KNOB_PADDING_RIGHT_PROPERTY =
            new KnobPaddingRightProperty("knobPaddingRight");

    ImageView onBackground;
    ImageView offBackground;

    private final View innerBackground;
    private Drawable knobDrawable;

    /**
     * Full knob span in pixels before the paddings are taken off.
     */
    private final int knobExpandedWidth;
    private int buttonWidth;
    private int buttonHeight;
    private int knobPadding;

    /**
     * The knob spans knobLeft + knobPaddingLeft to knobLeft + knobExpandedWidth -
     * knobPaddingRight. With width 40 and padding 6, unchecked (0, 0, 6) spans 0..34; checked in a
     * 100-pixel switch (60, 6, 0) spans 66..100.
     */
    int knobPaddingRight;
    int knobPaddingLeft;

    int knobLeft;

    private int knobY;

    boolean checked;

    /**
     * Press animation from animatePress; while non-null it blocks new presses and keeps
     * performToggle from starting animateCheck.
     */
    Animator checkedAnimator;
    /**
     * Latest toggle animation, kept so cancelAnimations can stop it.
     */
    Animator toggleAnimator;

    /**
     * Set when a toggle starts; while true, performToggle and animatePress do nothing.
     */
    boolean animating;

    private SwitchCheckedChangeListener checkedListener;

    private int downX;
    private int downY;
    /**
     * How far a touch may move from its down point before the press is released and the tap no
     * longer toggles.
     */
    private final int dismissTouchSlop;
    private boolean dragged;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The inflated layout must supply the three background ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.widget_switch_button, this, true);

        offBackground = (ImageView) findViewById(R.id.outer_background_off);
        onBackground = (ImageView) findViewById(R.id.outer_background_on);
        innerBackground = findViewById(R.id.inner_background);

        final Resources res = context.getResources();
        buttonWidth = res.getDimensionPixelSize(R.dimen.switch_button_width);
        buttonHeight = res.getDimensionPixelSize(R.dimen.switch_button_height);
        knobPadding = res.getDimensionPixelSize(R.dimen.switch_knob_padding);
        knobExpandedWidth = res.getDimensionPixelSize(R.dimen.switch_knob_expanded_width);
        knobDrawable = res.getDrawable(R.drawable.switch_knob, null);
        dismissTouchSlop = res.getDimensionPixelSize(
                R.dimen.switch_button_dismiss_touch_slop);

        // Starts unchecked, so the knob's right padding is in place.
        knobPaddingRight = knobPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int w = widthMeasureSpec;
        int h = heightMeasureSpec;
        // Non-exact specs take the preferred size, capped by AT_MOST: preferred width 100 under
        // AT_MOST 80 measures 80.
        if (widthMode != MeasureSpec.EXACTLY) {
            int desiredWidth = buttonWidth;
            if (widthMode == MeasureSpec.AT_MOST) {
                desiredWidth = Math.min(desiredWidth, widthSize);
            }
            w = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int desiredHeight = buttonHeight;
            if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredHeight, heightSize);
            }
            h = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean res = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                downX = (int) e.getX();
                downY = (int) e.getY();
                // False while an animation runs, so the DOWN goes unhandled and the rest of the
                // gesture is not delivered here.
                res = animatePress(true);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performToggle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged) {
                    int yDiff = downX - (int) e.getX();
                    int xDiff = downY - (int) e.getY();
                    // Straight-line distance from the down point; past the slop the press is
                    // released and the later UP will not toggle.
                    double dist = Math.sqrt(xDiff * xDiff + yDiff * yDiff);
                    if (dist > dismissTouchSlop) {
                        animatePress(false);
                        dragged = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                animatePress(false);
                break;
            default:
                res = super.onTouchEvent(e);
        }
        return res;
    }

    /**
     * The listener hears the new value at once, before any animation ends. With a press animation
     * still held in checkedAnimator, only animating is set and animateCheck is not started here.
     */
    private void performToggle() {
        if (animating) {
            return;
        }
        checked = !checked;
        if (checkedAnimator != null) {
            animating = true;
        } else {
            animateCheck();
        }
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, checked);
        }
    }

    void animateCheck() {
        final boolean checked = this.checked;
        animating = true;

        if (checked) {
            innerBackground.setVisibility(View.INVISIBLE);
        } else {
            innerBackground.setVisibility(View.VISIBLE);
        }
        offBackground.setVisibility(View.VISIBLE);
        onBackground.setVisibility(View.VISIBLE);

        Animator fadeAnimator;
        if (checked) {
            fadeAnimator = ObjectAnimator.ofFloat(onBackground, "alpha", 0.0f, 1.0f);
            fadeAnimator.addListener(new CheckedFadeListener(this));
        } else {
            fadeAnimator = ObjectAnimator.ofFloat(onBackground, "alpha", 1.0f, 0.0f);
            fadeAnimator.addListener(new UncheckedFadeListener(this));
        }

        // A 100-pixel-wide switch with a 40-pixel knob slides it from 0 to 60 when checking and
        // back when unchecking.
        final int knobSlide = getWidth() - knobExpandedWidth;

        ObjectAnimator knobSlideAnim;
        if (checked) {
            knobSlideAnim = ObjectAnimator.ofInt(this, KNOB_LEFT_PROPERTY,
                    0, knobSlide);
        } else {
            knobSlideAnim = ObjectAnimator.ofInt(this, KNOB_LEFT_PROPERTY,
                    knobSlide, 0);
        }
        knobSlideAnim.setInterpolator(new OvershootInterpolator());

        // Checking grows the left padding, unchecking the right padding, each from 0 to
        // knobPadding.
        Animator knobPaddingAnim = createKnobPaddingAnimator(0, knobPadding, checked);

        ObjectAnimator innerBackgroundScale;
        ObjectAnimator innerBackgroundScaleY;
        // Only unchecking regrows the inner background from zero scale; checking hid it above.
        if (!checked) {
            innerBackgroundScale = ObjectAnimator.ofFloat(innerBackground, "scaleX", 0.0f, 1.0f);
            innerBackgroundScaleY = ObjectAnimator.ofFloat(innerBackground, "scaleY", 0.0f, 1.0f);
        } else {
            innerBackgroundScale = null;
            innerBackgroundScaleY = null;
        }

        final AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder animBuilder = set.play(knobSlideAnim)
                .with(knobPaddingAnim).with(fadeAnimator);
        if (innerBackgroundScale != null) {
            animBuilder = animBuilder.with(innerBackgroundScale);
        }
        if (innerBackgroundScaleY != null) {
            animBuilder.with(innerBackgroundScaleY);
        }

        // Applies to every animation in the set, overriding the 200 ms padding duration.
        set.setDuration(250L);
        set.addListener(new ToggleAnimationListener(this));
        set.start();

        toggleAnimator = set;
    }

    private Animator createKnobPaddingAnimator(
            int value0, int value1, boolean left) {
        final ObjectAnimator anim;
        if (left) {
            anim = ObjectAnimator.ofInt(this, KNOB_PADDING_LEFT_PROPERTY, value0, value1);
        } else {
            anim = ObjectAnimator.ofInt(this, KNOB_PADDING_RIGHT_PROPERTY, value0, value1);
        }
        anim.setDuration(200L);
        return anim;
    }

    /**
     * Returns false without animating while a press or toggle animation exists. A press shrinks
     * the padding on the knob's free side to 0, widening it, and a release restores knobPadding;
     * when unchecked the inner background also scales down on press and back up on release.
     */
    private boolean animatePress(boolean isPressed) {
        if (checkedAnimator != null || animating) {
            return false;
        }

        final boolean checked = this.checked;
        final Animator knobPaddingAnim;

        ObjectAnimator innerBackgroundScaleX = null;
        ObjectAnimator innerBackgroundScaleY = null;
        if (checked) {
            if (isPressed) {
                knobPaddingAnim = createKnobPaddingAnimator(knobPadding, 0, true);
            } else {
                knobPaddingAnim = createKnobPaddingAnimator(0, knobPadding, true);
            }
        } else {
            if (isPressed) {
                knobPaddingAnim = createKnobPaddingAnimator(knobPadding, 0, false);
                innerBackgroundScaleX = ObjectAnimator.ofFloat(innerBackground, "scaleX", 1.0f, 0.0f);
                innerBackgroundScaleY = ObjectAnimator.ofFloat(innerBackground, "scaleY", 1.0f, 0.0f);
            } else {
                knobPaddingAnim = createKnobPaddingAnimator(0, knobPadding, false);
                innerBackgroundScaleX = ObjectAnimator.ofFloat(innerBackground, "scaleX", 0.0f, 1.0f);
                innerBackgroundScaleY = ObjectAnimator.ofFloat(innerBackground, "scaleY", 0.0f, 1.0f);
            }
        }

        final AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder animBuilder = set.play(knobPaddingAnim);
        if (innerBackgroundScaleX != null) {
            animBuilder = animBuilder.with(innerBackgroundScaleX);
        }
        if (innerBackgroundScaleY != null) {
            animBuilder.with(innerBackgroundScaleY);
        }
        set.addListener(new PressAnimationListener(this, checked));
        set.setDuration(180L);
        set.start();

        // Kept so later presses, toggles and cancelAnimations can see it.
        checkedAnimator = set;

        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            applyCheckedState(checked);
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Knob drawn after the children so it sits on top.
        super.dispatchDraw(canvas);

        knobDrawable.setBounds(knobLeft + knobPaddingLeft, knobY,
                knobLeft + knobExpandedWidth - knobPaddingRight,
                knobY + knobDrawable.getIntrinsicHeight());
        knobDrawable.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centers the knob vertically: height 50 and a 30-pixel drawable give knobY 10.
        knobY = (h - knobDrawable.getIntrinsicHeight()) / 2;
    }

    /**
     * Invalidates the union of old and new knob spans: moving from 0 to 60 with a 40-pixel knob
     * repaints 0..100.
     */
    public void setKnobLeft(int left) {
        if (knobLeft != left) {
            final int leftmost;
            final int rightmost;
            if (knobLeft < left) {
                leftmost = knobLeft;
                rightmost = left;
            } else {
                leftmost = left;
                rightmost = knobLeft;
            }
            invalidate(leftmost, knobY,
                    rightmost + knobExpandedWidth,
                    knobY + knobDrawable.getIntrinsicHeight());
            knobLeft = left;
        }
    }

    public void setKnobPaddingLeft(int paddingLeft) {
        if (knobPaddingLeft != paddingLeft) {
            knobPaddingLeft = paddingLeft;

            invalidate(knobLeft, knobY,
                    knobLeft + knobExpandedWidth,
                    knobY + knobDrawable.getIntrinsicHeight());
        }
    }

    public void setKnobPaddingRight(int paddingRight) {
        if (knobPaddingRight != paddingRight) {
            knobPaddingRight = paddingRight;
            invalidate(knobLeft, knobY,
                    knobLeft + knobExpandedWidth,
                    knobY + knobDrawable.getIntrinsicHeight());
        }
    }

    /**
     * Final geometry without animation; running animations are cancelled first so they cannot
     * overwrite it.
     */
    private void applyCheckedState(boolean checked) {
        cancelAnimations();
        setKnobLeft(checked ? buttonWidth - knobExpandedWidth : 0);
        setKnobPaddingLeft(checked ? knobPadding : 0);
        setKnobPaddingRight(checked ? 0 : knobPadding);
        innerBackground.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        offBackground.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        onBackground.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    private void cancelAnimations() {
        if (toggleAnimator != null) {
            toggleAnimator.cancel();
            toggleAnimator = null;
        }
        if (checkedAnimator != null) {
            checkedAnimator.cancel();
            checkedAnimator = null;
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so no animation runs.
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(SwitchCheckedChangeListener listener) {
        checkedListener = listener;
    }

}
