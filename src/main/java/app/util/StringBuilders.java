/*
 * Stateless static helpers. Some build strings in a new StringBuilder or by concatenation, and
 * some append to a builder the caller owns, then return or log its whole text. A few do int or
 * float arithmetic, and two wrap platform calls: one logs an error, the other reads a binder from
 * a Parcel. No method keeps state between calls, so no call order is needed. Every method that
 * takes a StringBuilder changes it in place.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for building strings and small calculations used across the app.
public class StringBuilders {

   /**
    * Logs msg and t at error level, then returns a new RemoteException that carries neither, for
    * the caller to throw.
    */
   public static RemoteException logRemoteException(String msg, Throwable t) {
        // The ads SDK's client logger (not in this build) wrote to the "Ads" log tag.
        Log.e("Ads", msg, t);
        return new RemoteException();
    }

    /**
     * The binder is read before the parcel is recycled; the parcel is recycled here, so the caller
     * must not use it afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper binderInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    /**
     * baseCapacity only sets the starting size, so longer text still fits, and a negative value
     * throws NegativeArraySizeException. E.g. (8, "id=", 42) gives "id=42".
     */
    public static String buildStringWithInt(int baseCapacity, String prefix, int value) {
        return new StringBuilder(baseCapacity).append(prefix).append(value).toString();
    }

    public static String buildStringWithInts(int baseCapacity, String prefix, int v1, String middle, int v2) {
        return new StringBuilder(baseCapacity).append(prefix).append(v1).append(middle).append(v2).toString();
    }

    public static String buildStringWithLong(int baseCapacity, String prefix, long value) {
        return new StringBuilder(baseCapacity).append(prefix).append(value).toString();
    }

    public static String buildStringWithLongAndSuffix(int baseCapacity, String prefix, long value, String suffix) {
        return new StringBuilder(baseCapacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Scales a - b by t and adds offset; e.g. (5, 3, 0.5, 1) gives 2 * 0.5 + 1 = 2.0.
     */
    public static float interpolate(float a, float b, float t, float offset) {
        return (a - b) * t + offset;
    }

    /**
     * Int addition wraps on overflow; e.g. Integer.MAX_VALUE, 1, 0, 0 gives Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        // Appends to the caller's builder, so the builder keeps the text after return.
        // RecyclerView.exceptionLabel() is package-private: the same label from its public getters.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        // Returns the whole builder text, including anything present before this call.
        return builder.toString();
    }

    public static String concatStringInt(String prefix, int n) {
        return prefix + n;
    }

    public static String concatStringIntString(String a, int n, String b) {
        return a + n + b;
    }

    public static String concatStringIntStringInt(String a, int n1, String mid, int n2) {
        return a + n1 + mid + n2;
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatStringObjectString(String a, Object obj, String b) {
        return a + obj + b;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Changes builder and returns all of its text, not just a and b.
     */
    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: (7, 3, 2, 1) gives
     * 21 / 2 = 10, plus 1, which is 11. A zero divisor throws ArithmeticException, and value *
     * factor can wrap before the division.
     */
    public static int scaleAndOffset(int value, int factor, int divisor, int offset) {
        return value * factor / divisor + offset;
    }

    public static String appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    // Formats with the first argCount arguments; message describes the expression in the null check.
    public static String formatChecked(Object[] args, int argCount, String format, String message) {
        // Arrays.copyOf pads with nulls when argCount exceeds args.length and throws on a negative
        // count. E.g. args {1, 2, 3}, argCount 2 and "%d-%d" give "1-2". String.format uses the
        // default locale.
        String result = String.format(format, Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static StringBuilder newBuilderWithText(int baseCapacity, String text) {
        return new StringBuilder(baseCapacity).append(text);
    }

    public static StringBuilder newBuilderWithMixed(int baseCapacity, String text, int n1, String mid, int n2) {
        return new StringBuilder(baseCapacity).append(text).append(n1).append(mid).append(n2);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderFromTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendLongSegment(StringBuilder builder, String prefix, long id, String name) {
        builder.append(prefix);
        builder.append(id);
        builder.append(name);
    }

    /**
     * The warning logs the whole builder, so any earlier contents appear in it too.
     */
    public static void appendAndLogWarning(StringBuilder builder, String field, String value, String tag) {
        builder.append(field);
        builder.append(value);
        Log.w(tag, builder.toString());
    }

    /**
     * Uses String.hashCode: "ab" hashes to 97 * 31 + 98 = 3105, so ("ab", 1, 31) gives 3106 * 31 =
     * 96286. Overflow wraps, and a null text throws NullPointerException.
     */
    public static int hashAndScale(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    public static void appendFourSegments(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Like appendAndLogWarning, with a suffix appended before the warning is logged.
     */
    public static void appendThreeAndLogWarning(StringBuilder builder, String prefix, String value, String suffix, String tag) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        Log.w(tag, builder.toString());
    }
}
