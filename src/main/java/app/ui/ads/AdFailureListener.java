package app.ui.ads;

import f.h.b.b.a.c_2;
import f.h.b.b.a.m_2;

/**
 * On failure the container is emptied; holder.nativeAd is left as it was.
 */
public final class AdFailureListener extends c_2 {

    public final AdViewHolder holder;

    public AdFailureListener(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override
    public void b(m_2 p0) {
        holder.adContainer.removeAllViews();
    }
}
