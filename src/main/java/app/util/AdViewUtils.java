/*
 * Static helpers resolve theme attributes and blend colors, and read signals, a query token and a
 * requester type from an ad session's request parameters. Each session getter first calls isValid,
 * which checks only for null, then casts the session's source request to AdRequestWrapper to reach
 * its params. A null session gives false or an empty string.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.r5;
import com.google.android.gms.internal.ads.s5;

import androidx.core.graphics.ColorUtils;

import ads.AdRequestParams;
import ads.AdRequestWrapper;
import ads.AdSessionWrapper;
import resources.ThemeAttributes;

/**
 * Helpers for theme colors and for checks on ad sessions and impression settings.
 */
public class AdViewUtils {

    /**
     * Resolves attrId through the view's own context and passes the view's canonical class name to
     * resolveOrThrow.
     */
    public static int resolveViewAttr(View v, int attrId) {
        return ThemeAttributes.resolveOrThrow(v.getContext(), attrId, v.getClass().getCanonicalName());
    }

    /**
     * Scales the foreground's own alpha by alpha before compositing it over the background; a
     * foreground alpha of 200 with 0.5 becomes 100.
     */
    public static int blendColorWithAlpha(int backgroundColor, int foregroundColor, float alpha) {
        int alphaComponent = Color.alpha(foregroundColor);
        int blendAlpha = Math.round(alphaComponent * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foregroundColor, blendAlpha), backgroundColor);
    }

    /**
     * Returns the raw data of the resolved value, or fallbackColor when resolve yields null.
     */
    public static int getThemeColor(Context context, int colorAttr, int fallbackColor) {
        TypedValue typedValue = ThemeAttributes.resolve(context, colorAttr);
        return typedValue != null ? typedValue.data : fallbackColor;
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * True when the params carry signals or extraSignals; if both are null, the result is false.
     */
    public static boolean hasAdSignals(AdSessionWrapper adSession) {
        if (!isValid(adSession)) {
            return false;
        }
        AdRequestParams params = ((AdRequestWrapper) adSession.source.request).params;
        return params.signals != null || params.extraSignals != null;
    }

    public static String getQueryToken(AdSessionWrapper adSession) {
        return isValid(adSession) ? ((AdRequestWrapper) adSession.source.request).params.queryToken : "";
    }

    public static String getRequesterType(AdSessionWrapper adSession) {
        if (!isValid(adSession)) {
            return "";
        }
        Bundle extras = ((AdRequestWrapper) adSession.source.request).params.extras;
        // A missing bundle, a missing key or an empty value each give an empty string.
        if (extras == null) {
            return "";
        }
        String requesterType = extras.getString("query_info_type");
        if (TextUtils.isEmpty(requesterType)) {
            return "";
        }

        // Each requester_type_N from 0 to 5 maps to its digit, so requester_type_3 gives "3"; any
        // other value is returned unchanged.
        switch (requesterType) {
            case "requester_type_0":
                return "0";
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            default:
                return requesterType;
        }
    }

    public static void validateImpressionTypes(final s5 impressionOwner,
                                               final p5 impressionType,
                                               final r5 creativeType) {
        // A NONE owner always fails; DEFINED_BY_JAVASCRIPT for either the impression or the
        // creative type fails only with a NATIVE owner.
        if (impressionOwner == s5.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }

        if (impressionType == p5.DEFINED_BY_JAVASCRIPT
                && impressionOwner == s5.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined"
                    + " as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }

        if (creativeType == r5.DEFINED_BY_JAVASCRIPT
                && impressionOwner == s5.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined"
                    + " as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
    }

    /**
     * Validity means only that the session is non-null.
     */
    public static boolean isValid(AdSessionWrapper adSession) {
        return adSession != null;
    }
}
