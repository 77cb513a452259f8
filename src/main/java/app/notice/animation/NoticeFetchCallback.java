package app.notice.animation;

import d.s.e0;

import dev.lordeza.maru.data.Notice;

import f.h.d.x.n_2;
import f.h.d.x.y;
import f.h.d.x.z;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Publishes the result of a notice query into the view model's notice list.
 */
public final class NoticeFetchCallback implements f.h.d.x.i_2 {

    public final NoticeViewModel viewModel;

    @Override
    public final void a(Object result, n_2 e) {
        NoticeViewModel viewModel = this.viewModel;
        z snapshot = (z) result;
        // On error the list gets a fixed value instead of query data, so observers still receive
        // an update.
        if (e != null) {
            viewModel.mutableNotices.l(k.o.f_2.o);
        } else {
            e0 target = viewModel.mutableNotices;
            ArrayList list;
            // A null snapshot without an error publishes null, not an empty list.
            if (snapshot != null) {
                f.h.d.x.h_2.a behavior = f.h.d.x.h_2.a.NONE;
                f.h.b.c.a.L(Notice.class, "Provided POJO type must not be null.");
                list = new ArrayList<>();
                Iterator<y> iterator = snapshot.iterator();
                while (true) {
                    z.a documents = (z.a) iterator;
                    if (!documents.hasNext()) {
                        break;
                    }
                    // Each document adds one entry, in snapshot order.
                    list.add(((f.h.d.x.h_2) documents.next()).c(Notice.class, behavior));
                }
            } else {
                list = null;
            }
            target.l(list);
        }
    }

    public NoticeFetchCallback(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
