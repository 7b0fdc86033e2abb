/*
 * Robolectric tests for AdViewUtils: theme lookups that return a value or throw, a colour blend
 * with worked numbers, null checks, and readers that walk a session down to its request
 * parameters. The session helper builds that chain (session to source to request to params) with
 * public fields. Tests change params in place between calls, moving one reader through each case.
 * The theme tests run against AppTheme through a ContextThemeWrapper.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.r5;
import com.google.android.gms.internal.ads.s5;
import com.learn.learntamilthroughquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdRequestParams;
import ads.AdRequestWrapper;
import ads.AdSessionWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdViewUtilsTest {
    /**
     * The exact int the theme's colorPrimary must resolve to; changing the resource colour breaks
     * two assertions.
     */
    private static final int PRIMARY = 0xFF3949AB;
    /** Defined by AppTheme through @color/primary. */
    private static final int COLOR_PRIMARY = androidx.appcompat.R.attr.colorPrimary;
    /** A layout attribute, which no theme sets. */
    private static final int UNSET_ATTR = android.R.attr.layout_width;

    /**
     * Wraps the application in AppTheme so that theme attributes resolve as the app's screens see
     * them.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void resolveViewAttrReturnsThemeValueOrThrowsNamingViewAndAttribute() {
        // Built on the themed context, since the lookup is given only the view.
        Button button = new Button(context);
        assertEquals(PRIMARY, AdViewUtils.resolveViewAttr(button, COLOR_PRIMARY));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> AdViewUtils.resolveViewAttr(button, UNSET_ATTR));
        // The message begins with the view's full class name and also names the attribute.
        assertTrue(e.getMessage(), e.getMessage().startsWith("android.widget.Button requires"));
        assertTrue(e.getMessage(), e.getMessage().contains("layout_width"));
    }

    @Test
    public void getThemeColorReturnsThemeValueOrFallback() {
        assertEquals(PRIMARY, AdViewUtils.getThemeColor(context, COLOR_PRIMARY, Color.RED));
        // An attribute the theme lacks yields the fallback, not an exception.
        assertEquals(Color.RED, AdViewUtils.getThemeColor(context, UNSET_ATTR, Color.RED));
    }

    /**
     * Argument order is background, then foreground, then the factor that scales the foreground's
     * alpha; both results are opaque.
     */
    @Test
    public void blendColorWithAlphaScalesForegroundAlphaAndCompositesOverBackground() {
        // Alpha 128 * 0.5 = 64: white keeps 191/255 of itself under black.
        assertEquals(0xFFBFBFBF, AdViewUtils.blendColorWithAlpha(Color.WHITE, 0x80000000, 0.5f));
        // Alpha 255 * 0.5 = 127.5 rounds up to 128, leaving 127.
        assertEquals(0xFF7F7F7F, AdViewUtils.blendColorWithAlpha(Color.WHITE, Color.BLACK, 0.5f));
    }

    @Test
    public void checkNotNullThrowsWithMessageOnlyForNull() {
        // A non-null value passes without throwing.
        AdViewUtils.checkNotNull(new Object(), "unused");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> AdViewUtils.checkNotNull(null, "session is null"));
        // The given text becomes the exception message unchanged.
        assertEquals("session is null", e.getMessage());
    }

    @Test
    public void isValidRejectsOnlyNull() {
        assertFalse(AdViewUtils.isValid(null));
        // Any non-null session counts, even one with no source or request.
        assertTrue(AdViewUtils.isValid(new AdSessionWrapper()));
    }

    @Test
    public void hasAdSignalsNeedsSignalsOrExtraSignals() {
        assertFalse(AdViewUtils.hasAdSignals(null));
        AdRequestParams params = new AdRequestParams();
        AdSessionWrapper session = session(params);
        // Params with neither field set give false.
        assertFalse(AdViewUtils.hasAdSignals(session));
        params.signals = new Object();
        assertTrue(AdViewUtils.hasAdSignals(session));
        params.signals = null;
        params.extraSignals = new Object();
        // Either field alone is enough; params is shared, so each step clears the other field
        // first.
        assertTrue(AdViewUtils.hasAdSignals(session));
    }

    @Test
    public void getQueryTokenIsEmptyForNullSessionElseTheRequestToken() {
        // A null session gives an empty string, while a session whose params lack a token gives
        // null, so callers can see either.
        assertEquals("", AdViewUtils.getQueryToken(null));
        AdRequestParams params = new AdRequestParams();
        assertNull(AdViewUtils.getQueryToken(session(params)));
        params.queryToken = "token";
        assertEquals("token", AdViewUtils.getQueryToken(session(params)));
    }

    @Test
    public void getRequesterTypeMapsKnownTypesAndPassesOthersThrough() {
        assertEquals("", AdViewUtils.getRequesterType(null));
        AdRequestParams params = new AdRequestParams();
        // Missing extras, a missing key and an empty value each give an empty string.
        assertEquals("", AdViewUtils.getRequesterType(session(params)));
        params.extras = new Bundle();
        assertEquals("", AdViewUtils.getRequesterType(session(params)));
        params.extras.putString("query_info_type", "");
        assertEquals("", AdViewUtils.getRequesterType(session(params)));
        // requester_type_0 through requester_type_5 map to their digit; the shared Bundle is
        // overwritten on each pass.
        for (int n = 0; n <= 5; n++) {
            params.extras.putString("query_info_type", "requester_type_" + n);
            assertEquals(String.valueOf(n), AdViewUtils.getRequesterType(session(params)));
        }
        params.extras.putString("query_info_type", "requester_type_6");
        // Outside that range the value passes through unchanged.
        assertEquals("requester_type_6", AdViewUtils.getRequesterType(session(params)));
    }

    @Test
    public void validateImpressionTypesRejectsNoneOwnerAndJavascriptTypesForNativeOwner() {
        // With s5.NONE first, the call fails with this message even though both other arguments
        // are DEFINED_BY_JAVASCRIPT.
        IllegalArgumentException none = assertThrows(IllegalArgumentException.class,
                () -> AdViewUtils.validateImpressionTypes(
                        s5.NONE, p5.DEFINED_BY_JAVASCRIPT, r5.DEFINED_BY_JAVASCRIPT));
        assertEquals("Impression owner is none", none.getMessage());

        String nativeMessage = "ImpressionType/CreativeType can only be defined"
                + " as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript";
        // With s5.NATIVE, a DEFINED_BY_JAVASCRIPT value in either the second or the third argument
        // is rejected with the same message.
        assertEquals(nativeMessage, assertThrows(IllegalArgumentException.class,
                () -> AdViewUtils.validateImpressionTypes(s5.NATIVE, p5.DEFINED_BY_JAVASCRIPT, null))
                .getMessage());
        assertEquals(nativeMessage, assertThrows(IllegalArgumentException.class,
                () -> AdViewUtils.validateImpressionTypes(s5.NATIVE, null, r5.DEFINED_BY_JAVASCRIPT))
                .getMessage());

        // s5.NATIVE with both other arguments null passes.
        AdViewUtils.validateImpressionTypes(s5.NATIVE, null, null);
        // The stand-in has no JAVASCRIPT owner; any owner but NONE and NATIVE may use both types.
        AdViewUtils.validateImpressionTypes(null, p5.DEFINED_BY_JAVASCRIPT, r5.DEFINED_BY_JAVASCRIPT);
    }

    private static AdSessionWrapper session(AdRequestParams params) {
        // Fills only the fields the readers walk: session.source.request.params.
        AdRequestWrapper request = new AdRequestWrapper();
        request.params = params;
        AdSessionWrapper session = new AdSessionWrapper();
        session.source = new AdSessionWrapper.Source();
        session.source.request = request;
        return session;
    }
}
