// Stand-in for Minecraft's DefaultedList: a list whose clear() refills it with its default.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private class_2371(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
    public static <E> class_2371<E> of() { return new class_2371<>(new ArrayList<>(), null); }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(values), defaultValue);
    }

    public E get(int index) { return list.get(index); }
    /**
     * Unlike Minecraft's DefaultedList, which rejects null elements, this stub accepts null here
     * and in add.
     */
    public E set(int index, E element) { return list.set(index, element); }
    public void add(int index, E element) { list.add(index, element); }
    public int size() { return list.size(); }
    public void clear() { if (defaultValue == null) list.clear(); else for (int i = 0; i < size(); i++) set(i, defaultValue); }
}
