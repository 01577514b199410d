/*
 * Constraint widget that groups children in a fixed array and can hand all of them to a
 * DependencyGroup. Its visit method does nothing with the container it receives.
 */
package app.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

import app.analysis.DependencyFinder;
import app.analysis.DependencyGroup;

public class WidgetGroup extends ConstraintWidget implements WidgetVisitor {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    /**
     * Only the first childCount slots of children are in use, and the array starts with room for
     * four.
     */
    public int childCount = 0;

    @Override
    public void visit(ConstraintWidgetContainer container) {

    }

    // Adds every child to the group first, then collects the widgets that depend on each child.
    public void applyToChildren(ArrayList<DependencyGroup> list, int axis, DependencyGroup callback) {
        for (int i = 0; i < this.childCount; i++) {
            callback.add(this.children[i]);
        }
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            DependencyFinder.findDependents(constraintWidget, axis, list, callback);
        }
    }
}
