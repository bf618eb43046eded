/*
 * Static helpers, mostly for building strings from fixed pieces, plus a few used by ThemeAdapter
 * when it sets up an ad request: newAdOptions, registerAndCreate and logAndCreateAdError. Helpers
 * that take a StringBuilder change the caller's buffer. The new-builder helpers return an
 * unfinished builder, while the others return a finished String.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.m.b.m;

import c.e.b.a.e.a.br;
import c.e.b.a.e.a.cu;
import c.e.b.a.e.a.nt;
import c.e.b.a.e.a.ot;
import c.e.b.a.e.a.r50;

import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class Util {
    /**
     * Shifts and scales a value: value 5, start 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * capacity is only the builder's starting size; longer output still grows. Example: (8, "id=",
     * 42L, ";") gives "id=42;".
     */
    public static String concatWithLong(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Appends the result of rv.A() and returns the whole buffer, including whatever sb already
     * held.
     */
    public static String appendViewDescription(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.A());

        return sb.toString();
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatUri(String s, Uri i) {
        return s + i;
    }

    public static String concatObject(String a, m b, String c) {
        return a + b + c;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Like the other append helpers, this changes sb and returns its full content, not just the
     * parts added here.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Integer division runs first and truncates: (7, 2, 1, 1) gives 3 + 1 + 1 = 5, and b of zero
     * throws ArithmeticException.
     */
    public static int divideAndSum(int a, int b, int c, int d) {
        return a / b + c + d;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String text) {
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    /**
     * Returns the builder without calling toString so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithParts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity)
            .append(a)
            .append(b)
            .append(c)
            .append(d);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Returns nothing; the result stays in the caller's sb.
     */
    public static void appendWithLong(StringBuilder sb, String a, long b, String c) {
        sb.append(a); sb.append(b); sb.append(c);
    }

    public static void appendQuad(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d);
    }

    /**
     * Logs through b.u.a_2.v1 and returns a new RemoteException without a message or cause; the
     * caller decides whether to throw it.
     */
    public static RemoteException logRemoteException(String msg, Throwable e) {
        b.u.a_2.v1(msg, e);
        return new RemoteException();
    }

    public static c.e.b.a.c.a_2 readBinderInterface(Parcel parcel) {
        c.e.b.a.c.a_2 result = c.e.b.a.c.a_2.a_3.D0(parcel.readStrongBinder());
        // The parcel is recycled after reading, so the caller must not use it again.
        parcel.recycle();
        return result;
    }

    public static ot registerAndCreate(HashSet set, String id, nt builder) {
        // The id is added to the set before ot is built from the builder; ThemeAdapter passes the
        // builder's own d set here.
        set.add(id);
        return new ot(builder);
    }

    public static cu logAndCreateAdError(String msg, RemoteException e) {
        // Logs the failure, then returns a fresh cu that ThemeAdapter wraps in bu to build its
        // loader.
        b.u.a_2.v1(msg, e);
        return new cu();
    }

    public static r50 newAdOptions(br options) {
        r50 result = new r50();
        // getClass() makes a null options argument throw NullPointerException; the returned r50 is
        // made without reference to options.
        options.getClass();
        return result;
    }

    public static String concatWithInt(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    /**
     * Example: (16, "w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatWithInts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
}
