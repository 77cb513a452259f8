package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import f.d.a.n.q_2;

import java.util.ArrayList;

/**
 * Overrides cast the base result to this class, so the base must keep returning this builder or a
 * clone of it.
 */
public class GlideRequestBuilder<TranscodeType> extends f.d.a.i_2 implements Cloneable {
    @Override
    public f.d.a.i_2 A(f.d.a.r.d_2 listener) {
        // A null listener is ignored; the list is made on the first listener, and repeats are kept
        // and each added again.
        if (listener != null) {
            if (this.U == null) {
                this.U = new ArrayList<>();
            }
            this.U.add(listener);
        }
        return this;
    }

    @Override
    public f.d.a.i_2 B_2(f.d.a.r.a requestOptions) {
        return (GlideRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public f.d.a.i_2 I(Drawable placeholder) {
        // Stores the drawable in T like K does, but also applies options from k_2.a_4, which K
        // never adds.
        this.T = placeholder;
        this.W = true;
        return (GlideRequestBuilder) B_2(f.d.a.r.e_2.A(f.d.a.n.s.k_2.a_4));
    }

    @Override
    public f.d.a.i_2 J(Integer errorResId) {
        return (GlideRequestBuilder) super.J(errorResId);
    }

    /**
     * Any object is accepted and stored in T without type checks.
     */
    @Override
    public f.d.a.i_2 K(Object str) {
        this.T = str;
        this.W = true;
        return this;
    }

    @Override
    public f.d.a.r.a a(f.d.a.r.a requestOptions) {
        // Routes to super.B_2 rather than super.a, so both ways of applying options behave alike.
        return (GlideRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public f.d.a.r.a c() {
        // Each call passes a fresh k_2 instance with m_2.b.
        return (GlideRequestBuilder) w(f.d.a.n.u.c.m_2.b, new f.d.a.n.u.c.k_2());
    }

    @Override
    public f.d.a.r.a d_6() {
        // Same copy as clone().
        return clone();
    }

    @Override
    public f.d.a.r.a e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public f.d.a.r.a g(f.d.a.n.s.k_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public f.d.a.r.a h(f.d.a.n.u.c.m_2 downsample) {
        return (GlideRequestBuilder) super.h(downsample);
    }

    @Override
    public f.d.a.r.a k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public f.d.a.r.a l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public f.d.a.r.a m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public f.d.a.r.a o(int width, int height) {
        return (GlideRequestBuilder) super.o(width, height);
    }

    @Override
    public f.d.a.r.a p(f.d.a.g_2 priority) {
        return (GlideRequestBuilder) super.p(priority);
    }

    @Override
    public f.d.a.r.a r(f.d.a.n.l_2 option, Object value) {
        return (GlideRequestBuilder) super.r(option, value);
    }

    @Override
    public f.d.a.r.a s(f.d.a.n.k_2 key) {
        return (GlideRequestBuilder) super.s(key);
    }

    @Override
    public f.d.a.r.a t(boolean skip) {
        return (GlideRequestBuilder) super.t(skip);
    }

    @Override
    public f.d.a.r.a u(q_2 transformation) {
        return (GlideRequestBuilder) v(transformation, true);
    }

    @Override
    public f.d.a.r.a y(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder) super.y(onlyRetrieveFromCache);
    }

    public GlideRequestBuilder(f.d.a.c_2 glideContext, f.d.a.j_2 requestManager, Class resourceClass, Context context) {
        super(glideContext, requestManager, resourceClass, context);
    }
}
