package app.ui;

import f.d.a.n.q_2;

/**
 * Each override casts the base result, so the base must return this object or another
 * GlideRequestOptions, or the call throws ClassCastException.
 */
public final class GlideRequestOptions extends f.d.a.r.e_2 implements Cloneable {
    @Override
    public f.d.a.r.a a(f.d.a.r.a other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public f.d.a.r.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // clone and d_6 share one path, so both give the same kind of copy.
        return (GlideRequestOptions) super.d_6();
    }

    @Override
    public f.d.a.r.a d_6() {
        return (GlideRequestOptions) super.d_6();
    }

    @Override
    public f.d.a.r.a e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public f.d.a.r.a g(f.d.a.n.s.k_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public f.d.a.r.a h(f.d.a.n.u.c.m_2 downsample) {
        return (GlideRequestOptions) super.h(downsample);
    }

    @Override
    public f.d.a.r.a j() {
        // Sets H and returns this without calling the base method.
        H = true;
        return this;
    }

    @Override
    public f.d.a.r.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public f.d.a.r.a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public f.d.a.r.a m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public f.d.a.r.a o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public f.d.a.r.a p(f.d.a.g_2 priority) {
        return (GlideRequestOptions) super.p(priority);
    }

    @Override
    public f.d.a.r.a r(f.d.a.n.l_2 option, Object value) {
        return (GlideRequestOptions) super.r(option, value);
    }

    @Override
    public f.d.a.r.a s(f.d.a.n.k_2 key) {
        return (GlideRequestOptions) super.s(key);
    }

    @Override
    public f.d.a.r.a t(boolean skip) {
        return (GlideRequestOptions) super.t(skip);
    }

    @Override
    public f.d.a.r.a u(q_2 transformation) {
        // Uses v with true rather than super.u.
        return (GlideRequestOptions) v(transformation, true);
    }

    @Override
    public f.d.a.r.a y(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.y(onlyRetrieveFromCache);
    }

    /**
     * Typed entry to super.a; GlideRequestManager uses it to turn foreign options into this class.
     */
    public GlideRequestOptions mergeWith(f.d.a.r.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
