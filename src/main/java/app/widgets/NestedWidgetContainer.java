/*
 * Constraint widget that owns a list of child widgets and forwards reset and solver-variable
 * resets to each of them. refreshNested walks down through any children that are themselves
 * containers.
 */
package app.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import app.solver.VariableCache;

public class NestedWidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override // androidx.constraintlayout.core.widgets.ConstraintWidget
    public void reset() {
        // Children are dropped before the widget's own reset, so after reset the container holds
        // no children.
        this.children.clear();
        super.reset();
    }

    @Override // androidx.constraintlayout.core.widgets.ConstraintWidget
    public void resetSolverVariables(VariableCache cache) {
        super.resetSolverVariables(cache);
        int size = this.children.size();
        // Every child receives the same cache the container itself used.
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(cache);
        }
    }

    public void refreshNested() {
        if (this.children == null) {
            return;
        }
        // Only NestedWidgetContainer children are descended into; plain widgets are skipped.
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof NestedWidgetContainer) {
                ((NestedWidgetContainer) constraintWidget).refreshNested();
            }
        }
    }
}
