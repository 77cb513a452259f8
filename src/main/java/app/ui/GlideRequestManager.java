package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends f.d.a.j_2 {
    @Override
    public f.d.a.i_2 k(Class resourceClass) {
        // Every builder made here is a GlideRequestBuilder, which the casts in the other methods
        // rely on.
        return new GlideRequestBuilder<>(this.p, this, resourceClass, this.q);
    }

    @Override
    public f.d.a.i_2 l() {
        // Bitmap loads start from the shared j_2.o options.
        return (GlideRequestBuilder) k(Bitmap.class).B_2(f.d.a.j_2.o);
    }

    @Override
    public f.d.a.i_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public f.d.a.i_2 p(Drawable drawable) {
        // Goes through m(), so a drawable load starts from the same builder as loadResourceId.
        return (GlideRequestBuilder) m().I(drawable);
    }

    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) m().J(resourceId);
    }

    public GlideRequestManager(f.d.a.c_2 glide, f.d.a.o.h_2 lifecycle, f.d.a.o.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void s(f.d.a.r.e_2 options) {
        // Options of another class are merged into a new GlideRequestOptions, so the stored
        // options are always this subclass and the casting overrides hold.
        super.s(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().mergeWith(options) : options);
    }
}
