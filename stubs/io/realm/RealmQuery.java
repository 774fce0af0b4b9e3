// Stand-in for Realm Java's io.realm.RealmQuery (see RealmStore): conditions on a class's fields
// (a dotted name follows links, and matches when any linked object matches), joined by AND unless
// or() comes between, grouped by beginGroup/endGroup, negated by not(); then sorted and found.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Tests each condition against the stored model objects themselves and copies the matches into a
 * fixed list when findAll runs, whereas Realm's results stay live and follow later changes to the
 * data. A value whose type differs from the field's makes a condition that never matches, where
 * Realm rejects such a condition with an IllegalArgumentException.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<?> type;
    private final boolean dynamic;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    private Comparator<Object> order;

    /** Conditions between beginGroup and endGroup: OR of AND-ed runs. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        Predicate<Object> toPredicate() {
            final List<List<Predicate<Object>>> runs = alternatives;
            Predicate<Object> predicate = row -> runs.stream().anyMatch(run -> run.stream().allMatch(p -> p.test(row)));
            return negated ? predicate.negate() : predicate;
        }
    }

    RealmQuery(RealmStore store, Class<?> type, boolean dynamic) {
        this.store = store;
        this.type = type;
        this.dynamic = dynamic;
        groups.push(new Group(false));
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        final String[] path = fieldName.split("\\.");
        checkPath(path);
        Predicate<Object> predicate = row -> values(row, path).stream().anyMatch(valueTest);
        if (negateNext) {
            predicate = predicate.negate();
            negateNext = false;
        }
        List<List<Predicate<Object>>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(predicate);
        return this;
    }

    private void checkPath(String[] path) {
        Class<?> current = type;
        for (String name : path) {
            if (current == null) {
                throw new IllegalArgumentException("Invalid query: '" + String.join(".", path) + "' does not follow a link");
            }
            java.lang.reflect.Field field = RealmStore.model(current).field(name);
            current = RealmModel.class.isAssignableFrom(field.getType()) ? field.getType() : linkedListType(field);
        }
    }

    private static Class<?> linkedListType(java.lang.reflect.Field field) {
        if (!(field.getGenericType() instanceof java.lang.reflect.ParameterizedType)) return null;
        java.lang.reflect.Type item = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        return item instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) item) ? (Class<?>) item : null;
    }

    /** The values a dotted field path reaches from a row, through single links and lists. */
    private static List<Object> values(Object row, String[] path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        for (String name : path) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                if (object == null) continue;
                Object value = RealmStore.get(object, RealmStore.model(object.getClass()).field(name));
                if (value instanceof List) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compareValues(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Realm's order: null before any value, numbers by value, then each type's natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(value -> sameValue(v, value)));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).doubleValue() <= value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).doubleValue() >= value);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Predicate<Object> predicate = groups.pop().toPredicate();
        List<List<Predicate<Object>>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(predicate);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            final java.lang.reflect.Field field = RealmStore.model(type).field(fieldNames[i]);
            Comparator<Object> byField = (a, b) -> compareValues(RealmStore.get(a, field), RealmStore.get(b, field));
            if (sortOrders[i] == Sort.DESCENDING) byField = byField.reversed();
            order = order == null ? byField : order.thenComparing(byField);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = groups.peek().toPredicate();
        store.lock();
        try {
            List<Object> found = new ArrayList<>();
            for (Object row : store.rows(type)) {
                if (predicate.test(row)) found.add(row);
            }
            if (order != null) found.sort(order);
            return new RealmResults<>(store, found, dynamic);
        } finally {
            store.unlock();
        }
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
