/*
 * Glide's RequestManagerRetriever calls build for each lifecycle scope it tracks. This factory
 * answers with a GlideRequestManager, so every request manager Glide hands out is that subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import app.ui.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Builds the app's GlideRequestManager in place of Glide's plain RequestManager (written by hand in
 * the form the Glide annotation processor gives).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Passes Glide's four arguments through unchanged.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
