// Stand-in for com.google.firebase.firestore.Query: filters and orders the documents of one
// collection of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<Object[]>(), new ArrayList<Object[]>());
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[]{field, value});
        return new Query(firestore, path, next, orders);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, path, filters, next);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** The listener hears the current documents at once and again after each write. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(this, listener);
        synchronized (firestore) {
            firestore.registrations.add(registration);
        }
        firestore.deliver(registration);
        return registration;
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            // With no order given, results keep insertion order; the library sorts them by
            // document id.
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(path).entrySet()) {
                if (matches(entry.getValue())) {
                    documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            final String field = (String) orders.get(i)[0];
            Comparator<QueryDocumentSnapshot> comparator = new Comparator<QueryDocumentSnapshot>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    Comparable x = (Comparable) a.get(field);
                    Comparable y = (Comparable) b.get(field);
                    // Documents lacking the field sort first here; the library leaves them out of
                    // ordered queries.
                    if (x == null || y == null) {
                        return x == y ? 0 : (x == null ? -1 : 1);
                    }
                    return x.compareTo(y);
                }
            };
            Collections.sort(documents, orders.get(i)[1] == Direction.DESCENDING ? comparator.reversed() : comparator);
        }
        return new QuerySnapshot(this, documents);
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            // Objects.equals makes 1L and 1.0 differ here; the library counts them equal.
            if (!Objects.equals(data.get((String) filter[0]), filter[1])) {
                return false;
            }
        }
        return true;
    }

    static final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            synchronized (query.firestore) {
                query.firestore.registrations.remove(this);
            }
        }
    }
}
