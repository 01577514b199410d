/*
 * Holds an ellipse's name, position, size, reversed flag and hidden flag in final fields, and in
 * toContent builds a v2.e_2 from itself together with the drawable and layer.
 */
package shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class EllipseShape implements ContentModel {
   public final String name;
   public final z2.h_2<PointF, PointF> position;
   public final z2.a_2 size;
   public final boolean reversed;
   public final boolean hidden;

   public EllipseShape(String name, z2.h_2<PointF, PointF> position, z2.a_2 size, boolean reversed, boolean hidden) {
      this.name = name;
      this.position = position;
      this.size = size;
      this.reversed = reversed;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new v2.e_2(drawable, layer, this);
   }
}
