/*
 * Implements w3_2 by forwarding every call to the l2_2 held in delegate. The void methods U, c, g,
 * j and s wrap the delegate and their arguments in a new o5 object and hand it to delegate.b. The
 * String methods e, h, i and n do the same, with a new p0_2 placed in that object, and then return
 * what that p0_2's h0 yields. The remaining methods a, b, d and f return the delegate's own
 * results unchanged.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import o5.e1_2;
import o5.f1_2;
import o5.k1_2;
import o5.l1_2;
import o5.l2_2;
import o5.n1_2;
import o5.o1_2;
import o5.p0_2;
import o5.q1_2;
import o5.r1_2;
import o5.y1_2;

import s5.w3_2;

public class AnalyticsBridge implements w3_2 {

    /**
     * Set once in the constructor; every method reads it, and each wrapper object built below gets
     * this same instance as its first argument.
     */
    public final l2_2 delegate;

    public AnalyticsBridge(l2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void U(String str) {
        l2_2 delegate = this.delegate;
        delegate.b(new k1_2(delegate, str));
    }

    @Override
    public long a() {
        return this.delegate.e();
    }

    @Override
    public int b(String str) {
        return this.delegate.d(str);
    }

    @Override
    public void c(String str, String str2, Bundle bundle) {
        l2_2 delegate = this.delegate;
        delegate.b(new f1_2(delegate, str, str2, bundle));
    }

    @Override
    public List d(String str, String str2) {
        return this.delegate.h(str, str2);
    }

    @Override
    public String e() {
        l2_2 delegate = this.delegate;
        // A fresh p0_2 per call keeps each call's result separate; it is read back through h0,
        // which is given 50 here and 500 in h, i and n.
        p0_2 result = new p0_2();
        delegate.b(new o1_2(delegate, result));
        return result.h0(50L);
    }

    @Override
    public Map f(String str, String str2, boolean z) {
        return this.delegate.i(str, str2, z);
    }

    @Override
    public void g(Bundle bundle) {
        l2_2 delegate = this.delegate;
        delegate.b(new e1_2(delegate, bundle));
    }

    @Override
    public String h() {
        l2_2 delegate = this.delegate;
        p0_2 result = new p0_2();
        delegate.b(new r1_2(delegate, result));
        return result.h0(500L);
    }

    @Override
    public String i() {
        l2_2 delegate = this.delegate;
        p0_2 result = new p0_2();
        delegate.b(new q1_2(delegate, result));
        return result.h0(500L);
    }

    @Override
    public void j(String str, String str2, Bundle bundle) {
        l2_2 delegate = this.delegate;
        delegate.b(new y1_2(delegate, str, str2, bundle));
    }

    @Override
    public String n() {
        l2_2 delegate = this.delegate;
        p0_2 result = new p0_2();
        delegate.b(new n1_2(delegate, result));
        return result.h0(500L);
    }

    @Override
    public void s(String str) {
        l2_2 delegate = this.delegate;
        delegate.b(new l1_2(delegate, str));
    }
}
