/*
 * Single-method callback that receives a constraint widget container to visit.
 */
package app.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetVisitor {
    void visit(ConstraintWidgetContainer container);
}
