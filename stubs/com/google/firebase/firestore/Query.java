// Stand-in for Cloud Firestore's Query (firebase-firestore, not served here): filters, orders and
// limits the documents of one collection of the in-memory store. As in Firestore, ordering by a
// field leaves out the documents that lack it, and equal documents are ordered by id.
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

    /** One condition on a field: equal to a value, or an array that contains it. */
    private static final class Filter {
        final String field;
        final Object value;
        final boolean arrayContains;

        Filter(String field, Object value, boolean arrayContains) {
            this.field = field;
            this.value = value;
            this.arrayContains = arrayContains;
        }

        boolean matches(Map<String, Object> fields) {
            if (!fields.containsKey(field)) {
                return false;
            }
            Object actual = fields.get(field);
            if (!arrayContains) {
                return sameValue(actual, value);
            }
            if (actual instanceof List) {
                for (Object element : (List<?>) actual) {
                    if (sameValue(element, value)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, value, false));
    }

    public Query whereArrayContains(String field, Object value) {
        return withFilter(new Filter(field, value, true));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, newOrders, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    /** Runs the query on the store as it is now. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collectionPath).entrySet()) {
                if (matchesAll(document.getValue())) {
                    matches.add(new DocumentSnapshot(document.getKey(), document.getValue()));
                }
            }
        }
        Comparator<DocumentSnapshot> comparator = null;
        for (final Order order : orders) {
            Comparator<DocumentSnapshot> byField = new Comparator<DocumentSnapshot>() {
                @Override
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    int result = compareValues(a.fields.get(order.field), b.fields.get(order.field));
                    return order.direction == Direction.DESCENDING ? -result : result;
                }
            };
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        Comparator<DocumentSnapshot> byId = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                return a.getId().compareTo(b.getId());
            }
        };
        Collections.sort(matches, comparator == null ? byId : comparator.thenComparing(byId));
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(matches));
    }

    private Query withFilter(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, collectionPath, newFilters, orders, limit);
    }

    private boolean matchesAll(Map<String, Object> fields) {
        for (Filter filter : filters) {
            if (!filter.matches(fields)) {
                return false;
            }
        }
        for (Order order : orders) {
            if (!fields.containsKey(order.field)) {
                return false;
            }
        }
        return true;
    }

    /** Numbers are equal by value, whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Null first, then numbers by value, then values of one comparable type, then by type name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
