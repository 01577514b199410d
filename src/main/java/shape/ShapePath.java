/*
 * Holds a named path with an index, a z2.d_2 shape and a hidden flag; toContent builds a q_2 from
 * it and toString prints the name and index.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

import v2.q_2;

public class ShapePath implements ContentModel {
   public final String name;
   public final int index;
   public final z2.d_2 shape;
   public final boolean hidden;

   public ShapePath(String name, int index, z2.d_2 shape, boolean hidden) {
      this.name = name;
      this.index = index;
      this.shape = shape;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      return new q_2(drawable, layer, this);
   }

   @Override
   public String toString() {
      return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
   }
}
