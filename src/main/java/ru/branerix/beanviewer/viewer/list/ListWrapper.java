/*
 * Presents a List, a Set or an array through the List interface. The constructor stores the
 * argument in one of three fields. Every method then tests list first and arr second, and either
 * delegates to the list or works on the array, often through an Arrays.asList view. A wrapped Set
 * is kept only for getBaseObject, and the other methods return their fallback results for it. Any
 * array change that alters the length builds a new array and replaces arr, so callers should read
 * the contents back through getBaseObject.
 */
package ru.branerix.beanviewer.viewer.list;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.activation.UnsupportedDataTypeException;

public class ListWrapper<T> implements List<T> {
    /**
     * A null argument throws NullPointerException at getClass. An array of primitives fails the
     * cast with ClassCastException, because T[] erases to Object[].
     */
    public ListWrapper(Object obj1) throws UnsupportedDataTypeException {
        if(obj1 instanceof List){
            list=(List<T>) obj1;
        }else if(obj1 instanceof Set){
            set=(Set<T>)obj1;
        }
        else if(obj1.getClass().isArray()){
            arr=(T[])obj1;
        }else throw new UnsupportedDataTypeException("ListWrapper do not support " + obj1.getClass() + " as list.");
    }
    /**
     * Returns whichever field the constructor filled. For an array this is the current arr, which
     * after an add or remove is a new array, not the one first passed in.
     */
    public Object getBaseObject() {
        if (list != null) {
            return list;
        } else if (arr != null) {
            return arr;
        } else if (set != null) {
            return set;
        }
        return null;
    }
    // ------------------- работа со списком (находится в поле List)---------------------
    List<T> list;
    /**
     * At most one of list, arr and set is non-null, because the constructor assigns exactly one
     * and no method reassigns list or set.
     */
    T[] arr;
    Set<T> set;
    @Override
    public boolean add(T e) {
        if (list != null) return list.add(e);
        else if (arr != null) {
            // Grows the array by one slot of the same runtime type: length 3 becomes 4, and e
            // lands at index 3.
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = e;
            return true;
        }
        return false;
    }

    @Override
    public void add(int index, T element) {
        if (list != null) list.add(index, element);
        if (arr != null) {
            // Builds a copy one slot longer, puts element at index and shifts the old tail right:
            // [a,b,c] with index 1 and x gives [a,x,b,c]. An index past the end throws before arr
            // changes.
            T[] temp = Arrays.copyOf(arr, arr.length + 1);
            temp[index] = element;
            for (int i = index + 1; i < temp.length; i++)
                temp[i] = arr[i - 1];
            arr = temp;
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        if (list != null) return list.addAll(c);
        else if (arr != null) {
            // Appends the elements of c after the old ones, so [a,b] plus [x] becomes [a,b,x].
            T[] temp = Arrays.copyOf(arr, arr.length + c.size());
            int i = arr.length;
            for (T o : c) {
                temp[i++] = o;
            }
            arr = temp;
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        if (list != null) return list.addAll(index, c);
        else if (arr != null) {
            // Writes the elements of c from index, then refills the rest from the old array
            // shifted by c.size(): [a,b,c] with index 1 and [x,y] gives [a,x,y,b,c].
            T[] temp = Arrays.copyOf(arr, arr.length + c.size());
            int i = index;
            for (T o : c) {
                temp[i++] = o;
            }
            for (; i < temp.length; i++) {
                temp[i] = arr[i - c.size()];
            }
            arr = temp;
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        if (list != null) list.clear();
        // The new array is an Object[] cast to T[].
        if (arr != null) arr = (T[]) new Object[0];
    }

    @Override
    public boolean contains(Object o) {
        if (list != null) return list.contains(o);
        else if (arr != null) {
            // Arrays.asList wraps the array without copying, so the search compares the current
            // elements with equals.
            return Arrays.asList(arr).contains(o);
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        if (list != null) return list.containsAll(c);
        else if (arr != null) {
            return Arrays.asList(arr).containsAll(c);
        }
        return false;
    }

    @Override
    public T get(int index) {
        // An index at or past the end returns null instead of throwing. A negative index still
        // throws from the list or the array.
        if (list != null && index < list.size()) return list.get(index);
        else if (arr != null && index < arr.length) return arr[index];
        return null;
    }

    @Override
    public int indexOf(Object o) {
        if (list != null) return list.indexOf(o);
        else if (arr != null) {
            return Arrays.asList(arr).indexOf(o);
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        if (list != null) return list.isEmpty();
        else if (arr != null) {
            return arr.length <= 0;
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        if (list != null) return list.iterator();
        else if (arr != null) {
            // The iterator reads the array held now. A later add or remove replaces arr, and the
            // iterator keeps walking the old array.
            return Arrays.asList(arr).iterator();
        }
        return null;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (list != null) return list.lastIndexOf(o);
        else if (arr != null) {
            return Arrays.asList(arr).lastIndexOf(o);
        }
        return -1;
    }

    @Override
    public ListIterator<T> listIterator() {
        if (list != null) return list.listIterator();
        else if (arr != null) {
            return Arrays.asList(arr).listIterator();
        }
        return null;
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        if (list != null) return list.listIterator(index);
        else if (arr != null) {
            return Arrays.asList(arr).listIterator(index);
        }
        return null;
    }

    @Override
    public boolean remove(Object o) {
        if (list != null) return list.remove(o);
        else if (arr != null) {
            // Removes only the first match, which indexOf finds and remove(int) deletes.
            int index = indexOf(o);
            if (index < 0) return false;
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T remove(int index) {
        if (list != null) return list.remove(index);
        else if (arr != null) {
            T ret=arr[index];
            T[] a1 = Arrays.copyOf(arr, arr.length - 1);
            System.arraycopy(arr, 0, a1, 0, index);
            // Moves the part after index one slot left: [a,b,c,d] with index 1 gives [a,c,d] and
            // returns b.
            System.arraycopy(arr, index + 1, a1, index, arr.length - index - 1);
            arr=a1;
            return ret;
        }
        return null;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if (list != null) return list.removeAll(c);
        else if (arr != null) {
            // Each element of c removes at most one occurrence, so [a,a,b] less [a] leaves [a,b].
            // The array path returns true whether or not anything changed.
            for (Object o : c) {
                remove(o);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        if (list != null) return list.retainAll(c);
        else if (arr != null) {
            // The array path removes, from the end backwards, each element not contained in c.
            boolean changed = false;
            // Walking backwards matters here. remove(i) shifts only the later elements, which are
            // already checked, so the lower indices still to visit stay valid.
            for (int i = arr.length - 1; i >= 0; i--) {
                if (!c.contains(arr[i])) {
                    remove(i);
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }

    @Override
    public T set(int index, T element) {
        if (list != null) return list.set(index, element);
        else if (arr != null) {
            arr[index] = element;
            return  element;
        }
        return null;
    }

    @Override
    public int size() {
        if (list != null) return list.size();
        else if (arr != null) {
            return arr.length;
        }
        return 0;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        if (list != null) return list.subList(fromIndex, toIndex);
        else if (arr != null) {
            // The sublist is a view of the current array, and writes through it reach arr until
            // arr is replaced.
            return Arrays.asList(arr).subList(fromIndex, toIndex);
        }
        return null;
    }

    @Override
    public Object[] toArray() {
        if (list != null) return list.toArray();
        else if (arr != null) {
            // Returns the backing array itself, so writes into it change the contents of this
            // wrapper.
            return arr;
        }
        return null;
    }

    @Override
    public <TT> TT[] toArray(TT[] a) {
        if (list != null) return list.toArray(a);
        else if (arr != null) {
            // Copies the elements into a, or into a new array of a's type if a is too small.
            return Arrays.asList(arr).toArray(a);
        }
        return null;
    }


}
