/*
 * Represents two shape kinds in one class, told apart by type, which each constructor fixes: the
 * one taking z2.h_2 position and size sets 0, the one taking z2.b_2 and z2.g_2 sets 1. Because the
 * argument types differ, position and size are kept as Object, and toContent and toString switch
 * on type.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

import v2.n_2;
import v2.o_2;

public class ParametricShape implements ContentModel {
   // 0 selects the rectangle variant, 1 the other one
   public final int type;
   public final String name;
   public final Object position;
   public final Object size;
   public final z2.b_2 roundness;
   public final boolean hidden;

   public ParametricShape(String name, z2.b_2 roundness, z2.b_2 position, z2.g_2 size, boolean hidden) {
      this.type = 1;
      this.name = name;
      this.position = position;
      this.size = size;
      this.roundness = roundness;
      this.hidden = hidden;
   }

   public ParametricShape(String name, z2.h_2 position, z2.h_2 size, z2.b_2 roundness, boolean hidden) {
      this.type = 0;
      this.name = name;
      this.position = position;
      this.size = size;
      this.roundness = roundness;
      this.hidden = hidden;
   }

   @Override
   public v2.b_2 toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
      int kind = this.type;
      switch (kind) {
         case 0:
            return new n_2(drawable, layer, this);
         // type is final and only ever 0 or 1, so this branch covers type 1.
         default:
            return new o_2(drawable, layer, this);
      }
   }

   @Override
   public String toString() {
      int kind = this.type;
      switch (kind) {
         case 0:
            StringBuilder builder = (new StringBuilder()).append("RectangleShape{position=");
            Object value = this.position;
            // These casts hold because type 0 is set only by the constructor that receives z2.h_2
            // values.
            builder = builder.append((z2.h_2)value).append(", size=");
            value = this.size;
            return builder.append((z2.h_2)value).append('}').toString();
         default:
            return super.toString();
      }
   }
}
