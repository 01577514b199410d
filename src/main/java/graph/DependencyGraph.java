/*
 * Orders a generic graph's nodes so each one follows every node listed for it in edges, and
 * rejects cycles.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import m0.d_2;

import r.h_2;

import s.b_2;

public final class DependencyGraph<T> {
    public final d_2<ArrayList<T>> listPool = new b_2<>(10, 1);
    public final h_2<T, ArrayList<T>> edges = new h_2();
    public final ArrayList<T> sorted = new ArrayList();
    public final HashSet<T> visiting = new HashSet();

    public void addNode(T node) {
        if (this.edges.e(node) < 0) {
            // A new node starts with a null list, which visit treats as having no dependencies.
            this.edges.put(node, null);
        }
    }

    // Depth-first walk that appends each node after its dependencies; a node met again while still in progress means a cycle.
    public final void visit(T node, ArrayList<T> result, HashSet<T> inProgress) {
        // Nodes already in result are skipped, so shared dependencies appear once: with A and B
        // both listing C, visiting A then B gives C, A, B.
        if (!result.contains(node)) {
            if (inProgress.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                inProgress.add(node);
                ArrayList<T> dependencies = this.edges.getOrDefault(node, null);
                int count;
                if (dependencies != null) {
                    count = dependencies.size();

                    for(int i = 0; i < count; ++i) {
                        this.visit(dependencies.get(i), result, inProgress);
                    }
                }

                // Removing the node before appending it lets a diamond pass, since only nodes on
                // the current path count as a cycle.
                inProgress.remove(node);
                result.add(node);
            }
        }
    }
}
