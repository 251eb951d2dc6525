/*
 * Element store for one AsyncList generation. indexes maps positions to loaded elements, plan
 * holds positions claimed for loading, and load maps the start of each running load to its length.
 * dead marks a generation that AsyncList has replaced, so its loaders stop saving. Most accessors
 * lock the instance, and each instance takes the next number from the static ids counter.
 */
package ru.branerix.beanviewer.viewer.list;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AsyncListIndexes<T> {

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }
    public static int ids = 0;
    public int id;

    public Map<Integer, T> getIndexes() {
        return this.indexes;
    }

    public void setIndexes(Map<Integer, T> indexes) {
        this.indexes = indexes;
    }
    private Map<Integer, T> indexes = new HashMap<Integer, T>();
    private Set<Integer> plan = new TreeSet<Integer>();
    /**
     * Keyed by start position, so a second load starting at the same position replaces the first
     * entry.
     */
    private HashMap<Integer, Integer> load = new HashMap<Integer, Integer>();

    public synchronized void loadAdd(int begin, int count) {
        this.load.put(begin, count);
    }

    public synchronized boolean loadContains(int key) {
        // Example: begin 10, count 25 gives true for keys 11 through 34 and false for key 10.
        for (Map.Entry<Integer, Integer> e : this.load.entrySet()) {
            if ((e.getKey() < key)
                    && ((e.getKey() + e.getValue()) > key)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void loadRemove(Integer begin) {
        this.load.remove(begin);
    }

    public synchronized void loadClear() {
        this.load.clear();
    }

    private boolean dead = false;

    public AsyncListIndexes() {
        this.id = ids++;
    }

    public synchronized void clearPlan() {
        this.plan.clear();
    }

    public synchronized boolean containsKey(int key) {
        return this.indexes.containsKey(key);
    }

    public synchronized T get(int key) {
        return this.indexes.get(key);
    }

    public int id() {
        return this.id;
    }

    public Set<Integer> keySet() {
        // Returns the map's own key view directly.
        return this.indexes.keySet();
    }

    public synchronized void planAdd(int i) {
        this.plan.add(i);
    }

    public synchronized boolean planContains(int key) {
        return this.plan.contains(key);
    }

    public synchronized void planRemove(int i) {
        this.plan.remove(i);
    }

    public synchronized void put(int key, T value) {
        this.indexes.put(key, value);
    }

    public synchronized T remove(int key) {
        return this.indexes.remove(key);
    }

    public synchronized int size() {
        return this.indexes.size();
    }

    /**
     * Empties only the cached elements; the plan and load entries are kept.
     */
    public synchronized void clear() {
        this.indexes.clear();
    }
}
