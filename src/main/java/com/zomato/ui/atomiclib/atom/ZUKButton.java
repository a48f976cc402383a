/*
 * Implements a configurable button view whose look is driven by a handful of public fields: type,
 * size, color index, texts, fixed dimensions and enabled state. Constructors fill those fields,
 * from XML attributes or defaults, then inflate the child layout. refreshViews turns the fields
 * into text sizes, layout params, backgrounds, title, subtitle and icon visibility. Every setter
 * stores its value and calls refreshViews again, or re-inflates in setTitle's case, so the view
 * always mirrors the fields. setEnabled keeps the real enabled flag in enabledState, while the
 * framework enabled flag can stay true when clickableWhenDisabled is set.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.media.session.d_2;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.ClickRouter;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ZUKButton extends RelativeLayout {
    /**
     * Used only for the disabled gradient, whose two stops are the same color, so the direction
     * has no visible effect there.
     */
    public static final GradientDrawable.Orientation GRADIENT_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Both radii are final and set in every constructor; getButtonCornerRadius picks pillRadius
     * for types 2, 3 and 4 and smallRadius for every other type.
     */
    public final int smallRadius;
    public final int pillRadius;
    /**
     * Rebuilt by each inflateLayout call, so a held reference to an old ButtonViews points at
     * detached children after setTitle.
     */
    public ButtonViews views;
    /**
     * Type 1 draws an outline with colored text; types 2, 3 and 4 get pill corners, a visible
     * separator and their own color resources; any other value draws a filled button in the
     * primary color.
     */
    public int buttonType;
    /**
     * Read by both refreshViews, for text sizes, and updateLayoutSize, for layout params; values
     * without a case leave both untouched.
     */
    public int buttonSize;
    public CharSequence primaryText;
    public String subtitleText;
    public String iconText;
    /**
     * The spannable title is shown only while this is true and spannableTitle is non-null;
     * setButtonPrimaryText resets both.
     */
    public boolean useSpannable;
    public Spannable spannableTitle;
    /**
     * Zero means no image; kept so refreshViews can reapply it after every restyle.
     */
    public int backgroundImageResId;
    /**
     * Holds an index from getColorIndex or the XML attribute, not a color; getPrimaryColor
     * resolves it.
     */
    public int buttonColor;
    /**
     * In pixels; the unset marker here and in fixedHeight tells updateLayoutSize to skip the
     * dimension.
     */
    public int fixedWidth;
    public int fixedHeight;
    /**
     * The button's logical enabled state; it can differ from View.isEnabled when
     * clickableWhenDisabled is true.
     */
    public boolean enabledState;
    public boolean clickableWhenDisabled;

    /**
     * Every field is set before inflateLayout, because refreshViews, reached through it, reads all
     * of them.
     */
    public ZUKButton(Context context) {
        super(context);
        smallRadius = d_2.b(this, R.dimen.sushi_spacing_micro);
        pillRadius = d_2.b(this, R.dimen.size_26);
        primaryText = "";
        subtitleText = "";
        iconText = "";
        buttonType = 0;
        useSpannable = false;
        buttonSize = 0;
        buttonColor = -2147483647;
        fixedWidth = -2147483647;
        fixedHeight = -2147483647;
        enabledState = true;
        clickableWhenDisabled = false;
        inflateLayout();
    }

    /**
     * Same defaults as the one-argument constructor, except buttonType comes from the caller
     * before the layout is inflated.
     */
    public ZUKButton(Context context, int type) {
        super(context);
        smallRadius = d_2.b(this, R.dimen.sushi_spacing_micro);
        pillRadius = d_2.b(this, R.dimen.size_26);
        primaryText = "";
        subtitleText = "";
        iconText = "";
        buttonSize = 0;
        useSpannable = false;
        buttonColor = -2147483647;
        fixedWidth = -2147483647;
        fixedHeight = -2147483647;
        enabledState = true;
        clickableWhenDisabled = false;
        buttonType = type;
        inflateLayout();
    }

    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        smallRadius = d_2.b(this, R.dimen.sushi_spacing_micro);
        pillRadius = d_2.b(this, R.dimen.size_26);
        primaryText = "";
        subtitleText = "";
        iconText = "";
        buttonType = 0;
        useSpannable = false;
        buttonSize = 0;
        buttonColor = -2147483647;
        fixedWidth = -2147483647;
        fixedHeight = -2147483647;
        enabledState = true;
        clickableWhenDisabled = false;
        // Attributes are read by index into ClickRouter.ZUK_BUTTON_ATTRS, so the indexes below
        // must follow the order of that array.
        TypedArray a = context.obtainStyledAttributes(attrs, ClickRouter.ZUK_BUTTON_ATTRS);
        try {
            buttonType = a.getInt(6, 0);
            buttonSize = a.getInt(5, 0);
            // getString returns null for a missing attribute; the TextUtils.isEmpty checks in
            // refreshViews hide the matching view in that case.
            primaryText = a.getString(3);
            subtitleText = a.getString(4);
            iconText = a.getString(2);
            enabledState = a.getBoolean(7, true);
            // With no color attribute, the default comes from
            // AtomicViewUtils.getDefaultButtonColor instead of the unset marker the other
            // constructors use.
            buttonColor = a.getInt(8, AtomicViewUtils.getDefaultButtonColor(getContext()));
            fixedWidth = a.getDimensionPixelOffset(1, -2147483647);
            fixedHeight = a.getDimensionPixelOffset(0, -2147483647);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            a.recycle();
        }
        inflateLayout();
    }

    /**
     * Turns a color name into the index stored in buttonColor; for example "purple" gives 7, which
     * getPrimaryColor maps to sushi_purple_500. Null and unknown names give the unset marker, and
     * no name maps to 2, the theme-color case.
     */
    public static int getColorIndex(String colorName) {
        if (colorName == null) {
            return -2147483647;
        }

        switch (colorName) {
            case "green":
                return 0;
            case "blue":
                return 1;
            case "grey":
                return 3;
            case "gold":
                return 4;
            case "disabled":
                return 5;
            case "black":
                return 6;
            case "purple":
                return 7;
            case "white":
                return 8;
            default:
                return -2147483647;
        }
    }

    /**
     * Example: buttonType 3 sets the flag to 1 and returns pillRadius; buttonType 1 leaves it 0
     * and returns smallRadius.
     */
    private int getButtonCornerRadius() {
        int cornerRadius;
        if (buttonType != 3 && buttonType != 2 && buttonType != 4) {
            cornerRadius = 0;
        }
        else {
            cornerRadius = 1;
        }
        if (cornerRadius != 0) {
            return pillRadius;
        }
        else {
            return smallRadius;
        }
    }

    /**
     * Value 5 ("disabled") has no case and, like the unset marker, falls through to colorAccent.
     */
    private int getPrimaryColor() {
        switch (buttonColor) {
            case 0:
                return c_2.c(this, R.color.sushi_green_500);
            case 1:
                return c_2.c(this, R.color.sushi_blue_500);
            case 2:
                return AtomicViewUtils.getColorFromAttr(R.attr.themeColor500, getContext());
            case 3:
                return c_2.c(this, R.color.sushi_grey_500);
            case 4:
                return c_2.c(this, R.color.sushi_yellow_500);
            case 6:
                return c_2.c(this, R.color.sushi_black);
            case 7:
                return c_2.c(this, R.color.sushi_purple_500);
            case 8:
                return c_2.c(this, R.color.sushi_white);
            default:
                return AtomicViewUtils.getColorFromAttr(android.R.attr.colorAccent, getContext());
        }
    }

    /**
     * Private overload taking a View; calls like setElevation(0) in setEnabled pick
     * View.setElevation(float) instead, since an int cannot become a View.
     */
    private void setElevation(View view) {
        view.setElevation(getContext().getResources().getDimension(R.dimen.elevation_small));
    }

    private void setFilledButtonFeedback(View button) {
        // View.setForeground is only called on API level M and up; below that no ripple foreground
        // is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int rippleColorRes;
            if (buttonType == 3 || buttonType == 2 || buttonType == 4) {
                rippleColorRes = R.drawable.rounded_feedback_ripple_white_overlay_for_login_button;
            } else {
                rippleColorRes = R.drawable.rounded_feedback_ripple_white_overlay;
            }
            button.setForeground(getContext().getResources().getDrawable(rippleColorRes));
        }
    }
    private void setupBackgroundImage(int bgImage) {
        // A disabled button drops the image, so it is hidden until a later call runs while
        // enabledState is true.
        bgImage = (enabledState) ? bgImage : 0;
        ImageView backgroundImageView = (ImageView) findViewById(R.id.background_image);
        if (bgImage == 0) {
            backgroundImageView.setVisibility(View.GONE);
        } else {
            backgroundImageView.setVisibility(View.VISIBLE);
            ZImageLoader.loadImage(bgImage, 0, -2147483647, -2147483647, backgroundImageView, null, null, new BackgroundImageListener(backgroundImageView));
        }
    }

    /**
     * Null-tolerant so callers can pass children that may be absent from the layout.
     */
    public final void setDisabledTextStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(getContext().getResources().getColor(R.color.sushi_grey_500));
        textView.setShadowLayer(2, 0, 1, getContext().getResources().getColor(R.color.color_white_trans_ninety));
    }

    /**
     * Example: a type 1 button gets the primary color, a filled button with color index 6 gets
     * yellow text, and any other filled button gets white. The shadow from the disabled style is
     * cleared here.
     */
    public final void setEnabledTextStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        if (buttonType == 1) {
            textView.setTextColor(getPrimaryColor());
        } else if (buttonColor == 6) {
            textView.setTextColor(getContext().getResources().getColor(R.color.sushi_yellow_500));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.sushi_white));
        }
        textView.setShadowLayer(0, 0, 0, 0);
    }

    public final void inflateLayout() {
        // Clears earlier children first, so repeated calls replace the layout instead of stacking
        // copies.
        removeAllViews();
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.new_zuk_button, this, true);
        views = new ButtonViews(v);
        refreshViews();
    }

    /**
     * Handles the initialization of the button layout, sizing parameters etc
     * based on size passed by the user
     */
    public final void updateLayoutSize() {
        // Layout params are null until a parent assigns them, so calls from constructors return
        // here and onAttachedToWindow applies the size later.
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }

        // Size 0 and size 2 set only the height and keep the width the parent chose; sizes 1 and 4
        // set both.
        switch (buttonSize) {
            case 0:
                params.height = d_2.b(this, R.dimen.size_52);
                break;
            case 2:
                params.height = d_2.b(this, R.dimen.size_44);
                break;
            case 1:
                params.width = d_2.b(this, R.dimen.size_140);
                params.height = d_2.b(this, R.dimen.size_52);
                break;
            case 4:
                params.width = d_2.b(this, R.dimen.size_64);
                params.height = d_2.b(this, R.dimen.sushi_spacing_loose);
                break;
            case 3:
                // Size 3 applies fixed dimensions only when both are set; if either is the unset
                // marker the params stay as they were.
                if (fixedWidth != -2147483647 && fixedHeight != -2147483647) {
                    params.height = fixedHeight;
                    params.width = fixedWidth;
                }
                break;
            case 5:
                // Size 5 treats each fixed dimension on its own and falls back to size_44 for a
                // missing height; a missing width keeps the existing value.
                if (fixedWidth != -2147483647) {
                    params.width = fixedWidth;
                }
                if (fixedHeight != -2147483647) {
                    params.height = fixedHeight;
                } else {
                    params.height = d_2.b(this, R.dimen.size_44);
                }
                break;
        }
        // Called even when no case matched, so the params are reapplied unchanged.
        setLayoutParams(params);
    }

    /**
     * Swaps content for the progress view; the icon and subtitle come back only if they have text,
     * mirroring the rules in refreshViews.
     */
    public final void setLoadingState(boolean show) {
        views.progressView.setVisibility(show ? VISIBLE : GONE);
        views.buttonLayout.setVisibility(show ? GONE : VISIBLE);
        views.titleView.setVisibility(show ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(iconText)) {
            views.leftIcon.setVisibility(show ? GONE : VISIBLE);
        } else {
            views.leftIcon.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(subtitleText)) {
            views.subtitleView.setVisibility(show ? GONE : VISIBLE);
        } else {
            views.subtitleView.setVisibility(GONE);
        }
        // Uses super.setClickable so loading blocks clicks without touching enabledState or the
        // disabled styling.
        super.setClickable(!show);
    }

    /**
     * Recomputes the whole appearance from the fields in a fixed order: text sizes, layout size,
     * enabled styling, type-specific background, then title, subtitle and icon.
     */
    public final void refreshViews() {
        this.setGravity(Gravity.CENTER);
        switch (buttonSize) {
            case 5:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_extra));
                views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_macro));
                break;
            case 4:
                // The pixel dimension is applied as px, like the other cases.
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.padding_very_small));
                views.titleView.setAllCaps(true);
                break;
            case 2:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_15));
                break;
        }
        // Only takes effect once layout params exist; otherwise onAttachedToWindow applies it.
        updateLayoutSize();

        // setEnabled runs before the type branches, so the backgrounds set below replace the ones
        // it sets.
        setEnabled(enabledState);
        int buttonCornerRadius = getButtonCornerRadius();
        float cornerRadii[] = new float[]{buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius,
                buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius};
        // Outline type: the text and stroke take the primary color when enabled, and grey text
        // with a divider stroke when disabled.
        if (buttonType == 1) {
            if (enabledState) {
                views.titleView.setTextColor(getPrimaryColor());
                AtomicViewUtils.setStrokeBackground(this,
                        getContext().getResources().getColor(R.color.color_transparent),
                        cornerRadii,
                        getPrimaryColor(),
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
            } else {
                views.titleView.setTextColor(getContext().getResources().getColor(R.color.z_color_button_grey));
                AtomicViewUtils.setStrokeBackgroundWithRadius(this, getContext().getResources().getColor(R.color.color_transparent),
                        buttonCornerRadius,
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano),
                        null, null);
            }
        }else if (buttonType == 3 || buttonType == 2 || buttonType == 4) {
            // Login-style types always use the pill radius, whatever getButtonCornerRadius would
            // give.
            int buttonCornerRadiusForLogin = pillRadius;
            float cornerRadiiForLoginButton[] = new float[]{buttonCornerRadiusForLogin, buttonCornerRadiusForLogin, buttonCornerRadiusForLogin, buttonCornerRadiusForLogin,
                    buttonCornerRadiusForLogin, buttonCornerRadiusForLogin, buttonCornerRadiusForLogin, buttonCornerRadiusForLogin};
            // Left-aligns the icon and title inside the pill instead of the centered gravity set
            // at the top.
            setGravity(Gravity.CENTER_VERTICAL);

            views.leftIcon.setPadding(d_2.b(this, R.dimen.size_24), 0, d_2.b(this, R.dimen.padding_big), 0);
            views.buttonLayout.setGravity( Gravity. START );

            // This stroke background is replaced by the setRoundedBackground call in whichever of
            // types 2, 3 or 4 matched below.
            AtomicViewUtils.setStrokeBackground(this,
                    getContext().getResources().getColor(R.color.color_transparent),
                    cornerRadiiForLoginButton,
                    getPrimaryColor(),
                    c_2.c(this, R.color.z_color_divider),
                    d_2.b(this, R.dimen.sushi_spacing_nano));

            views.leftIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, d_2.b(this, R.dimen.iconfont_size_sixdp));
            views.separatorView.setVisibility(View.VISIBLE);
            if (buttonType == 2) {
                AtomicViewUtils.setRoundedBackground(this,
                        c_2.c(this, R.color.color_transparent),
                        cornerRadiiForLoginButton,
                        c_2.c(this, R.color.color_google),
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_google_dark));
            } else if (buttonType == 3) {
                // Type 3 also sets a plain background color first, and the rounded background then
                // replaces it.
                setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook));
                AtomicViewUtils.setRoundedBackground(this,
                        getContext().getResources().getColor(R.color.color_transparent),
                        cornerRadiiForLoginButton,
                        c_2.c(this, R.color.color_facebook),
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook_dark));
            } else if (buttonType == 4) {
                AtomicViewUtils.setRoundedBackground(this,
                        c_2.c(this, R.color.color_transparent),
                        cornerRadiiForLoginButton,
                        c_2.c(this, R.color.sushi_color_dark_grey),
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_sign_up_dark));
            }
        } else {
            views.leftIcon.setPadding(d_2.b(this, R.dimen.size_24), 0, d_2.b(this, R.dimen.padding_big), 0);
            // Filled type: disabled uses sushi_grey_200 for every color argument, enabled uses the
            // primary color for all three.
            if (!enabledState) {
                AtomicViewUtils.setRoundedBackground(this,
                        c_2.c(this, R.color.sushi_grey_200),
                        cornerRadii,
                        c_2.c(this, R.color.sushi_grey_200),
                        c_2.c(this, R.color.sushi_grey_200),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
                setEnabled(false);
                // Reapplied after the background change; setupBackgroundImage itself hides the
                // image while disabled.
                setupBackgroundImage(backgroundImageResId);
            } else {
                AtomicViewUtils.setRoundedBackground(this,
                        getPrimaryColor(),
                        cornerRadii,
                        getPrimaryColor(),
                        getPrimaryColor(),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
                setEnabled(true);
                setupBackgroundImage(backgroundImageResId);
            }
        }

        // Spannable text wins over primaryText; an empty spannable hides the title rather than
        // falling back to primaryText.
        if (spannableTitle != null && useSpannable) {
            if (!TextUtils.isEmpty(spannableTitle.toString())) {
                views.titleView.setText(spannableTitle);
                views.titleView.setVisibility(VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(primaryText)) {
                views.titleView.setText(primaryText);
                views.titleView.setVisibility(VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE);
            }
        }


        // Null and empty subtitles both hide the view, so it takes no space in the layout.
        if (!TextUtils.isEmpty(subtitleText)) {
            views.subtitleView.setText(subtitleText);
            views.subtitleView.setVisibility(VISIBLE);
        } else {
            views.subtitleView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(iconText)) {
            views.leftIcon.setText(iconText);
            views.leftIcon.setVisibility(VISIBLE);
        } else {
            views.leftIcon.setVisibility(GONE);
        }
    }

    /**
     * Reapplies the size once the parent has supplied layout params, which constructor-time calls
     * can miss.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateLayoutSize();
    }

    /**
     * Each setter below stores its value and runs refreshViews, so styling reflects all current
     * fields, not just the one changed.
     */
    public void setButtonType(int type) {
        buttonType = type;
        refreshViews();
    }

    public void setButtonSize(int size) {
        buttonSize = size;
        refreshViews();
    }

    public void setIcon(String iconText) {
        this.iconText = iconText;
        refreshViews();
    }

    /**
     * Plain text replaces any spannable title: useSpannable and spannableTitle are cleared before
     * refreshing.
     */
    public void setButtonPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        useSpannable = false;
        spannableTitle = null;
        refreshViews();
    }

    public void setButtonSubText(String subText) {
        this.subtitleText = subText;
        refreshViews();
    }

    /**
     * Sets the same buttonColor index as setButtonColor; no gradient is built from it here.
     */
    public void setGradientColor(final int color) {
        this.buttonColor = color;
        refreshViews();
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        refreshViews();
    }

    /**
     * Applies the image right away without a full refresh; the stored id lets later refreshViews
     * calls show it again.
     */
    public void setBackgroundImageResource(int backgroundImageResId) {
        this.backgroundImageResId = backgroundImageResId;
        setupBackgroundImage(backgroundImageResId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The framework flag stays true when clickableWhenDisabled is set, so clicks still arrive
        // while enabledState and the styling say disabled.
        super.setEnabled(enabled || clickableWhenDisabled);
        enabledState = enabled;

        int buttonCornerRadius = getButtonCornerRadius();
        float cornerRadii[] = new float[]{buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius,
                buttonCornerRadius, buttonCornerRadius, buttonCornerRadius, buttonCornerRadius};
        if (!enabledState) {
            setDisabledTextStyle(views.titleView);
            setDisabledTextStyle(views.subtitleView);
            // Resolves to View.setElevation(float) with 0, removing the shadow while disabled.
            setElevation(0);
            if (buttonType == 1) {
                AtomicViewUtils.setStrokeBackgroundWithRadius(this,
                        c_2.c(this, R.color.color_transparent),
                        buttonCornerRadius,
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano),
                        null,
                        null);
            } else {
                // Holds the corner radius for the disabled gradient, the same value as
                // buttonCornerRadius above.
                int color = getButtonCornerRadius();
                int[] colorForNonEnabledState = new int[]{c_2.c(this,
                        R.color.sushi_color_disabled2),
                        c_2.c(this,
                                R.color.sushi_color_disabled2)};

                // Both gradient stops are sushi_color_disabled2, giving a flat fill with rounded
                // corners.
                Drawable disabledDrawable = new GradientDrawable(GRADIENT_ORIENTATION, colorForNonEnabledState);
                ((GradientDrawable) disabledDrawable).setCornerRadius(color);
                disabledDrawable = AtomicViewUtils.getRippleDrawable(getContext().getResources().getColor(R.color.white_feedback_color), disabledDrawable, null, null);
                // Goes through setCustomBackgroundGradient, which also removes any touch listener
                // set on this view.
                setCustomBackgroundGradient(disabledDrawable);
            }
        } else {
            setEnabledTextStyle(views.titleView);
            setEnabledTextStyle(views.subtitleView);
            if (buttonType == 1) {
                AtomicViewUtils.setStrokeBackground(this,
                        c_2.c(this, R.color.color_transparent),
                        cornerRadii,
                        getPrimaryColor(),
                        c_2.c(this, R.color.z_color_divider),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
            } else {
                // The private overload, giving filled buttons the elevation_small dimension.
                setElevation(this);
                AtomicViewUtils.setRoundedBackground(this,
                        getPrimaryColor(),
                        cornerRadii,
                        getPrimaryColor(),
                        getPrimaryColor(),
                        d_2.b(this, R.dimen.sushi_spacing_nano));
            }

            // Types 2 and 3 get their elevation set again here, from the elevation_small resource
            // passed through d_2.b.
            if (buttonType == 3 || buttonType == 2) {
                setElevation(d_2.b(this, R.dimen.elevation_small));
            }

            // Runs for every enabled button, outline type included; it picks the login ripple for
            // types 2, 3 and 4.
            setFilledButtonFeedback(this);
        }
    }

    /**
     * Null is ignored and leaves the current background; otherwise the touch listener is cleared
     * along with the swap.
     */
    public void setCustomBackgroundGradient(final Drawable background) {
        if (background != null) {
            setBackground(background);
            setOnTouchListener(null);
        }
    }

    /**
     * Empty or null titles are ignored, so the current title cannot be cleared through this
     * method.
     */
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title))
            return;
        primaryText = title;
        // Rebuilds the children instead of just refreshing, which also replaces views and drops
        // per-view settings such as setSubtitleAllCaps.
        inflateLayout();
    }

    /**
     * Holds the child views of the inflated button layout.
     */
    public final class ButtonViews {
        public final LinearLayout buttonLayout;
        public final IconFont leftIcon;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ZProgressView progressView;
        public final View separatorView;

        /**
         * Each lookup assumes the id exists in new_zuk_button; the casts throw if a view has
         * another type.
         */
        public ButtonViews(View view) {
            buttonLayout = (LinearLayout) view.findViewById(R.id.vertical_button_layout);
            leftIcon = (IconFont) view.findViewById(R.id.left_iconfont);
            titleView = (TextView) view.findViewById(R.id.title_textview);
            subtitleView = (TextView) view.findViewById(R.id.subtitle_textview);
            progressView = (ZProgressView) view.findViewById(R.id.zprogressview);
            separatorView = view.findViewById(R.id.vertical_separator);
            view.findViewById(R.id.main_layout);
        }
    }

    /**
     * Applied directly to the current subtitle view, so it is lost the next time inflateLayout
     * runs.
     */
    public void setSubtitleAllCaps(boolean isAllCaps) {
        views.subtitleView.setAllCaps(isAllCaps);
    }

    /**
     * The spannable stays in use across later refreshes until setButtonPrimaryText clears it.
     */
    public void setSpannable(Spannable spannable) {
        useSpannable = true;
        this.spannableTitle = spannable;
        refreshViews();
    }

    /**
     * Updates only the framework enabled flag; the disabled styling stays until setEnabled or
     * refreshViews runs.
     */
    public void setClickableIfDisabled(boolean clickable) {
        clickableWhenDisabled = clickable;
        super.setEnabled(enabledState || clickable);
    }

}
