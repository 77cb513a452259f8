/*
 * A RequestManager that hands out GlideRequestBuilder instances and stores its default options as
 * GlideRequestOptions. as() builds the subclass directly. The casts in asBitmap, asDrawable and
 * the load helpers rely on the superclass producing its builders through that overridden as().
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        // The builder is built here instead of through super, so builders from this manager have
        // the subclass type. It takes the glide and context fields inherited from RequestManager.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        // Goes through asDrawable(), so a drawable load starts from the same builder as loadResourceId.
        return (GlideRequestBuilder) asDrawable().load(drawable);
    }

    /**
     * Loads an Android resource id as a drawable request, starting from the builder asDrawable
     * returns.
     */
    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options of any other class are merged into a fresh GlideRequestOptions before being
        // stored, so options set through here end up as this class. An instance already of this
        // class is stored as given.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().mergeWith(options) : options);
    }
}
