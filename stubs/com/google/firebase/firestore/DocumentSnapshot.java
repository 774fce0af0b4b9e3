// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore, not served here): a copy of
// one document of the in-memory store. toObject fills a new instance of a class that has a
// no-argument constructor, field by field, through a setter named after the field or else the
// field itself; a nested map fills an object of the field's class the same way.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = new LinkedHashMap<>(fields);
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        return toObject(fields, valueType);
    }

    private static <T> T toObject(Map<?, ?> values, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object: " + type.getName()
                    + " has no usable no-argument constructor", e);
        }
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String name = String.valueOf(entry.getKey());
            try {
                if (!callSetter(object, name, entry.getValue())) {
                    setField(object, name, entry.getValue());
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object: field " + name
                        + " of " + type.getName(), e);
            }
        }
        return object;
    }

    private static boolean callSetter(Object object, String name, Object value)
            throws ReflectiveOperationException {
        if (name.isEmpty()) {
            return false;
        }
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                method.invoke(object, convert(value, method.getParameterTypes()[0], name));
                return true;
            }
        }
        return false;
    }

    /** A stored field the class does not have is left out. */
    private static void setField(Object object, String name, Object value)
            throws ReflectiveOperationException {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(object, convert(value, field.getType(), name));
                    return;
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new RuntimeException("Could not deserialize object: null for primitive field " + name);
            }
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // A long or double outside the int range is cut down silently here by intValue(),
            // whereas Firestore's own mapper throws for a number that does not fit.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map) {
            return toObject((Map<?, ?>) value, type);
        }
        throw new RuntimeException("Could not deserialize object: field " + name + " holds a "
                + value.getClass().getName() + ", not a " + type.getName());
    }
}
