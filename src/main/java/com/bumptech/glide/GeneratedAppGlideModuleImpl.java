/*
 * Glide calls this class while it sets itself up. It forwards applyOptions, registerComponents and
 * the manifest flag to one MaruGlideModule made in the constructor. It excludes no library module,
 * and every RequestManager it gives comes from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import dev.lordeza.maru.MaruGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by name to find the app's module (written by hand in the form the Glide
 * annotation processor gives). It hands Glide the options of MaruGlideModule, and makes every
 * request manager a GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per instance, and every callback below forwards to it.
     */
    private final MaruGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MaruGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module's configuration is skipped.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Returns a new factory on each call; the factory holds no state.
        return new GeneratedRequestManagerFactory();
    }
}
