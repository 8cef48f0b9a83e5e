/*
 * Gives config subclasses value semantics through reflection. values() reads every instance field
 * the concrete class declares, and equals, hashCode and toString all build on that array. As a
 * result, two configs of the same class with equal field values compare equal and hash alike.
 */
package app.scene;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

/**
 * A value object: equality, hash and text come from the instance fields that the subclass declares,
 * so two configs with the same values are equal.
 */
public abstract class BaseConfig {

    public final int kind;

    public BaseConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Array slots line up with getDeclaredFields, and static fields leave their slot null.
     * Inherited fields such as kind are not declared by the subclass, so they take no part in
     * equality or text.
     */
    private Object[] values() {
        Field[] fields = getClass().getDeclaredFields();
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            if (Modifier.isStatic(fields[i].getModifiers())) {
                continue;
            }
            try {
                fields[i].setAccessible(true);
                values[i] = fields[i].get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes must match exactly, so an instance of a subclass never equals one of its parent
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return java.util.Arrays.equals(values(), ((BaseConfig) obj).values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('(');
        Field[] fields = getClass().getDeclaredFields();
        Object[] values = values();
        String separator = "";
        for (int i = 0; i < fields.length; i++) {
            if (!Modifier.isStatic(fields[i].getModifiers())) {
                text.append(separator).append(fields[i].getName()).append('=').append(values[i]);
                separator = ", ";
            }
        }
        return text.append(')').toString();
    }
}
