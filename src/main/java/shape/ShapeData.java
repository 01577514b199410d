/*
 * Mutable path data: a start point, a closed flag and a list of y2.a_2 curves.
 */
package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
   public final List<y2.a_2> curves;
   public boolean closed;
   public PointF initialPoint;

   public ShapeData(PointF initialPoint, boolean closed, List<y2.a_2> curves) {
      this.initialPoint = initialPoint;
      this.closed = closed;
      // The curves are copied into a new list, so later changes to the caller's list do not reach
      // this shape.
      this.curves = new ArrayList(curves);
   }

   public ShapeData() {
      this.curves = new ArrayList();
   }

   public void setInitialPoint(float x, float y) {
      // The PointF is created only when absent and otherwise updated in place, so a point passed
      // to the constructor is changed by this call.
      if (this.initialPoint == null) {
         this.initialPoint = new PointF();
      }

      this.initialPoint.set(x, y);
   }

   @Override
   public String toString() {
      return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
   }
}
