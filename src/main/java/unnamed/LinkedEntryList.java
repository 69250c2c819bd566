/*
 * Doubly linked list of int-keyed entries with head and tail pointers, with a SparseArray of
 * entries kept alongside. moveToFront unlinks an entry and makes it the head, which gives the list
 * move-to-front order.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import java.util.LinkedList;

public class LinkedEntryList<I> {

    @VisibleForTesting
    public LinkedEntry<I> head;

    @VisibleForTesting
    public LinkedEntry<I> tail;

    public final SparseArray<LinkedEntry<I>> entries = new SparseArray<>();

    public final void moveToFront(LinkedEntry<I> linkedEntry) {
        if (this.head == linkedEntry) {
            return;
        }
        // unlink clears the entry's own prev and next links, so the entry is re-inserted without
        // stale neighbours.
        unlink(linkedEntry);
        LinkedEntry<I> linkedEntry2 = this.head;
        // After unlinking, a null head means the list was empty or held only this entry, so the
        // entry becomes both head and tail.
        if (linkedEntry2 == null) {
            this.head = linkedEntry;
            this.tail = linkedEntry;
            return;
        }
        linkedEntry.next = linkedEntry2;
        linkedEntry2.prev = linkedEntry;
        this.head = linkedEntry;
    }

    /**
     * Joins the entry's neighbours to each other and then nulls the entry's links. If the entry
     * was the head or tail, that end moves to the neighbour; a single-entry list ends with both
     * ends null.
     */
    public final synchronized void unlink(LinkedEntry<I> linkedEntry) {
        LinkedEntry<I> linkedEntry2 = linkedEntry.prev;
        LinkedEntry<I> linkedEntry3 = linkedEntry.next;
        if (linkedEntry2 != null) {
            linkedEntry2.next = linkedEntry3;
        }
        if (linkedEntry3 != null) {
            linkedEntry3.prev = linkedEntry2;
        }
        linkedEntry.prev = null;
        linkedEntry.next = null;
        if (linkedEntry == this.head) {
            this.head = linkedEntry3;
        }
        if (linkedEntry == this.tail) {
            this.tail = linkedEntry2;
        }
    }

    @VisibleForTesting
    public static class LinkedEntry<I> {

        public LinkedEntry<I> prev = null;

        public int key;

        public LinkedList<I> values;

        public LinkedEntry<I> next;

        // The given neighbours are not kept; a new entry starts unlinked.
        public LinkedEntry(LinkedEntry prev, int key, LinkedList values, LinkedEntry next) {
            this.key = key;
            this.values = values;
            this.next = null;
        }

        @Override
        public String toString() {
            return "LinkedEntry(key: " + this.key + ")";
        }
    }
}
