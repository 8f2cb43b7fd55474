/*
 * Wraps one posted Notification as a list item whose row shows the notification's own RemoteViews
 * layout. getView inflates or refreshes that layout, reusing a view held through both a strong and
 * a soft reference. On cached views it restyles system text, dividers and action buttons for a
 * dark background. Action buttons keep their handlers, but the handlers run through ClickWrapper.
 * Equality goes by notification id, or by package when an id is missing, and AppGroup.updateItem
 * relies on this to replace an entry.
 */
package net.norteza.inoty2.a;

import android.app.Notification;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import iandroid.os.NotificationInfo;
import iandroid.text.style.TextAppearanceSpanHelper;
import iandroid.util.DrawableUtils;
import iandroid.util.ViewUtils;

import java.lang.ref.SoftReference;

public class NotificationEntry extends NotificationItem {
    private final Notification notification;
    /**
     * The soft reference keeps the view until memory is needed. cachedView is the strong hold that
     * clearCachedView drops.
     */
    private SoftReference cachedViewRef;
    private View cachedView;
    
    public NotificationEntry(NotificationInfo info) {
        super(info.packageName);
        notification = info.notification;
        setId(info.id);
    }
    
    public View getView(ViewGroup parent, boolean cache) {
        RemoteViews remoteViews = null;
        // bigContentView exists from API 16. When it is null, or on older versions, the normal
        // contentView is used.
        if (Build.VERSION.SDK_INT >= 16) {
            remoteViews = notification.bigContentView;
        }
        if (remoteViews == null) {
            remoteViews = notification.contentView;
        }

        View view = null;
        // With no layout at all, the method returns null.
        if (remoteViews != null)
        {
            // Even with cache false, a view cached earlier is reused, and reapply writes the
            // layout onto it. Only when no view is cached is a new one inflated, and it is stored
            // only when cache is true.
            view = getCachedView();
            if (view == null) {
                view = remoteViews.apply(parent.getContext(), parent);
                if (cache) {
                	cachedView = view;
                    cachedViewRef = new SoftReference(view);
                }
            } else {
                remoteViews.reapply(parent.getContext(), view);
            }
            if (cache) {
                // Only when cache is true: the background is removed and colors are adjusted.
                ViewUtils.setBackground(view, null);
                applyTextColors(view);
            }
        }
        return view;
    }

    // Recolors the system notification layout so it reads on a dark background.
    private void applyTextColors(View view)
    {
        Object titleView = view.findViewById(android.R.id.title);
        if ((titleView instanceof TextView)) {
            ((TextView)titleView).setTextColor(Color.WHITE);
        }
        Resources systemResources = Resources.getSystem();
        // Internal ids are looked up by name at run time. getIdentifier returns 0 when the
        // platform lacks the id, and that step is then skipped.
        int textId = systemResources.getIdentifier("text", "id", "android");
        if (textId != 0)
        {
            Object textView = view.findViewById(textId);
            if ((textView instanceof TextView))
            {
                ((TextView)textView).setTextColor(Color.WHITE);
                adjustSpanColors((TextView)textView);
            }
        }
        int bigTextId = systemResources.getIdentifier("big_text", "id", "android");
        if (bigTextId != 0)
        {
            Object bigTextView = view.findViewById(bigTextId);
            if ((bigTextView instanceof TextView))
            {
                ((TextView)bigTextView).setTextColor(Color.WHITE);
                adjustSpanColors((TextView)bigTextView);
            }
        }
        // 0x25FFFFFF is white with alpha 0x25, i.e. 37 of 255, used here for secondary text and
        // dividers.
        int timeId = systemResources.getIdentifier("time", "id", "android");
        if (timeId != 0)
        {
            Object timeView = view.findViewById(timeId);
            if ((timeView instanceof TextView)) {
                ((TextView)timeView).setTextColor(0x25FFFFFF);
            }
        }
        int infoId = systemResources.getIdentifier("info", "id", "android");
        if (infoId != 0)
        {
            Object infoView = view.findViewById(infoId);
            if ((infoView instanceof TextView)) {
                ((TextView)infoView).setTextColor(0x25FFFFFF);
            }
        }
        int actionDividerId = systemResources.getIdentifier("action_divider", "id", "android");
        if (actionDividerId != 0)
        {
            View actionDivider = view.findViewById(actionDividerId);
            if (actionDivider != null) {
                actionDivider.setBackgroundColor(0x25FFFFFF);
            }
        }
        int overflowDividerId = systemResources.getIdentifier("overflow_divider", "id", "android");
        if (overflowDividerId != 0)
        {
            View overflowDivider = view.findViewById(overflowDividerId);
            if (overflowDivider != null) {
                overflowDivider.setBackgroundColor(0x25FFFFFF);
            }
        }
        int actionsId = systemResources.getIdentifier("actions", "id", "android");
        if (actionsId != 0)
        {
            Object actionsView = view.findViewById(actionsId);
            if ((actionsView instanceof ViewGroup))
            {
                // Only TextView children are treated as action buttons.
                int childCount = ((ViewGroup)actionsView).getChildCount();
                int index = 0;
                while (index < childCount)
                {
                    Object child = ((ViewGroup)actionsView).getChildAt(index);
                    if ((child instanceof TextView))
                    {
                        tintActionButton((TextView)child);
                    }
                    index++;
                }
            }
        }
        // Inbox lines inbox_text0 to inbox_text6, seven in all, keep their own text color; only
        // their spans are adjusted.
        for (int line = 0; line <= 6; line++)
        {
            int inboxTextId = systemResources.getIdentifier("inbox_text" + line, "id", "android");
            if (inboxTextId != 0)
            {
                Object inboxTextView = view.findViewById(inboxTextId);
                if ((inboxTextView instanceof TextView)) {
                    adjustSpanColors((TextView)inboxTextView);
                }
            }
        }
    }

    // Inverts the brightness of dark span colors.
    @SuppressWarnings({"unchecked", "rawtypes"})
	private void adjustSpanColors(TextView textView)
    {
        CharSequence text = textView.getText();
        if ((text instanceof SpannedString))
        {
        	SpannedString spanned = (SpannedString)text;
            float[] hsv = new float[3];

            // SpannedString cannot be edited, so its text and every span, with the same range and
            // flags, are copied into a builder.
            SpannableStringBuilder builder = new SpannableStringBuilder(spanned.toString());
            Object[] allSpans = spanned.getSpans(0, spanned.length(), Object.class);
            int spanCount = allSpans.length;
            for (int i = 0; i < spanCount; i++)
            {
            	Object span = allSpans[i];
            	builder.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), spanned.getSpanFlags(span));
            }
            
            TextAppearanceSpan[] appearanceSpans = builder.getSpans(0, spanned.length(), TextAppearanceSpan.class);
            if (appearanceSpans.length != 0)
            {
                TextAppearanceSpanHelper styleHelper = new TextAppearanceSpanHelper();
                for (TextAppearanceSpan span : appearanceSpans)
                {
                    int color;
					if (span != null)
                    {
                        ColorStateList textColor = span.getTextColor();
                        if (textColor != null)
                        {
                            Color.colorToHSV(textColor.getDefaultColor(), hsv);
                            // Only dark colors change: value v becomes 1 - v, e.g. 0.2 becomes
                            // 0.8, with hue and saturation kept and alpha forced to 255. Lighter
                            // span colors stay as they are.
                            if (hsv[2] < 0.5F)
                            {
                                hsv[2] = (1.0F - hsv[2]);
                                color = Color.HSVToColor(255, hsv);
                                // When the helper returns false, the span is replaced by a
                                // ForegroundColorSpan over the same range, and its other styling
                                // goes with it. Ranges are read from the original text, which
                                // holds the same span objects at the same positions.
                                if (!styleHelper.setTextColor(span, color))
                                {
                                    int start = spanned.getSpanStart(span);
                                    int end = spanned.getSpanEnd(span);
                                    int flags = spanned.getSpanFlags(span);
                                    builder.removeSpan(span);
                                    builder.setSpan(new ForegroundColorSpan(color), start, end, flags);
                                }
                            }
                        }
                    }
                }
                // The text is replaced only when it had a TextAppearanceSpan; otherwise the
                // original text stays.
                textView.setText(builder);
            }
        }
    }

    private void tintActionButton(TextView textView)
    {
        View.OnClickListener clickListener = ViewUtils.getOnClickListener(textView);
        if (clickListener != null) {
            // The existing handler is wrapped so that the click runs through the task executor. A
            // button with no handler gets none.
            textView.setOnClickListener(new ClickWrapper(this, clickListener));
        }
        int textColor = textView.getTextColors().getDefaultColor();
        // Buttons whose default text color is already white are left untouched, including their
        // icon.
        if (textColor != Color.WHITE)
        {
            textView.setTextColor(Color.WHITE);
            Drawable[] drawables;
			if (Build.VERSION.SDK_INT >= 17) {
                drawables = textView.getCompoundDrawablesRelative();
            } else {
                drawables = textView.getCompoundDrawables();
            }
            // Index 0 is the start drawable on API 17 and later, and the left drawable before
            // that.
            Drawable startDrawable = drawables[0];
            if (startDrawable != null)
            {
                // The icon is redrawn as a bitmap drawable tinted white, and the other three
                // drawables are set back unchanged. If no bitmap results, the icon stays.
                Bitmap bitmap = DrawableUtils.toBitmap(startDrawable);
                if (bitmap != null)
                {
                    Drawable tmpTintDrawable = new BitmapDrawable(textView.getResources(), bitmap);
                    tmpTintDrawable.setTint(Color.WHITE);
                    drawables[0] = tmpTintDrawable;
                    if (Build.VERSION.SDK_INT >= 17) {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                    }
                }
            }
        }
    }

    public View getCachedView()
    {
        // After clearCachedView, the strong reference is restored from the soft one, so a view
        // that is not yet collected is reused. Returns null once it is collected, or if nothing
        // was ever cached.
        if ((cachedView == null) && (cachedViewRef != null)) {
            cachedView = (View)cachedViewRef.get();
        }
        return cachedView;
    }

    public void clearCachedView() {
        // Only the strong reference is dropped; the soft one keeps the view available until it is
        // collected.
        cachedView = null;
    }

    @Override
    public long getWhen() {
        return notification.when;
    }

    @Override
    public CharSequence getTitle() {
        return notification.tickerText;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }

    @Override
    public boolean equals(Object obj) {
    	boolean equal = true;
        if (this == obj) {
        } else {
            if (!(obj instanceof NotificationEntry)) {
                equal = false;
            } else {
                NotificationEntry other = (NotificationEntry)obj;
                NotificationInfo.NotificationId id = getId();
                NotificationInfo.NotificationId otherId = other.getId();
                // When both ids are present, they decide. If either is missing, entries of the
                // same package are equal, so two id-less entries of one app match.
                if ((id != null) && (otherId != null)) {
                    equal = id.equals(otherId);
                } else {
                	equal = TextUtils.equals(getPackageName(), other.getPackageName());
                }
            }
        }
        return equal;
    }


}
